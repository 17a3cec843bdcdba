/*
 * Binds recharge-amount tiles for the recharge screen. Each tile's discount image and text are
 * shown or hidden by the adapter type and the option's state. Options in state 2 with a fixed
 * amount are drawn with dimmed text.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.graphics.Color;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.YC_Bean;

import java.util.List;

public class CZListAdapter extends BaseRcvAdapter<YC_Bean> {
    /**
     * 1 shows the discount image and text; any other value hides both. setType rebinds every
     * visible row after the change.
     */
    private int type = 1;

    public CZListAdapter(Context context, int itemLayoutID, List<YC_Bean> dataList,int type) {
        super(context, itemLayoutID, dataList);
        this.type=type;
    }

    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, YC_Bean yc_bean) {
        if(yc_bean.getJine()>0){
            holder.setText(R.id.num_text, yc_bean.getJine() + "元");
        }else{
            holder.setText(R.id.num_text, "自由充值");
            // This hide does not last: the type check below sets the final visibility of yh_txt on
            // every row.
            holder.setVisible(R.id.yh_txt,false);
        }
        holder.setText(R.id.yh_txt, "优惠" + yc_bean.getYh() + "元");
        if(yc_bean.isSel()){
            holder.setBackgroundRes(R.id.item_layout,R.drawable.layout_bord_yellow_s);
        }else{
            holder.setBackgroundRes(R.id.item_layout,R.drawable.layout_bord_yellow_l);
        }
        holder.setTextColor(R.id.yh_txt, Color.parseColor("#666666"));
        holder.setTextColor(R.id.num_text, Color.parseColor("#333333"));
        // Runs after the amount branch, so type alone decides whether yh_txt is visible. For
        // example, a free tile (amount 0) with type 1 still shows its discount text.
        if(type==1){
            holder.setVisible(R.id.yh_img, true);
            holder.setVisible(R.id.yh_txt,true);
        }else{
            holder.setVisible(R.id.yh_img, false);
            holder.setVisible(R.id.yh_txt,false);
        }
        // The state check runs last, so it decides the image. For example, with state 2 and amount
        // 30 the image is hidden and both texts become translucent gray. With state 2 and amount 0
        // the image is hidden but the colors stay normal. With any other state the image is shown
        // even when type is not 1.
        if(yc_bean.getState()==2){
            holder.setVisible(R.id.yh_img, false);
            if(yc_bean.getJine()>0){
                holder.setTextColor(R.id.yh_txt, Color.parseColor("#40333333"));
                holder.setTextColor(R.id.num_text, Color.parseColor("#40333333"));
            }
        }else{
            holder.setVisible(R.id.yh_img, true);
        }
    }
}
