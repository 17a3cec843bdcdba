package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.MessageTypeBean;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.util.List;

/**
 * 新消息中心列表适配器
 */
public class MessageFragmentNewAdapter extends BaseRcvAdapter<MessageTypeBean.DataBean.RowsBean> {

    public MessageFragmentNewAdapter(Context context, int layoutResId, List<MessageTypeBean.DataBean.RowsBean> datalist) {
        super(context, layoutResId, datalist);
    }

    @Override
    public void convert(ViewHolder holder, MessageTypeBean.DataBean.RowsBean messageItemBean) {

        holder.setText(R.id.message_name, messageItemBean.getName());

        String info = messageItemBean.getInfo();
        if (info != null && !info.isEmpty()) {
            holder.setText(R.id.item_tip_txt, "" + info);
        } else {
            // A null or empty info hides the whole bottom layout instead of showing an empty tip.
            holder.setVisible(R.id.bottom_layout, false);
        }
        // Counts above 99 are capped in the badge, so 150 shows "99+". A count of 0 hides the
        // badge below.
        if (messageItemBean.getCounts() > 99) {
            holder.setText(R.id.message_num, "" + "99+");
        } else {
            holder.setText(R.id.message_num, "" + messageItemBean.getCounts());
        }

        if (messageItemBean.getCounts() == 0) {
            holder.setVisible(R.id.message_num, false);
        } else {
            holder.setVisible(R.id.message_num, true);
        }


        Long publishTime = messageItemBean.getPublish_time();
        // A null or non-positive timestamp leaves the date text untouched.
        if (publishTime != null && publishTime > 0) {
            holder.setText(R.id.message_date, TimeUtil.timedate(publishTime));
        }

        //1000报警记录,2000社区活动,3000追呼消息
        switch (messageItemBean.getType()) {
            // Types other than 1000, 2000 and 3000 leave the icon background unchanged.
            case 1000:
                holder.setBackgroundRes(R.id.notif_img, R.mipmap.alarm_record);
                break;
            case 2000:
                holder.setBackgroundRes(R.id.notif_img, R.mipmap.community_activity);
                break;
            case 3000:
                holder.setBackgroundRes(R.id.notif_img, R.mipmap.call_message);
                break;
        }
    }
}
