/*
 * Binds monthly bill rows, each with a month label, a settled or unpaid state with its colour and
 * amount, and a check image whose icon follows the item's checked flag. Each row's status text and
 * right-hand image are tagged with the row position. Both share one listener, so a tap on either
 * reaches the same handler.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.MonthlyBillBean;

import java.util.List;

/**
 * 月账单列表适配器
 */
public class MothlyBill_ListAdapter extends BaseRcvAdapter<MonthlyBillBean.DataBean.ContentBean> {

    OnMultiClickListener checkedChangeListener;

    public MothlyBill_ListAdapter(Context context, int layoutResId, List<MonthlyBillBean.DataBean.ContentBean> datalist, OnMultiClickListener listener) {
        super(context, layoutResId, datalist);

        this.checkedChangeListener = listener;
    }

    @Override
    public void convert(ViewHolder holder, MonthlyBillBean.DataBean.ContentBean item) {

    }

    @Override
    public void convert(int position, ViewHolder holder, MonthlyBillBean.DataBean.ContentBean item) {
        super.convert(position, holder, item);

        String billMonth = item.getBillMonth();
        if (billMonth != null && !billMonth.isEmpty()) {
            // Every "-" becomes "年" and "月" is appended, so a year-dash-month value reads as
            // year年month月. A null or empty month leaves the text view unchanged.
            holder.setText(R.id.month_text, "" + billMonth.replace("-", "年") + "月");
        }

        // State 2 shows the total payable in green and hides the check image. State 1 shows the
        // unpaid amount in red with the check image visible. Any other value sets none of these
        // views.
        if (item.getWhetherFinish() == 2) {

            holder.setText(R.id.statis_text, "合计：");
            holder.setText(R.id.s_zt_text, "已结清");
            holder.setVisible(R.id.check_img, false);
            holder.setTextColor(R.id.s_zt_text, Color.parseColor("#44CD5D"));

            holder.setText(R.id.money_text, item.getPayableMoney());

        } else if (item.getWhetherFinish() == 1) {
            holder.setText(R.id.statis_text, "待缴：");
            holder.setText(R.id.s_zt_text, "未结清");
            holder.setVisible(R.id.check_img, true);
            holder.setTextColor(R.id.s_zt_text, Color.parseColor("#FF5341"));

            holder.setText(R.id.money_text, item.getNotPaidMoney());
        }

        //回显勾选
        if (item.isChecked()) {

            // The icon is chosen from isChecked() on each bind, so the check mark matches the
            // item's flag whenever the row is bound.
            holder.setBackgroundRes(R.id.check_img, R.mipmap.gouxuan_icon);
        } else {

            holder.setBackgroundRes(R.id.check_img, R.mipmap.tuoyuan);
        }

        TextView sZtText = holder.getConvertView().findViewById(R.id.s_zt_text);
        ImageView sRightImg = holder.getConvertView().findViewById(R.id.s_right_img);

        sZtText.setTag(position);
        sRightImg.setTag(position);

        sZtText.setOnClickListener(checkedChangeListener);
        sRightImg.setOnClickListener(checkedChangeListener);
    }

}
