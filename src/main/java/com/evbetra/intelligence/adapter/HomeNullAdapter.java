/*
 * Backs a list whose rows exist only to be hidden: each string entry produces a row whose
 * item_layout is set invisible.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;

import java.util.List;

public  class HomeNullAdapter  extends BaseRcvAdapter<String> {


    public HomeNullAdapter(Context mContext, int cellId, List<String> mDatas) {
        super(mContext, cellId, mDatas);
    }

    /**
     * The string's content is not read here.
     */
    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, String bodyBean) {

        //隐藏item布局

        holder.setVisible(R.id.item_layout,false);

    }
}
