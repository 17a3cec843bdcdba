/*
 * Fills each list row with a device's alias in tv_cell. BaseRcvAdapter drives the row creation and
 * calls convert for each bean.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.DeviceBean;

import java.util.List;

public class DigtalAdapter extends BaseRcvAdapter<DeviceBean.BodyBean> {

    public DigtalAdapter(Context context, int layoutId, List<DeviceBean.BodyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, DeviceBean.BodyBean document) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one shows the fixed
        // fallback label instead.
        if (!TextUtils.isEmpty(document.getDeviceAlias())) {
            holder.setText(R.id.tv_cell, document.getDeviceAlias());
        }else {
            holder.setText(R.id.tv_cell,"数字门禁1");
        }
    }
}
