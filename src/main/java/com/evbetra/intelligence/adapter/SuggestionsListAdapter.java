/*
 * Lists submitted suggestions, with title, content, complaint time and a state label. Tapping the
 * state label or its surrounding layout calls one listener given in the constructor, together with
 * the row position.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.graphics.Color;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.SuggestionsBean;

import java.util.List;

public class SuggestionsListAdapter extends BaseRcvAdapter<SuggestionsBean.DataBean.ContentBean> {
    private OnMultiClickListener clickListener;
    public SuggestionsListAdapter(Context context, int layoutId, List<SuggestionsBean.DataBean.ContentBean> datas, OnMultiClickListener clickListener) {
        super(context,layoutId, datas);
        this.clickListener = clickListener;
    }


    @Override
    public void convert(ViewHolder holder, SuggestionsBean.DataBean.ContentBean contentBean) {

    }

    @Override
    public void convert(int position, ViewHolder holder, SuggestionsBean.DataBean.ContentBean contentBean) {
        super.convert(position, holder, contentBean);
        // Both views share one listener and the same position, so either tap means the same
        // record.
        holder.setOnClickListener(R.id.state_tv,clickListener,position);
        holder.setOnClickListener(R.id.state_layout,clickListener,position);
        holder.setText(R.id.title_tv,contentBean.getTitle());
        holder.setText(R.id.content_tv,contentBean.getContext());
        holder.setText(R.id.date_tv,contentBean.getCplainTime());
        // handleState 1 shows "已提交" in green #03C722. Any other value, including 0 or 2, shows
        // "已回复" in red #FF0000. Both the text and the color are set on every bind.
        if (contentBean.getHandleState() == 1){
            holder.setText(R.id.state_tv,"已提交");
            holder.setTextColor(R.id.state_tv, Color.parseColor("#03C722"));
        }else {
            holder.setText(R.id.state_tv,"已回复");
            holder.setTextColor(R.id.state_tv, Color.parseColor("#FF0000"));
        }
    }
}
