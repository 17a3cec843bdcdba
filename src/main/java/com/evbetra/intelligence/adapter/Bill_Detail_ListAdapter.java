/*
 * Binds one month's bill card, which holds two nested lists: unpaid charges and paid charges, each
 * with its own tab. The chosen tab is kept in each month bean's index (2 for paid, anything else
 * for unpaid) and written back through setDatas, so a rebind restores the same tab. Clicking a
 * nested item toggles that charge's show flag and pushes the updated month list back. The check
 * listener posts message 1 to the handler. Both child-adapter fields are replaced on every bind,
 * so they always hold the adapters of the row bound most recently.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.MothsBillsDetail;
import com.evbetra.intelligence.tools.KLog;

import java.util.List;

/**
 * 账单
 */
public class Bill_Detail_ListAdapter extends BaseRcvAdapter<MothsBillsDetail.DataBean> {
    /**
     * Reassigned in every convert call. The check listener calls setList on this field, so it
     * reaches the unpaid adapter of whichever row was bound last, not necessarily the row that was
     * clicked.
     */
    private Detail_NotPai_ListAdapter notPai_listAdapter;
    private Detail_Pai_ListAdapter pai_listAdapter;
    /**
     * Supplied by the owner. The only message sent to it is an empty message with what = 1, after
     * a check click.
     */
    private Handler handler;

    public Bill_Detail_ListAdapter(Context context, int itemLayoutID, List<MothsBillsDetail.DataBean> dataList, Handler handler) {
        super(context, itemLayoutID, dataList);
        this.handler = handler;
    }

