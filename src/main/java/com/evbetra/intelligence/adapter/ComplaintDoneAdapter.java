/*
 * Binds complaint rows: the creation time, order info and status label are set as text, and the
 * status value picks one of three background shapes for the status badge.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.entity.ComplaintBean;
import com.evbetra.intelligence.utils_cs.MyUtils;

import java.util.List;

public class ComplaintDoneAdapter extends BaseRcvAdapter<ComplaintBean.RowsBean> {
    private Context context;

    public ComplaintDoneAdapter(Context mContext, int cellId, List<ComplaintBean.RowsBean> mDatas) {
        super(mContext, cellId, mDatas);
        this.context = mContext;
    }

    /**
     * getStatus() is dereferenced twice, so a row with a null status throws a
     * NullPointerException; every row needs a status.
     */
    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, ComplaintBean.RowsBean bean) {

        holder.setText(R.id.tv_time, MyUtils.getFormatDateTime(bean.getCreatedTime()));
        holder.setText(R.id.tv_order_info, bean.getOrderInfo());
        holder.setText(R.id.tv_status, bean.getStatus().label);

        // 状态 2、3、4 蓝色，5 绿色，其余黄色
        int value = bean.getStatus().value;
        // For example, value 5 gets the green shape, while 1 or 6 fall through to yellow.
        if (value == 2 || value == 3 || value == 4) {
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_blue);
        } else  if (5 == value){
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_green);

        } else {
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_yellow);
        }
    }
}
