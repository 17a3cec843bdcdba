/*
 * Binds one recharge-history record: its time, device serial number, recharge amount and balance
 * after recharge. The meter type passed to the constructor decides whether yb_layout is shown.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.CZHistoryBean;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.List;

public class CZHistoryAdapter1 extends BaseRcvAdapter<CZHistoryBean.DataBean.MonthDataBean.DataListBean> {
    private int meterTypeId;

    public CZHistoryAdapter1(Context context, int itemLayoutID, List<CZHistoryBean.DataBean.MonthDataBean.DataListBean> dataList,int meterTypeId) {
        super(context, itemLayoutID, dataList);
        this.meterTypeId = meterTypeId;
    }

    @Override
    public void convert(ViewHolder holder, CZHistoryBean.DataBean.MonthDataBean.DataListBean dataListBean) {
        holder.setText(R.id.time_txt, dataListBean.getCreatedTime());
        holder.setText(R.id.bh_txt, dataListBean.getDeviceSn());
        // Both amounts go through Utils.doubleOFormat before the ￥ sign is added.
        holder.setText(R.id.cz_Je, "￥" + Utils.doubleOFormat(dataListBean.getMoney()));
        holder.setText(R.id.czh_Je,"￥"+ Utils.doubleOFormat(dataListBean.getCurrentBalance()));

        // Type 1 shows yb_layout and types 2 and 3 hide it. Any other value sets nothing, so a
        // recycled row keeps its earlier visibility.
        switch (meterTypeId){
            case 1:
                holder.setVisible(R.id.yb_layout, true);
                break;
            case 2:
            case 3:
                holder.setVisible(R.id.yb_layout, false);
                break;
        }
    }
}
