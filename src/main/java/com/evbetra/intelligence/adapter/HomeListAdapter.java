/*
 * Lists devices by name with a fixed door icon, and falls back to a default name when a device has
 * no alias.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.entity.DeviceBean;

import java.util.List;

public class HomeListAdapter extends BaseRcvAdapter<DeviceBean.BodyBean> {
    public HomeListAdapter(Context mContext, int cellId, List<DeviceBean.BodyBean> mDatas) {
        super(mContext, cellId, mDatas);
    }

    /**
     * TextUtils.isEmpty treats a null alias and an empty one alike, so both get the default name
     * below.
     */
    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, DeviceBean.BodyBean bean) {
        // 优先deviceAlias

        if (!TextUtils.isEmpty(bean.getDeviceAlias())) {
            holder.setText(R.id.tv_cell, bean.getDeviceAlias()); // 设备别名
        } else {
            holder.setText(R.id.tv_cell, "主楼大门门禁001"); // 默认名称
        }

        // The same icon is set on every bind, whatever the device.
        holder.setBackgroundRes(R.id.cell_iv, R.mipmap.open_door_icon);
    }
}
