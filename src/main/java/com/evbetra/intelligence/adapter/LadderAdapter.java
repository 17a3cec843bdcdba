/*
 * Binds device entries to list rows. Each row shows the device alias, or a fixed default name.
 * Taps on two buttons become callbacks that carry the device id and a call type string.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.DeviceBean;

import java.util.List;

//梯口机列表适配器
public class LadderAdapter extends BaseRcvAdapter<DeviceBean.BodyBean> {

    /**
     * This field is read when a tap happens, not when the row is bound, so a listener set after
     * binding still gets clicks from rows that are already bound.
     */
    private OnLadderItemClickListener mOnItemClickListener;

    public LadderAdapter(Context context, int layoutResId, List<DeviceBean.BodyBean> datalist) {
        super(context, layoutResId, datalist);
    }

    @Override
    public void convert(ViewHolder holder, DeviceBean.BodyBean msg) {

    }

    /**
     * The two-argument convert above is empty, so all of the binding happens in this
     * position-aware overload.
     */
    @Override
    public void convert(int position, ViewHolder holder, DeviceBean.BodyBean bodyBean) {
        if (!TextUtils.isEmpty(bodyBean.getDeviceAlias())) {
            holder.setText(R.id.tv_cell, bodyBean.getDeviceAlias());
        } else {
            // A null or empty alias falls back to this fixed name instead of leaving the cell
            // blank.
            holder.setText(R.id.tv_cell, "主楼大门门禁001");
        }
        // Both buttons report the same device id and differ only in the call type: "1" for cti_btn
        // and "0" for huti_btn.
        holder.setOnClickListener(R.id.cti_btn, view -> mOnItemClickListener.OnItemClick(view, bodyBean.getDeviceId(), "1"));
        holder.setOnClickListener(R.id.huti_btn, view -> mOnItemClickListener.OnItemClick(view, bodyBean.getDeviceId(), "0"));
    }


    public void setOnLadderItemClickListener(OnLadderItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnLadderItemClickListener {
        void OnItemClick(View view, String deviceId, String callType);
    }
}
