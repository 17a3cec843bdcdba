/*
 * Turns history entries into rows with a time, a type icon, a title and an optional zone line. The
 * icon, text and colour are chosen from the entry's message type and its content code. Types 2 and
 * 4 map content codes to fixed success or failure texts, and type 88 shows the content itself
 * along with the zone line.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.graphics.Color;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.NewsListBean;
import com.evbetra.intelligence.tools.KLog;

import java.util.List;

/**
 * 消息列表适配器
 */
public class NewsAdapter extends BaseRcvAdapter<NewsListBean> {

    private int type;

    public NewsAdapter(Context context, int layoutResId, List<NewsListBean> datalist, int type) {
        super(context, layoutResId, datalist);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, NewsListBean bean) {
        KLog.d(bean.toString());
        holder.setText(R.id.time_tv, bean.getCreateTime());
        // The zone line is hidden by default, so only type 88 rows, which turn it back on, show
        // it.
        holder.setVisible(R.id.csaddr, false);
        // Any message type other than 2, 4 and 88 sets no icon or title here.
        switch (bean.getMessageType()) {
            case 2:
                holder.setImageResource(R.id.img_type, R.mipmap.mscall_icon);
                // Content "3", "8" and "4" give call succeeded, hang-up succeeded and call
                // rejected. Any other code shows call failed in red.
                if (bean.getContent().equals("3")) {
                    holder.setText(R.id.new_title,  "呼叫成功");
                    holder.setTextColor(R.id.new_title, Color.parseColor("#000000"));
                } else if (bean.getContent().equals("8")) {
                    holder.setText(R.id.new_title,  "挂断成功");
                    holder.setTextColor(R.id.new_title, Color.parseColor("#000000"));

                } else if (bean.getContent().equals("4")) {
                    holder.setText(R.id.new_title,  "拒绝接听");
                    holder.setTextColor(R.id.new_title, Color.parseColor("#ff6666"));
                } else {
                    holder.setText(R.id.new_title,  "呼叫失败");
                    holder.setTextColor(R.id.new_title, Color.parseColor("#ff6666"));
                }
                break;
            case 4:
                holder.setImageResource(R.id.img_type, R.mipmap.open_icon_lsi);
                // Only content "6" counts as the door opening. Every other code is shown as a
                // failed opening in red.
                if (bean.getContent().equals("6")) {
                    holder.setText(R.id.new_title,  "开门成功");
                    holder.setTextColor(R.id.new_title, Color.parseColor("#000000"));
                } else {
                    holder.setText(R.id.new_title, "开门失败");
                    holder.setTextColor(R.id.new_title, Color.parseColor("#ff6666"));
                }
                break;
            case 88:
                holder.setImageResource(R.id.img_type, R.mipmap.alarm_icon);
                // Title and zone text are both red. The zone line is "防区" (zone) followed by the
                // status value.
                holder.setTextColor(R.id.new_title, Color.parseColor("#ff6666"));
                holder.setTextColor(R.id.csaddr, Color.parseColor("#ff6666"));
                holder.setText(R.id.new_title, bean.getContent());
                holder.setText(R.id.csaddr, "防区" + bean.getStatus());
                holder.setVisible(R.id.csaddr, true);
                break;
        }


    }
}
