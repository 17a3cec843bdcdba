/*
 * Renders one entry of a work order's conversation in item_chat. The row is either a timestamped
 * reply bubble on one of two sides or a plain action line. Each branch sets the visibility of all
 * four parts (tv_creation_time, rl_msg, rl_reply, tv_action), so recycled rows carry no stale
 * layout. Avatar clicks pass the row's item to the listener set with setHeadListener.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.LevyBaseAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.OrderInfoBean;
import com.evbetra.intelligence.utils_cs.MyUtils;

import java.util.List;

public class RepairInfoChatAdapter extends LevyBaseAdapter<OrderInfoBean.RowsBean> {
    private Context context;
    /**
     * The click lambdas read this field at click time, so a listener assigned after rows are bound
     * is still used.
     */
    private HeadOnClickListener listener;

    public void setHeadListener(HeadOnClickListener listener) {
        this.listener = listener;
    }

    public RepairInfoChatAdapter(Context arg0, List<OrderInfoBean.RowsBean> arg1) {
        super(arg0, R.layout.item_chat, arg1);
        this.context = arg0;
    }

    public interface HeadOnClickListener {
        void OnClickListener(OrderInfoBean.RowsBean rowsBean);
    }

    @Override
    public void convert(ViewHolder holder, OrderInfoBean.RowsBean item) {
        // operationType 5 is a reply. It is timed by workOrderReplyVO.createdTime, while the
        // action branch parses item.createdTime as a string.
        if (item.operationType.value == 5) {
            holder.setVisible(R.id.tv_creation_time, true);
            holder.setText(R.id.tv_creation_time, MyUtils.getFormatDateTime(item.workOrderReplyVO.createdTime));
            // userType 3 goes to rl_reply and tv_reply, and any other value goes to rl_msg and
            // tv_msg.
            if (item.userType.value == 3) {
                holder.setVisible(R.id.rl_reply, true);
                holder.setVisible(R.id.rl_msg, false);
                holder.setVisible(R.id.tv_action, false);
                holder.setText(R.id.tv_reply, item.workOrderReplyVO.replyContent);
            } else {
                holder.setVisible(R.id.rl_msg, true);
                holder.setVisible(R.id.rl_reply, false);
                holder.setVisible(R.id.tv_action, false);
                holder.setText(R.id.tv_msg, item.workOrderReplyVO.replyContent);
            }
            // Both avatar views get a handler for this item, whichever side is shown.
            holder.setOnClickListener(R.id.iv_msg_head, v -> listener.OnClickListener(item));
            holder.setOnClickListener(R.id.iv_reply_head, v -> listener.OnClickListener(item));
        } else {
            holder.setVisible(R.id.tv_action, true);
            holder.setVisible(R.id.rl_reply, false);
            holder.setVisible(R.id.rl_msg, false);
            holder.setVisible(R.id.tv_creation_time, false);
            // The action text is the formatted time, two spaces and userInfo. A non-numeric
            // createdTime makes Long.valueOf throw.
            holder.setText(R.id.tv_action, MyUtils.getFormatDateTime(Long.valueOf(item.createdTime)) + "  " + item.userInfo);
        }
    }
}