    /**
     * All binding happens in this position-aware overload. The position is captured by the click
     * lambdas below and used to find this row's bean in getmDatas().
     */
    @Override
    public void convert(int position, ViewHolder holder, MothsBillsDetail.DataBean rowsBean) {
        super.convert(position, holder, rowsBean);
        if (rowsBean.getWhetherFinish()==1) {
            //当前账单
            setVis(holder, true);
        } else if (rowsBean.getWhetherFinish() == 2){
            //历史账单
            setVis(holder, false);
        }
        // The amounts are joined to the currency sign as the getters return them, with no
        // formatting; for example, a refund of 12.5 shows as ￥12.5.
        holder.setText(R.id.tuikuan,  "￥" + rowsBean.getRefundMoney());
        holder.setText(R.id.shifu_hj,  "￥" + rowsBean.getRealityMoney());
        holder.setText(R.id.monthname, rowsBean.getBillMonth());
        holder.setText(R.id.dj_money, "￥" + rowsBean.getNotPaidMoney());

        //未缴纳
        XRecyclerView checking_recyclerList = holder.getConvertView().findViewById(R.id.reviewed_xrview);
        //已缴纳
        XRecyclerView checked_recyclerList = holder.getConvertView().findViewById(R.id.reviewed_xrview2);

        TextView textView1 = holder.getConvertView().findViewById(R.id.weijiao_tab);
        ImageView textView1line = holder.getConvertView().findViewById(R.id.weijiaolines);
        TextView textView2 = holder.getConvertView().findViewById(R.id.yijiao_tab);
        ImageView textView2line = holder.getConvertView().findViewById(R.id.yijiaolines);

        // Default tab styling (unpaid selected) is applied first; the index branch below then sets
        // the final state.
        textView1.setTextColor(ContextCompat.getColor(mContext,R.color.redg));
        textView1line.setVisibility(View.VISIBLE);
        textView2.setTextColor(ContextCompat.getColor(mContext,R.color.middle_gray_4));
        textView2line.setVisibility(View.INVISIBLE);
        // An index of 2 selects the paid tab; any other value, including the 0 written by the
        // unpaid tab click, selects unpaid. In this branch, setVis(false) is what shows
        // reviewed_xrview2 and hides reviewed_xrview.
        if (rowsBean.getIndex() == 2) {
            //切换到已缴纳
            textView1.setTextColor(ContextCompat.getColor(mContext,R.color.middle_gray_4));
            textView1line.setVisibility(View.INVISIBLE);
            textView2.setTextColor(ContextCompat.getColor(mContext,R.color.redg));
            textView2line.setVisibility(View.VISIBLE);

            setVis(holder, false);
            holder.setVisible(R.id.top_qx, false);
        } else {
            //切换到未缴纳
            textView1.setTextColor(ContextCompat.getColor(mContext,R.color.redg));
            textView1line.setVisibility(View.VISIBLE);
            textView2.setTextColor(ContextCompat.getColor(mContext,R.color.middle_gray_4));
            textView2line.setVisibility(View.INVISIBLE);

            checking_recyclerList.setVisibility(View.VISIBLE);
            checked_recyclerList.setVisibility(View.GONE);
            setVis(holder, true);
            holder.setVisible(R.id.top_qx, false);
        }

        // The restyle is applied at once for feedback. The index is then stored in the bean so
        // that a later rebind of this recycled row keeps the unpaid tab rather than the one that
        // was bound before.
        textView1.setOnClickListener(v -> {
            //切换到未缴纳
            textView1.setTextColor(ContextCompat.getColor(mContext,R.color.redg));
            textView1line.setVisibility(View.VISIBLE);
            textView2.setTextColor(ContextCompat.getColor(mContext,R.color.middle_gray_4));
            textView2line.setVisibility(View.INVISIBLE);

            checking_recyclerList.setVisibility(View.VISIBLE);
            checked_recyclerList.setVisibility(View.GONE);
            setVis(holder, true);

            // The bean is changed in place and set back at the same position. setDatas then hands
            // the whole list back to the base adapter.
            List<MothsBillsDetail.DataBean> list = getmDatas();
            MothsBillsDetail.DataBean bean = list.get(position);
            bean.setIndex(0);
            list.set(position, bean);
            setDatas(list);
        });
        // Mirrors the unpaid tab, but stores index 2. On the next bind, that makes the branch
        // above select the paid tab.
        textView2.setOnClickListener(v -> {
            //切换到已缴纳
            textView1.setTextColor(ContextCompat.getColor(mContext,R.color.middle_gray_4));
            textView1line.setVisibility(View.INVISIBLE);
            textView2.setTextColor(ContextCompat.getColor(mContext,R.color.redg));
            textView2line.setVisibility(View.VISIBLE);

            setVis(holder, false);
            List<MothsBillsDetail.DataBean> list = getmDatas();
            MothsBillsDetail.DataBean bean = list.get(position);
            bean.setIndex(2);
            list.set(position, bean);
            setDatas(list);
            holder.setVisible(R.id.top_qx, false);
        });


        //未缴纳
        List<MothsBillsDetail.DataBean.NotPaidBillsBean> notPaidBills = rowsBean.getNotPaidBills();
        //已缴纳
        List<MothsBillsDetail.DataBean.PaidBillsBean> paidBills = rowsBean.getPaidBills();
        // New child adapters are built on every bind. The unpaid one also receives the check
        // listener and this row's position. The listener later reads the bill and charge indices
        // from tags on the clicked view.
        notPai_listAdapter = new Detail_NotPai_ListAdapter(mContext, R.layout.item_chapter, notPaidBills,not_Pai_checkClick,position);
        pai_listAdapter = new Detail_Pai_ListAdapter(mContext, R.layout.item_chapter, paidBills);
        //未缴纳
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        // Auto-measure lets the nested list size itself to its content inside the outer row.
        manager1.setAutoMeasureEnabled(true);
        checking_recyclerList.setLayoutManager(manager1);
        checking_recyclerList.setPullRefreshEnabled(false);// 设置下拉刷新是否可见
        checking_recyclerList.setLoadingMoreProgressStyle(25);
        checking_recyclerList.setRefreshProgressStyle(-1);//不显示ArrowRefresh view之类的
        checking_recyclerList.setLoadingMoreEnabled(true);// 设置是否可以上拉刷新
        checking_recyclerList.setAdapter(notPai_listAdapter);
        // Both nested lists are tagged with the bill's position on every bind, so a recycled view
        // carries the current row's index.
        checking_recyclerList.setTag(position);
        //已缴纳
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        checked_recyclerList.setTag(position);
        manager.setAutoMeasureEnabled(true);
        checked_recyclerList.setLayoutManager(manager);
        checked_recyclerList.setPullRefreshEnabled(false);// 设置下拉刷新是否可见
        checked_recyclerList.setLoadingMoreProgressStyle(25);
        checked_recyclerList.setRefreshProgressStyle(-1);//不显示ArrowRefresh view之类的
        checked_recyclerList.setLoadingMoreEnabled(true);// 设置是否可以上拉刷新
        checked_recyclerList.setAdapter(pai_listAdapter);
      // Toggles the clicked charge's show flag and forces index 0 so the unpaid tab stays
      // selected. It then refreshes the child list and the outer list. It reads the rowsBean
      // captured at this bind, but refreshes through the notPai_listAdapter field.
      notPai_listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int pos) {
                List<MothsBillsDetail.DataBean.NotPaidBillsBean> notPaidBills = rowsBean.getNotPaidBills();
                MothsBillsDetail.DataBean.NotPaidBillsBean bean1 = notPaidBills.get(pos);
                KLog.d("点击了" + pos + bean1.getChargesName());
                // Flips the flag: true becomes false, false becomes true.
                bean1.setShow( bean1.isShow()==true?false:true);
                notPaidBills.set(pos,bean1);

                List<MothsBillsDetail.DataBean> list = getmDatas();
                MothsBillsDetail.DataBean bean = list.get(position);
                bean.setIndex(0);
                bean.setNotPaidBills(notPaidBills);
                list.set(position, bean);
                notPai_listAdapter.setList(notPaidBills);
                setDatas(list);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int pos) {
                return false;
            }
        });

        // Same flow as the unpaid listener, but for paid charges, and it writes index 2 so the
        // paid tab stays selected after setDatas.
        pai_listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int pos) {
                List<MothsBillsDetail.DataBean.PaidBillsBean> paidBills = rowsBean.getPaidBills();
                MothsBillsDetail.DataBean.PaidBillsBean bean1 = paidBills.get(pos);
                KLog.d("点击了" + pos + bean1.getChargesName());
                bean1.setShow( bean1.isShow()==true?false:true);
                paidBills.set(pos,bean1);

                List<MothsBillsDetail.DataBean> list = getmDatas();
                MothsBillsDetail.DataBean bean = list.get(position);
                bean.setIndex(2);
                bean.setPaidBills(paidBills);
                list.set(position, bean);
                pai_listAdapter.setList(paidBills);
                setDatas(list);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int pos) {

                return false;
            }
        });
        KLog.d(getmDatas().size() + "共有几个账单");
        KLog.d(notPaidBills.size() + "未缴收费项目");
        KLog.d(paidBills.size() + "已缴收费项目");
        // The child lists are set once more after the listeners are attached; they are the same
        // lists that were passed to the constructors.
        notPai_listAdapter.setList(notPaidBills);
        pai_listAdapter.setList(paidBills);

        //已缴纳
        if (rowsBean.getWhetherFinish() == 2) {
            holder.setVisible(R.id.tab_FindFragment_title, false);
            holder.setVisible(R.id.top_xiahuaxian, true);

            checking_recyclerList.setVisibility(View.GONE);
            checked_recyclerList.setVisibility(View.VISIBLE);
            setVis(holder, false);
        } else {
            // For every other whetherFinish value only the header views are set here; list
            // visibility stays as the index branch left it.
            holder.setVisible(R.id.tab_FindFragment_title, false);
            holder.setVisible(R.id.top_xiahuaxian, true);
        }

    }

    /**
     * Left empty: rows are bound only through the position-aware overload above.
     */
    @Override
    public void convert(ViewHolder holder, MothsBillsDetail.DataBean rowsBean) {

    }

    /**
     * Switches the card between its two modes. With b true, it shows the unpaid amount label, the
     * unpaid money and the unpaid list, and hides the paid list and the bottom views; with b
     * false, it does the reverse. tab_FindFragment_title and top_qx are hidden in both cases.
     */
    private void setVis(ViewHolder holder, boolean b) {
        holder.setVisible(R.id.dj_txt, b);
        holder.setVisible(R.id.dj_money, b);
        holder.setVisible(R.id.tab_FindFragment_title, false);
        holder.setVisible(R.id.reviewed_xrview, b);
        holder.setVisible(R.id.top_qx, false);

        holder.setVisible(R.id.reviewed_xrview2, !b);
        holder.setVisible(R.id.bottomline1, !b);
        holder.setVisible(R.id.bottom_layout1, !b);
    }

    //check 按钮点击
    private View.OnClickListener not_Pai_checkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both tags must hold Integer values; if a tag is missing, unboxing null in the (int)
            // cast throws.
            int index = (int) v.getTag(R.id.tag_first);//账单所在位置
            int index1 = (int) v.getTag(R.id.tag_second);//收费项目所在位置

            //1.获取收费项目的集合
            List<MothsBillsDetail.DataBean.NotPaidBillsBean> notPaidBills = getmDatas().get(index).getNotPaidBills();
            MothsBillsDetail.DataBean.NotPaidBillsBean bean = notPaidBills.get(index1);
            //2.取出点击的收费项目
            KLog.d("点击了" + index1 + bean.getChargesName());
          //4.修改list
            notPaidBills.set(index1, bean);
            List<MothsBillsDetail.DataBean> list = getmDatas();
            //5.取出账单
            MothsBillsDetail.DataBean bean1 = list.get(index);
            //6.重新set数据
            bean1.setNotPaidBills(notPaidBills);
            list.set(index, bean1);
            // Refreshes through the most recently created unpaid adapter, then passes the month
            // list back to the base adapter.
            notPai_listAdapter.setList(notPaidBills);
            setDatas(list);
            // Sent only after the lists are refreshed, so the handler's owner sees the updated
            // data when it reacts to message 1.
            handler.sendEmptyMessage(1);
        }
    };
}
