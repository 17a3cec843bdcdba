/*
 * Binds evaluation rows: the order type label and order info are always set, then a status badge
 * whose colour and time line depend on the evaluation status value. A missing status empties both
 * the badge text and the time line.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.entity.EvaluateBean;
import com.evbetra.intelligence.utils_cs.MyUtils;

import java.util.List;

public class EvaluateAdapter extends BaseRcvAdapter<EvaluateBean.RowsBean> {
    private Context context;

    public EvaluateAdapter(Context mContext, int cellId, List<EvaluateBean.RowsBean> mDatas) {
        super(mContext, cellId, mDatas);
        this.context = mContext;
    }

    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, EvaluateBean.RowsBean bean) {

        // getOrderType() is dereferenced, so a null order type throws a NullPointerException,
        // while a null order info shows as the text null through the string join.
        holder.setText(R.id.tv_evaluate_type,""+bean.getOrderType().label);
        holder.setText(R.id.tv_order_info,""+bean.getOrderInfo());

        if (bean.evaluationStatus == null) {
            // A missing status clears the label and passes 0 as the background. The time line is
            // cleared too.
            holder.setText(R.id.tv_status,"");
            holder.setText(R.id.tv_order_time,"");
            holder.setBackgroundRes(R.id.tv_status,0);
        } else {
            // Every branch writes both the badge and the time line, so a recycled row never keeps
            // text from an earlier bind.
            holder.setText(R.id.tv_status,""+ bean.evaluationStatus.label);

        int value = bean.evaluationStatus.value;
        // Value 2 shows the evaluation time, and every other value shows the creation time: 3 in
        // black, and for example 1 or 4 in orange.
        if (2 == value){
            //绿色 显示评价时间
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_green);
            holder.setText(R.id.tv_order_time,"评价时间:"+ MyUtils.getFormatDateTime(bean.getEvaluationTime()));

        } else if (3 == value) {
            //黑色 显示创建时间
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_black);
            holder.setText(R.id.tv_order_time,"创建时间:"+ MyUtils.getFormatDateTime(bean.getCreatedTime()));
        } else {

            //橙色 显示创建时间
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_orange);
            holder.setText(R.id.tv_order_time,"创建时间:"+ MyUtils.getFormatDateTime(bean.getCreatedTime()));

        }
    }
    }
}
