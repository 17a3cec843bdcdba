/*
 * Binds message centre entries to rows, each showing an image taken from a resource id and a
 * title.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.MessageItemBean;

import java.util.List;

/**
 * 消息中心列表适配器
 */
public class MessageFragmentListAdapter extends BaseRcvAdapter<MessageItemBean> {

    public MessageFragmentListAdapter(Context context, int layoutResId, List<MessageItemBean> datalist) {
        super(context, layoutResId, datalist);
    }

    @Override
    public void convert(ViewHolder holder, MessageItemBean messageItemBean) {
        // Both views are written on every bind, so no icon or title from an earlier entry stays in
        // the row.
        holder.setImageResource(R.id.msg_img, messageItemBean.getPicID());
        holder.setText(R.id.msg_title, messageItemBean.getTitle());
    }
}
