/*
 * Renders message rows whose layout depends on the data. Each row has a publish-time header that
 * is hidden when it matches the row above, and a detail link shown only when a URL exists. It also
 * has a label badge coloured by its text, a type name, and up to five key/value lines built from
 * the message body. The position-aware convert does all the binding and reads the previous row
 * through getmDatas(), so the header result depends on list order. It calls setText once per body
 * entry, and setText checks each entry's colour through setTextColor.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.widget.LinearLayout;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.MessageListBean;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.util.List;

/**
 * 消息列表适配器
 */
public class MessageListAdapter extends BaseRcvAdapter<MessageListBean.DataBean.RowsBean> {

    private int type;

    /**
     * One listener instance given to the constructor is attached to the detail link of every row.
     */
    private OnMultiClickListener multiClickListener;

    public MessageListAdapter(Context context, int layoutResId, List<MessageListBean.DataBean.RowsBean> datalist, int type, OnMultiClickListener clickListener) {
        super(context, layoutResId, datalist);

        this.type = type;

        this.multiClickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, MessageListBean.DataBean.RowsBean messageItemBean) {

    }

    @Override
    public void convert(int position, ViewHolder holder, MessageListBean.DataBean.RowsBean bean) {

        // The time is a boxed Long because it can be absent. The same null-and-positive check
        // guards both this text and the comparison with the neighbour below.
        Long publishTime = bean.getPublishTime();
        if (publishTime != null && publishTime > 0) {
            holder.setText(R.id.up_time, TimeUtil.timeC(publishTime));
        }

        // Visible is the default. It stays visible for the first row, and whenever this row's time
        // or the previous row's time is missing or not positive.
        holder.setVisible(R.id.up_time, true);
        if (position > 0) {
            MessageListBean.DataBean.RowsBean tempRowBean = getmDatas().get(position - 1);

            if (tempRowBean.getPublishTime() != null && tempRowBean.getPublishTime() > 0) {
                String sbefore = TimeUtil.timet(tempRowBean.getPublishTime());

                if (publishTime != null && publishTime > 0) {

                    String snow = TimeUtil.timet(publishTime);

                    // The comparison uses the TimeUtil.timet strings, not the raw times. Two
                    // different timestamps that give the same string therefore share one header,
                    // and the later row hides its own.
                    if (sbefore.equals(snow)) {
                        holder.setVisible(R.id.up_time, false);
                    } else {
                        holder.setVisible(R.id.up_time, true);
                    }
                }
            }
        } else {

            holder.setVisible(R.id.up_time, true);
        }
        int isRead = bean.getIsRead();

        String url = bean.getUrl();
        // A missing URL hides the detail link. When a URL exists, the link is shown and tagged
        // with the row position, because one listener serves all rows.
        if (url == null || url.isEmpty()) {
            holder.setVisible(R.id.look_detail, false);
        } else {
            holder.setVisible(R.id.look_detail, true);
            LinearLayout linearLayout = holder.getConvertView().findViewById(R.id.look_detail);
            linearLayout.setTag(position);
            linearLayout.setOnClickListener(multiClickListener);
        }

        //未读图标均隐藏
        if (isRead == 2) {

            holder.setVisible(R.id.message_num, false);
        } else {
            holder.setVisible(R.id.message_num, false);
        }

        String messageLabel = bean.getMessageLabel();
        if (messageLabel != null && !messageLabel.isEmpty()) {

            holder.setText(R.id.type_t1, "" + messageLabel);

            // "账单" (bill) gets a blue badge and "报警" (alarm) a red one, both with white text. Any
            // other label gets a grey badge with black text.
            switch (messageLabel) {

                case "账单":
                    holder.setBackgroundRes(R.id.type_t1, R.drawable.bord_blue);

                    holder.setTextColor(R.id.type_t1, Color.parseColor("#FFFFFF"));
                    break;
                case "报警":
                    holder.setBackgroundRes(R.id.type_t1, R.drawable.bord_red);

                    holder.setTextColor(R.id.type_t1, Color.parseColor("#FFFFFF"));
                    break;
                default:
                    holder.setBackgroundRes(R.id.type_t1, R.drawable.bord_hui);

                    holder.setTextColor(R.id.type_t1, Color.parseColor("#000000"));
                    break;
            }
        } else {
            // A missing label shows "系统" (system) on the same grey badge used for unknown labels.
            holder.setBackgroundRes(R.id.type_t1, R.drawable.bord_hui);

            holder.setText(R.id.type_t1, "系统");

            holder.setTextColor(R.id.type_t1, Color.parseColor("#000000"));
        }

        MessageListBean.DataBean.RowsBean.MessageTypeBean messageType = bean.getMessageType();
        if (messageType != null) {
            holder.setText(R.id.type_name, messageType.getName());
        } else {
            holder.setText(R.id.type_name, "未知消息");
        }

        List<MessageListBean.DataBean.RowsBean.MessageBodyBean> messageBody = bean.getMessageBody();

        // Only five slots exist. With three entries, layout_001 to layout_003 show and layout_004
        // and layout_005 hide. Entries after the fifth still reach setText but match no case
        // there, so they are not displayed.
        if (messageBody != null && messageBody.size() > 0) {
            holder.setVisible(R.id.layout_001, true);

            holder.setVisible(R.id.layout_002, messageBody.size() > 1);
            holder.setVisible(R.id.layout_003, messageBody.size() > 2);

            holder.setVisible(R.id.layout_004, messageBody.size() > 3);
            holder.setVisible(R.id.layout_005, messageBody.size() > 4);

            for (int i = 0; i < messageBody.size(); i++) {
                MessageListBean.DataBean.RowsBean.MessageBodyBean messageBodyBean = messageBody.get(i);

                setText(holder, i, messageBodyBean);
            }
        } else {
            // With no body, the first slot shows a placeholder title and "无消息内容" (no message
            // content), and the other four slots are hidden.
            holder.setVisible(R.id.layout_001, true);
            holder.setText(R.id.title1, "消息内容：");
            holder.setText(R.id.text1, "无消息内容");
            holder.setVisible(R.id.layout_002, false);

            holder.setVisible(R.id.layout_003, false);

            holder.setVisible(R.id.layout_004, false);
            holder.setVisible(R.id.layout_005, false);
        }
    }

