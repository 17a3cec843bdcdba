/*
 * Binds each access-control device row to one text cell, showing the device alias when it is set
 * and a fixed fallback label otherwise.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.DeviceBean;

import java.util.List;

//门禁适配器
public class AccessControlAdapter extends BaseRcvAdapter<DeviceBean.BodyBean> {

    public AccessControlAdapter(Context context, int itemLayoutID, List<DeviceBean.BodyBean> dataList) {
        super(context, itemLayoutID, dataList);
    }

    @Override
    public void convert(ViewHolder holder, DeviceBean.BodyBean bean) {
        // TextUtils.isEmpty treats a null alias and an empty alias alike, so either one falls
        // through to the fallback label.
        if (!TextUtils.isEmpty(bean.getDeviceAlias())) {
            holder.setText(R.id.tv_cell, bean.getDeviceAlias());
        } else {
            holder.setText(R.id.tv_cell, "主楼大门门禁001");
        }
        holder.getConvertView();
    }
}
