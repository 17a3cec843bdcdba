/*
 * Lists convenience-service entries, with each row showing a service type, a phone number and a
 * call button wired to a listener supplied by the caller.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.ServiceConvenience;

import java.util.List;

public class ConvenientListAdapter extends BaseRcvAdapter<ServiceConvenience.DataBean.ContentBean> {
    /**
     * One listener is shared by every row, and rows are told apart by the position passed along
     * with it.
     */
    private OnMultiClickListener clickListener;

    public ConvenientListAdapter(Context mContext, int cellId, List<ServiceConvenience.DataBean.ContentBean> mDatas,
                                 OnMultiClickListener clickListener) {
        super(mContext, cellId, mDatas);
        this.clickListener = clickListener;

    }

    /**
     * Left empty because rendering happens in the position-aware overload, which needs the
     * position for the click.
     */
    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, ServiceConvenience.DataBean.ContentBean bean) {
    }

    @Override
    public void convert(int position, ViewHolder holder, ServiceConvenience.DataBean.ContentBean bean) {
        super.convert(position,holder,bean);

        // The row position goes to the holder together with the listener, so the handler can tell
        // which entry's call button was pressed.
        holder.setOnClickListener(R.id.bj_call, clickListener,position);

        holder.setText(R.id.bj_title,bean.getServiceType());

        holder.setText(R.id.bj_phone,bean.getPhoneNumber());

    }
}
