/*
 * Shows each entry as an image-only cell, and the entry's title is not displayed.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.entity.BtnAndImgC;

import java.util.List;

public class HomeBottomAdapter extends BaseRcvAdapter<BtnAndImgC> {
    public HomeBottomAdapter(Context mContext, int cellId, List<BtnAndImgC> mDatas) {
        super(mContext, cellId, mDatas);
    }

    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, BtnAndImgC btnAndImgC) {

        // The image comes from getPicString through the holder's setImageResource.
        holder.setImageResource(R.id.img_view,btnAndImgC.getPicString());


    }
}
