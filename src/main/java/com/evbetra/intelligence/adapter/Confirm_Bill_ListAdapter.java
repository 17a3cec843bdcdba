/*
 * Shows one row per bill month with the sum of that month's unpaid amounts, and nests a second
 * XRecyclerView inside the row that lists those unpaid bills through ZD_LIST_Pai_ListAdapter. All
 * binding happens in the position-aware convert, and the two-argument overload does nothing. Each
 * bind builds a fresh nested adapter and layout manager for the row being shown.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.MothsBillsDetail;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.List;

/**
 * 确认账单adapter
 */
public class Confirm_Bill_ListAdapter extends BaseRcvAdapter<MothsBillsDetail.DataBean> {
    /**
     * Reassigned on every bind, so it refers to the nested adapter of the row bound most recently,
     * not to any particular row.
     */
    private ZD_LIST_Pai_ListAdapter notPai_listAdapter;

    public Confirm_Bill_ListAdapter(Context mContext, int cellId, List<MothsBillsDetail.DataBean> mDatas) {
        super(mContext, cellId, mDatas);
    }


    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, MothsBillsDetail.DataBean bean) {

    }

    @Override
    public void convert(int position, ViewHolder holder, MothsBillsDetail.DataBean bean) {
        super.convert(position,holder,bean);


        holder.setText(R.id.monthname, bean.getBillMonth());

        View convertView = holder.getConvertView();

        // getNotPaidBills() is iterated without a null check, so a month without that list throws
        // a NullPointerException.
        List<MothsBillsDetail.DataBean.NotPaidBillsBean> notPaidBills = bean.getNotPaidBills();
        double dj = 0;
        for (int i = 0; i < notPaidBills.size(); i++) {
            String textMoney = getTextMoney(notPaidBills.get(i).getPayableMoney());
            // Null or empty amounts count as 0.00, and text that is not a number makes parseDouble
            // throw NumberFormatException. For example, "12.50", null and "3" add up to 15.5.
            dj += Double.parseDouble(textMoney);

        }

        holder.setText(R.id.dj_money, "" + "￥" + Utils.doubleOFormat(dj));


        // The nested list sits inside the row's own view, so it is looked up again from the
        // recycled row view on each bind.
        XRecyclerView pai_xrView = (XRecyclerView) convertView.findViewById(R.id.reviewed_xrview);

        // 待缴部分
        notPai_listAdapter = new ZD_LIST_Pai_ListAdapter(mContext, R.layout.item_chapter_cofirm, notPaidBills);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Auto-measure lets the nested list take the height of its content inside the outer row.
        linearLayoutManager.setAutoMeasureEnabled(true);
        pai_xrView.setLayoutManager(linearLayoutManager);  //设置布局管理器


        // Pull-to-refresh is turned off inside the row, and only loading more stays enabled.
        pai_xrView.setPullRefreshEnabled(false);  //是否能下拉刷新
        pai_xrView.setLoadingMoreProgressStyle(25);//设置刷新View样式
        pai_xrView.setRefreshProgressStyle(-1);

        pai_xrView.setLoadingMoreEnabled(true); //是否能上啦加载

        pai_xrView.setAdapter(notPai_listAdapter); // 设置adapter


        // The tag records which outer row this nested list belongs to right now, because row views
        // are recycled.
        pai_xrView.setTag(position);

    }





    /**
     * 如果是null或空 返回默认金额
     */
    private String getTextMoney(String money) {

        // Returns "0.00" for null or empty text and the input unchanged otherwise, so the sum
        // above gets number text for missing amounts.
        if (money == null || money.isEmpty()) {
            return "0.00";
        }

        return money;

    }
}
