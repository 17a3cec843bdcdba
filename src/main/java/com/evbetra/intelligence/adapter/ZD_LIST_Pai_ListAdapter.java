/*
 * Binds each unpaid charge item of a month's bill into one row of the confirm-bill list, showing a
 * title, a begin-end period and a payable amount prefixed with ￥. BaseRcvAdapter inflates the row
 * layout given as cellId and calls convert once per item. The private getTextMoney helper supplies
 * "0.00" when the amount is missing.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.MothsBillsDetail;

import java.util.List;

/**
 * 确认账单 待缴收费项目: one row per unpaid charge item of a month, with its name, period and
 * payable amount.
 */
public class ZD_LIST_Pai_ListAdapter extends BaseRcvAdapter<MothsBillsDetail.DataBean.NotPaidBillsBean> {

    public ZD_LIST_Pai_ListAdapter(Context mContext, int cellId, List<MothsBillsDetail.DataBean.NotPaidBillsBean> mDatas) {
        super(mContext, cellId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, MothsBillsDetail.DataBean.NotPaidBillsBean bean) {
        // Title fallback order: chargesName, then itemsName, then the fixed "收费项目".
        String chargesName = bean.getChargesName();
        if (chargesName != null && !chargesName.isEmpty()) {
            holder.setText(R.id.tv_title_name, chargesName);
        } else if (bean.getItemsName() != null && !bean.getItemsName().isEmpty()) {
            holder.setText(R.id.tv_title_name, bean.getItemsName());
        } else {
            holder.setText(R.id.tv_title_name, "收费项目");
        }
        // The period is the two times joined by a hyphen, as the strings stand; string
        // concatenation prints a null time as "null".
        holder.setText(R.id.qz_date, bean.getBeginTime() + "-" + bean.getEndTime());
        // A null or empty payableMoney shows as ￥0.00. Any other string is shown unformatted, so
        // "12.5" gives ￥12.5.
        holder.setText(R.id.tv_item_chapter_practise, "￥" + getTextMoney(bean.getPayableMoney()));
    }

    /**
     * 如果是null或空 返回默认金额
     */
    private String getTextMoney(String money) {
        if (money == null || money.isEmpty()) {
            return "0.00";
        }
        return money;
    }
}