    /**
     * Fills the title and text views of slot i, which runs from 0 to 4, from one body entry. Any
     * other index changes nothing.
     */
    private void setText(ViewHolder holder, int i, MessageListBean.DataBean.RowsBean.MessageBodyBean messageBodyBean) {

        String color = messageBodyBean.getColor();

        String title = "";

        if (messageBodyBean.getKey() != null && !messageBodyBean.getKey().isEmpty()) {
            // A key that ends in an ASCII colon is used as it is. Otherwise a full-width colon is
            // appended, so "金额" becomes "金额：". A null or empty key leaves the title empty.
            if (messageBodyBean.getKey().lastIndexOf(":") == messageBodyBean.getKey().length() - 1) {

                title = messageBodyBean.getKey();
            } else {

                title = messageBodyBean.getKey() + "：";
            }
        }
        String textValue = messageBodyBean.getValue() == null ? "" : "" + messageBodyBean.getValue();
        // A null value becomes an empty string first. Html.fromHtml then reduces any markup to
        // plain text, so tags are not shown literally.
        textValue = Html.fromHtml(textValue).toString();
        switch (i) {
            case 0:
                holder.setText(R.id.title1, title);
                holder.setText(R.id.text1, textValue);
                setTextColor(holder, color, R.id.text1);
                break;
            case 1:
                holder.setText(R.id.title2, title);
                holder.setText(R.id.text2, textValue);
                setTextColor(holder, color, R.id.text2);
                break;
            case 2:
                holder.setText(R.id.title3, title);
                holder.setText(R.id.text3, textValue);
                setTextColor(holder, color, R.id.text3);
                break;
            case 3:
                holder.setText(R.id.title4, title);
                holder.setText(R.id.text4, textValue);
                setTextColor(holder, color, R.id.text4);
                break;
            case 4:
                holder.setText(R.id.title5, title);
                holder.setText(R.id.text5, textValue);
                setTextColor(holder, color, R.id.text5);
                break;
        }
    }

    /**
     * The entry's colour is applied only when it is non-empty, contains '#' and is exactly seven
     * characters, such as "#1A2B3C". Anything else, including a nine-character "#AARRGGBB" value,
     * falls back to "#2f2f2f".
     */
    private void setTextColor(ViewHolder holder, String color, int id) {
        if (color != null && !color.isEmpty()) {
            if (color.contains("#") && color.length() == 7) {
                holder.setTextColor(id, Color.parseColor(color));
            } else {
                holder.setTextColor(id, Color.parseColor("#2f2f2f"));
            }

        } else {
            holder.setTextColor(id, Color.parseColor("#2f2f2f"));
        }
    }
}
