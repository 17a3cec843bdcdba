/*
 * Binds button entries to items through LevyBaseAdapter, with each item showing a title and an
 * image resource.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.LevyBaseAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.BtnAndImgC;

import java.util.List;

public class MoreAdapter extends LevyBaseAdapter<BtnAndImgC> {

    public MoreAdapter(Context context, int layoutResId, List<BtnAndImgC> datalist) {
        super(context, layoutResId, datalist);
    }

    @Override
    public void convert(ViewHolder holder, BtnAndImgC item) {
        // Title and image are both set on every bind, so a reused item does not keep the previous
        // entry's values.
        holder.setText(R.id.btn_txt, item.getTitle());
        holder.setImageResource(R.id.btn_img, item.getPicString());

    }
}
