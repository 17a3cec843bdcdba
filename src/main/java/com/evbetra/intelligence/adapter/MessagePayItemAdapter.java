/*
 * Binds payment notification rows. Each row shows the billing period, the creation time, the item
 * name and the payable amount, plus a notice sentence built from the same fields. The detail link
 * is wired to one shared listener together with the row position.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.PayMentResult;
import com.evbetra.intelligence.utils_cs.StringUtils;

import java.util.List;

/**
 * 缴费消息通知条目列表适配器
 */
public class MessagePayItemAdapter extends BaseRcvAdapter<PayMentResult.DataBean.ContentBean> {
    private OnMultiClickListener clickListener;
    public MessagePayItemAdapter(Context context, int layoutResId, List<PayMentResult.DataBean.ContentBean> datalist,OnMultiClickListener listener) {
        super(context, layoutResId, datalist);
        clickListener=listener;
    }

    @Override
    public void convert(ViewHolder holder, PayMentResult.DataBean.ContentBean contentBean) {

    }

    @Override
    public void convert(int position, ViewHolder holder, PayMentResult.DataBean.ContentBean contentBean) {
        // The base class's position-aware binding is kept and runs before this row's own fields
        // are set.
        super.convert(position, holder, contentBean);
        // The single listener passed to the constructor serves every row, so the row position is
        // handed over with it.
        holder.setOnClickListener(R.id.look_detail,clickListener,position);

        holder.setText(R.id.month_txt, contentBean.getPaymentPeriod());
        holder.setText(R.id.time_txt, contentBean.getCreatedTime());

        holder.setText(R.id.item_name, contentBean.getItemsName());
        // The amount goes through StringUtils.getTextMoney both here and in the notice below, so
        // the two texts show the same formatted figure.
        holder.setText(R.id.pay_txt,"￥" + StringUtils.getTextMoney(contentBean.getPayableMoney()));

        holder.setText(R.id.msg_text,
                "您" + contentBean.getPaymentPeriod() + "月份的" + contentBean.getItemsName()
                        + "账单已经生成，本期应缴金额为￥" + StringUtils.getTextMoney(contentBean.getPayableMoney()) + "元，请于" + contentBean.getCutOffDate() + "前及时缴费，如有逾期将可能产生违约金!谢谢!");

    }
}
