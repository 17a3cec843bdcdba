/*
 * Binds the unpaid charges of one bill as expandable rows inside an outer list. Each row picks a
 * title by fallback, shows its amounts with null or empty values replaced by 0.00, and shows or
 * hides its detail block from the bean's show flag. Each row also tags its arrow icon with the
 * outer and inner positions. The click listener passed in reads those tags to find which charge in
 * which parent row was tapped, and this adapter never changes the show flag itself.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.MothsBillsDetail;

import java.util.List;

/**
 * 账单详情 待缴部分
 */
public class Detail_NotPai_ListAdapter extends BaseRcvAdapter<MothsBillsDetail.DataBean.NotPaidBillsBean> {
    /**
     * Starts as the same list given to the base constructor, and getList hands it out so callers
     * can reach the beans, for example to flip their show flag.
     */
    private List<MothsBillsDetail.DataBean.NotPaidBillsBean> list;

    public List<MothsBillsDetail.DataBean.NotPaidBillsBean> getList() {
        return list;
    }

    /**
     * Replaces the stored reference and rebinds every row through notifyDataSetChanged.
     */
    public void setList(List<MothsBillsDetail.DataBean.NotPaidBillsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private View.OnClickListener clickListener;
    /**
     * Set once at construction and never updated, so every arrow in this list carries the same
     * parent index.
     */
    private int fuPosition; // 父条目的position


    public Detail_NotPai_ListAdapter(Context mContext, int cellId, List<MothsBillsDetail.DataBean.NotPaidBillsBean> mDatas,
                                     View.OnClickListener clickListener, int fuPosition) {
        super(mContext, cellId, mDatas);
        this.list = mDatas;
        this.clickListener = clickListener;
        this.fuPosition = fuPosition;

    }

    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, MothsBillsDetail.DataBean.NotPaidBillsBean bean) {

    }

    @Override
    public void convert(int position, ViewHolder holder, MothsBillsDetail.DataBean.NotPaidBillsBean bean) {
        super.convert(position, holder, bean);
        String chargesName = bean.getChargesName();
        // The title falls back from chargesName to itemsName and then to the fixed 收费项目 label, and
        // null and empty both count as missing.
        if (chargesName != null && !chargesName.isEmpty()) {
            holder.setText(R.id.tv_title_name, chargesName);
        } else if (bean.getItemsName() != null && !bean.getItemsName().isEmpty()) {
            holder.setText(R.id.tv_title_name, bean.getItemsName());

        } else {
            holder.setText(R.id.tv_title_name, "收费项目");

        }

        holder.setText(R.id.right_action, "待缴金额：");
        // Each amount passes through getTextMoney, so a missing payable amount shows as ￥0.00.
        holder.setText(R.id.tv_item_chapter_practise, "￥" + getTextMoney(bean.getPayableMoney()));

        holder.setText(R.id.heji_txt, "￥" + getTextMoney(bean.getMoney())); // 合计

        holder.setText(R.id.weiyue_txt, "+" + getTextMoney(bean.getPayablePenalty())); // 应缴滞纳金

        holder.setText(R.id.yucundikou_txt, "-" + getTextMoney(bean.getDepositPrepaid())); // 预存抵扣
        holder.setText(R.id.youhui_txt, "-" + getTextMoney(bean.getDiscounts())); // 优惠金额

        /**最后 和 本次 */
        if (bean.getChargesType() == 1) {
            holder.setVisible(R.id.last_layout, true);
            holder.setVisible(R.id.this_layout, true);
            holder.setText(R.id.last_d, bean.getBeginDegree() + "");
            holder.setText(R.id.this_d, bean.getEndDegree() + "");

        } else {
            holder.setVisible(R.id.last_layout, false);
            holder.setVisible(R.id.this_layout, false);
        }
        /**
         * 由于缴费账单 和待缴账单的ui布局不一样 所以屏蔽这两个控件 */
        holder.setVisible(R.id.shifu_layout,false);
        // The show flag drives three views at once: true opens the detail block and shows the down
        // icon, and false hides both and shows the other expand icon.
        holder.setVisible(R.id.detail_layout, bean.isShow());
        holder.setVisible(R.id.expand_down_icon, bean.isShow());
        holder.setVisible(R.id.expand_icon, !bean.isShow());
        holder.setVisible(R.id.yucun_layout, false);

        // String concatenation turns a missing begin or end time into the text null.
        holder.setText(R.id.qz_date, bean.getBeginTime() + "-" + bean.getEndTime());

        View convertView = holder.getConvertView();
        ImageView iv_item_chapter_arrow = convertView.findViewById(R.id.iv_item_chapter_arrow);

        // 设置 父条目  子条目的标志位 （position） 后面点击事件进行计算
        iv_item_chapter_arrow.setTag(R.id.tag_first, fuPosition);
        // The two tags use distinct ids on the same view, so the listener reads the parent index
        // under tag_first and this row's index under tag_second.
        iv_item_chapter_arrow.setTag(R.id.tag_second, position);


        // The same listener object is set on every row's arrow.
        iv_item_chapter_arrow.setOnClickListener(clickListener);//设置点击事件


    }

    /**
     * 如果是null 返回默认金额
     */
    private String getTextMoney(String money) {

        // Returns "0.00" for null or empty input and the input as it is otherwise.
        if (money == null || money.isEmpty()) {
            return "0.00";
        }

        return money;

    }

}
