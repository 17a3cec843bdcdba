/*
 * Shows help entries, one row per bean, with the title in tv_title and the content in content_tv.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.ShuoMingBean;

import java.util.List;

public class ShuoMingAdapter extends BaseRcvAdapter<ShuoMingBean> {

    public ShuoMingAdapter(Context context, int layoutId, List<ShuoMingBean> datas) {
        super(context,layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ShuoMingBean shuoMingBean) {
        // The second setText is chained onto the value the first call returns.
        holder.setText(R.id.tv_title,shuoMingBean.getTitle())
                .setText(R.id.content_tv,shuoMingBean.getContent());
    }
}
