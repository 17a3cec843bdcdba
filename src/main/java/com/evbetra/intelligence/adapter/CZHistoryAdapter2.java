/*
 * Binds a month's usage records: each row shows its time, the amount used with a unit, and the
 * money deducted. Only the first row shows the month title.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.CZHistoryBean;

import java.util.List;

/**
 * 月份  月使用信息
 */
public class CZHistoryAdapter2 extends BaseRcvAdapter<CZHistoryBean.DataBean.MonthDataBean.DataListBean> {
    /**
     * Picks the usage unit: 2 gives 度 and every other value gives 方.
     */
    private int type;

    public CZHistoryAdapter2(Context context, int itemLayoutID, List<CZHistoryBean.DataBean.MonthDataBean.DataListBean> dataList,int type) {
        super(context, itemLayoutID, dataList);
        this.type = type;
    }

    @Override
    public void convert(int position, ViewHolder holder, CZHistoryBean.DataBean.MonthDataBean.DataListBean dataListBean) {
        super.convert(position, holder, dataListBean);
        // The title must be hidden explicitly on every other position, because recycled rows may
        // come from position 0.
        if(position==0){
            holder.setVisible(R.id.title_layout,true);
        }else{
            holder.setVisible(R.id.title_layout,false);
        }
        // A null time clears the previous text.
        if (dataListBean.getCreatedTime() != null)
            holder.setText(R.id.time_txt, dataListBean.getCreatedTime());
        else
            holder.setText(R.id.time_txt, "");

        String dw;
        if(2==type){
            dw ="度";
        }else{
            dw ="方";
        }
        // For example, with type 2 and an amount of 12, this shows 12度; with type 1 it shows 12方.
        holder.setText(R.id.yl_txt, dataListBean.getAmount() + dw);
        // The deduction is always shown with a minus sign before ￥, whatever the sign of getMoney.
        holder.setText(R.id.dk_txt, "-￥" + dataListBean.getMoney());
    }

    /**
     * Left empty: binding happens only in the position-aware overload above.
     */
    @Override
    public void convert(ViewHolder holder, CZHistoryBean.DataBean.MonthDataBean.DataListBean dataListBean) {

    }
}
