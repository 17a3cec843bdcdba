/*
 * Fills each button cell with the entry's title and with an image set from its getPicString value.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.entity.BtnAndImgC;

import java.util.List;

public class EstaeBtnAdapter extends BaseRcvAdapter<BtnAndImgC> {
    public EstaeBtnAdapter(Context mContext, int cellId, List<BtnAndImgC> mDatas) {
        super(mContext, cellId, mDatas);
    }

    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, BtnAndImgC btnAndImgC) {
        holder.setText(R.id.title_iv,btnAndImgC.getTitle());
        // The value from getPicString goes to the holder's setImageResource, so it must be
        // something that method can load as an image.
        holder.setImageResource(R.id.btn_topimg,btnAndImgC.getPicString());
    }
}
