/*
 * Binds each repair-history record to a list row, putting the title and creation time into text
 * views and choosing the status icon from the handle status. Statuses 1 and -1 share the ycl
 * image, and status 0 gets wcl.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.RepairHistoryBean;

import java.util.List;

public class RepairHistoryAdapter extends BaseRcvAdapter<RepairHistoryBean.BodyBean> {

    public RepairHistoryAdapter(Context context, int layoutId, List<RepairHistoryBean.BodyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, RepairHistoryBean.BodyBean bodyBean) {
        holder.setText(R.id.repait_title,bodyBean.getTitle());
        holder.setText(R.id.repair_time,bodyBean.getCreateTime());
        // A status other than 1, -1 or 0 matches no case, so this method leaves status_img as it
        // is on that row.
        switch (bodyBean.getHandleStatus()){
            case 1:
            case -1:
                holder.setImageResource(R.id.status_img, R.mipmap.ycl);
                break;
            case 0:
                holder.setImageResource(R.id.status_img, R.mipmap.wcl);
                break;
        }
    }
}
