/*
 * Renders one entry of a work order's history as a row of item_history_chat. A row is a separator
 * line, a timestamped reply bubble on one of two sides, or a plain action line. Every branch sets
 * the visibility of all five parts (rl_line, tv_creation_time, rl_msg, rl_reply, tv_action), so a
 * reused row never keeps the layout of an earlier item. Avatar clicks on reply rows go to the
 * listener set through setHeadListener.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.LevyBaseAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.OrderHistoryInfoBean;
import com.evbetra.intelligence.utils_cs.MyUtils;

import java.util.List;

public class RepairHistoryInfoAdapter extends LevyBaseAdapter<OrderHistoryInfoBean.RowsBean> {
    private Context context;
    /**
     * The click lambdas read this field when a click happens, not when the row is bound, so a
     * listener set after binding still receives clicks.
     */
    private HeadOnClickListener listener;
    public void setHeadListener(HeadOnClickListener listener){
        this.listener=listener;
    }
    public RepairHistoryInfoAdapter(Context arg0, List<OrderHistoryInfoBean.RowsBean> arg1) {
        super(arg0, R.layout.item_history_chat, arg1);
        this.context = arg0;
    }
    public interface HeadOnClickListener {
        void OnClickListener(OrderHistoryInfoBean.RowsBean rowsBean);
    }
    @Override
    public void convert(ViewHolder holder, OrderHistoryInfoBean.RowsBean item) {
        // over == 1 marks a separator row, where only rl_line is shown and every other part is
        // hidden.
        if (item.over == 1) {
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.tv_creation_time,false);
            holder.setVisible(R.id.rl_msg, false);
            holder.setVisible(R.id.rl_reply, false);
            holder.setVisible(R.id.tv_action,false);
        } else {
            holder.setVisible(R.id.rl_line, false);
            // operationType 5 is a reply. Its time comes from workOrderReplyVO.createdTime, passed
            // to the formatter as it is, while other rows parse the string item.createdTime with
            // Long.valueOf.
            if (item.operationType.value == 5) {
                holder.setVisible(R.id.tv_creation_time,true);
                holder.setText(R.id.tv_creation_time, MyUtils.getFormatDateTime(item.workOrderReplyVO.createdTime));
                // userType 3 fills rl_reply through tv_reply, and any other value fills rl_msg
                // through tv_msg. The unused side and the action line are hidden.
                if (item.userType.value == 3) {
                    holder.setVisible(R.id.rl_reply, true);
                    holder.setVisible(R.id.rl_msg, false);
                    holder.setVisible(R.id.tv_action,false);
                    holder.setText(R.id.tv_reply, item.workOrderReplyVO.replyContent);
                } else {
                    holder.setVisible(R.id.rl_msg, true);
                    holder.setVisible(R.id.rl_reply, false);
                    holder.setVisible(R.id.tv_action,false);
                    holder.setText(R.id.tv_msg, item.workOrderReplyVO.replyContent);
                }
                // Both avatars get the same handler carrying this row's item, although only one of
                // them is visible.
                holder.setOnClickListener(R.id.iv_msg_head, v -> listener.OnClickListener(item));
                holder.setOnClickListener(R.id.iv_reply_head, v -> listener.OnClickListener(item));
            } else {
                holder.setVisible(R.id.tv_action,true);
                holder.setVisible(R.id.rl_reply, false);
                holder.setVisible(R.id.rl_msg,false);
                holder.setVisible(R.id.tv_creation_time,false);
                // createdTime must hold only a decimal long, because Long.valueOf throws
                // NumberFormatException otherwise. The line reads as the formatted time, two
                // spaces, then userInfo.
                holder.setText(R.id.tv_action, MyUtils.getFormatDateTime(Long.valueOf(item.createdTime)) + "  " + item.userInfo);

            }
        }
    }
}
