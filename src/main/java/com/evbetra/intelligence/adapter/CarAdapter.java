/*
 * Binds each car row to the single plate-number text view, using the list passed to the
 * constructor.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.LevyBaseAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.CarBean;

import java.util.List;

/**
 * Extends LevyBaseAdapter, not BaseRcvAdapter; item binding still goes through convert.
 */
public class CarAdapter extends LevyBaseAdapter<CarBean> {
    public CarAdapter(Context context, int itemLayoutID, List<CarBean> dataList) {
        super(context, itemLayoutID, dataList);
    }

    @Override
    public void convert(ViewHolder holder, CarBean carBean) {
        holder.setText(R.id.tv_plate_no,carBean.getPlateNumber());
    }
}
