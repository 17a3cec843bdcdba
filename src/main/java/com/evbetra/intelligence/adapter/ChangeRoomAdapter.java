/*
 * Binds each room entry to a one-line cell whose label shows the entry's commoRelationAddress.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.entity.RoomListBean;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.List;

public class ChangeRoomAdapter extends BaseRcvAdapter<RoomListBean.BodyBean> {
    public ChangeRoomAdapter(Context mContext, int cellId, List<RoomListBean.BodyBean> mDatas) {
        super(mContext, cellId, mDatas);
    }


    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, RoomListBean.BodyBean bean) {

        // The address is read without a null check, so an entry whose address is null throws a
        // NullPointerException on length() before anything is shown.
        String commoRelationAddress = bean.getCommoRelationAddress();
        String substring = Utils.getSubString(0, commoRelationAddress.length() - 10, commoRelationAddress);
        // The label shows the full address string exactly as the bean returns it.
        holder.setText(R.id.tv_cell, commoRelationAddress);

    }
}
