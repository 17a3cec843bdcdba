/*
 * Binds recharge-amount options as tiles. A positive amount is labelled in yuan; zero or a
 * negative amount becomes the free-amount tile. The selected tile gets the highlighted yellow
 * border. The discount image, discount text and input field are hidden on every row.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.graphics.Color;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.YC_Bean;

import java.util.List;

public class CZActivityAdapter extends BaseRcvAdapter<YC_Bean> {
    /**
     * Stored by the constructor and setType, but this convert never reads it.
     */
    private int type = 1;

    public CZActivityAdapter(Context context, int itemLayoutID, List<YC_Bean> dataList, int type) {
        super(context, itemLayoutID, dataList);
        this.type = type;
    }

    /**
     * notifyDataSetChanged makes every visible row bind again after the type changes.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, YC_Bean yc_bean) {
        holder.setVisible(R.id.yh_img, false);
        holder.setVisible(R.id.yh_txt, false);
        holder.setVisible(R.id.input_edit, false);

        // The label is the amount joined to the yuan sign, so an amount of 50 shows as 50元.
        if (yc_bean.getJine() > 0) {
            holder.setText(R.id.num_text, yc_bean.getJine() + "元");
            holder.setVisible(R.id.num_text, true);
        } else {
            holder.setText(R.id.num_text, "自由充值");
            holder.setVisible(R.id.num_text, true);
        }

        // The discount text is filled in even though it was hidden above, so showing the view
        // again would show the current value.
        holder.setText(R.id.yh_txt, "优惠" + yc_bean.getYh() + "元");
        if (yc_bean.isSel()) {
            holder.setBackgroundRes(R.id.item_layout, R.drawable.layout_bord_yellow_s);
        } else {
            holder.setBackgroundRes(R.id.item_layout, R.drawable.layout_bord_yellow_l);
        }
        holder.setTextColor(R.id.yh_txt, Color.parseColor("#666666"));
        holder.setTextColor(R.id.num_text, Color.parseColor("#333333"));
    }
}
