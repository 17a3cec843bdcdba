/*
 * Binds announcement entries to rows, showing each entry's title and creation time.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.PublicInfoBean;

import java.util.List;

/**
 * Only the two-argument convert is overridden, because rows need no position.
 */
public class PublicInfoAdapter extends BaseRcvAdapter<PublicInfoBean.BodyBean> {

    public PublicInfoAdapter(Context context, int layoutResId, List<PublicInfoBean.BodyBean> datalist) {
        super(context, layoutResId, datalist);
    }

    @Override
    public void convert(ViewHolder holder, PublicInfoBean.BodyBean bodyBean) {
        holder.setText(R.id.announcement_title,bodyBean.getTitle());
        // The view named announcement_content receives the creation time, not any body text.
        holder.setText(R.id.announcement_content,bodyBean.getCreateTime());
    }
}
