/*
 * Lists a work order's actions as single lines in item_action. Each line shows the formatted
 * creation time, two spaces and the user info.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.LevyBaseAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.OrderInfoBean;
import com.evbetra.intelligence.utils_cs.MyUtils;

import java.util.List;

public class RepairInfoActionAdapter extends LevyBaseAdapter<OrderInfoBean.RowsBean> {
    private Context context;

    public RepairInfoActionAdapter(Context arg0, List<OrderInfoBean.RowsBean> arg1) {
        super(arg0, R.layout.item_action, arg1);
        this.context = arg0;
    }


    @Override
    public void convert(ViewHolder holder, OrderInfoBean.RowsBean item) {
        // createdTime is a string parsed with Long.valueOf, so a value containing non-digit
        // characters throws NumberFormatException during binding.
        holder.setText(R.id.tv_action, MyUtils.getFormatDateTime(Long.valueOf(item.createdTime)) + "  " + item.userInfo);
    }

}
