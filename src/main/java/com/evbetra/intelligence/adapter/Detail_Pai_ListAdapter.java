/*
 * Binds the paid charges of one bill as expandable rows. It uses the same view ids as the
 * unpaid-charges adapter, but it relabels the amount as paid, fills in the actually-paid and
 * refund figures, and turns on the views that only paid charges use. Missing amounts show as 0.00,
 * and the bean's show flag decides whether the detail block is open. No click handler is attached
 * here, and this adapter only reads the show flag.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.MothsBillsDetail;

import java.util.List;

/**
 * 账单详情 已缴费用
 */
public class Detail_Pai_ListAdapter extends BaseRcvAdapter<MothsBillsDetail.DataBean.PaidBillsBean> {
    /**
     * Begins as the list given to the base constructor and is exposed through getList for callers.
     */
    private List<MothsBillsDetail.DataBean.PaidBillsBean> list;

    public List<MothsBillsDetail.DataBean.PaidBillsBean> getList() {
        return list;
    }

    /**
     * Swaps the stored reference and rebinds all rows.
     */
    public void setList(List<MothsBillsDetail.DataBean.PaidBillsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public Detail_Pai_ListAdapter(Context mContext, int cellId, List<MothsBillsDetail.DataBean.PaidBillsBean> mDatas) {
        super(mContext, cellId, mDatas);
        this.list = mDatas;
    }

    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, MothsBillsDetail.DataBean.PaidBillsBean bean) {

    }


    @Override
    public void convert(int position, ViewHolder holder, MothsBillsDetail.DataBean.PaidBillsBean bean) {
        super.convert(position, holder, bean);



        // The title order is chargesName, then itemsName, then the fixed 收费项目 label, with null and
        // empty treated alike.
        String chargesName = bean.getChargesName();
        if (chargesName != null && !chargesName.isEmpty()) {
            holder.setText(R.id.tv_title_name, chargesName);
        } else if (bean.getItemsName() != null && !bean.getItemsName().isEmpty()) {
            holder.setText(R.id.tv_title_name, bean.getItemsName());

        } else {
            holder.setText(R.id.tv_title_name, "收费项目");

        }

        /**
         * 已缴账单 ui类型
         *
         * */
        holder.setText(R.id.rl_name, "实付金额"); // 缴费账单
        // Sets the paid label on the same view id the unpaid adapter fills with its pending-amount
        // label.
        holder.setText(R.id.right_action, "已缴金额：");

        holder.setText(R.id.tv_item_chapter_practise, "￥" + getTextMoney(bean.getPayableMoney())); // 已缴金额（右侧）

        holder.setText(R.id.heji_txt, "￥" + getTextMoney(bean.getMoney())); // 合计

        // The amount actually paid; like every figure here, a null or empty value shows as ￥0.00.
        holder.setText(R.id.shifu_txt, "￥" + getTextMoney(bean.getRealityMoney())); //实缴费用

        holder.setText(R.id.weiyue_txt, "+" + getTextMoney(bean.getPayablePenalty())); // 应缴滞纳金

        holder.setText(R.id.yucundikou_txt, "-" + getTextMoney(bean.getDepositPrepaid())); // 预存抵扣
        holder.setText(R.id.youhui_txt, "-" + getTextMoney(bean.getDiscounts())); // 优惠金额
        // The refund is shown with a minus sign, like the prepaid deduction and discounts, while
        // the late fee carries a plus.
        holder.setText(R.id.tuikuan, "-" + getTextMoney(bean.getRefundMoney())); // 退款

        holder.setText(R.id.qz_date, bean.getBeginTime() + "-" + bean.getEndTime()); // 时间区间

        // These layouts are shown on every paid row, whereas the unpaid adapter hides shifu_layout
        // and yucun_layout.
        holder.setVisible(R.id.shifu_layout, true);

        holder.setVisible(R.id.detail_layout, bean.isShow());
        holder.setVisible(R.id.expand_down_icon, bean.isShow());
        holder.setVisible(R.id.expand_icon, !bean.isShow());
        holder.setVisible(R.id.yucun_layout, true);
        holder.setVisible(R.id.line_ee, true);
        holder.setVisible(R.id.tuikuan_layout, true);
        /**最后 和 本次 */
        if (bean.getChargesType() == 1) {
            holder.setVisible(R.id.last_layout, true);
            holder.setVisible(R.id.this_layout, true);
            holder.setText(R.id.last_d, bean.getBeginDegree() + "");
            holder.setText(R.id.this_d, bean.getEndDegree() + "");

        }
    }

    /**
     * 如果是null 返回默认金额
     */
    private String getTextMoney(String money) {

        // Returns "0.00" when money is null or empty and returns it unchanged otherwise.
        if (money == null || money.isEmpty()) {
            return "0.00";
        }

        return money;

    }

}
