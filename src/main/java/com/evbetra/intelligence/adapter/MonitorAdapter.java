/*
 * Binds device entries to list rows, showing the device alias in a single text view.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.DeviceBean;

import java.util.List;

//监控列表适配器
public class MonitorAdapter extends BaseRcvAdapter<DeviceBean.BodyBean> {

    public MonitorAdapter(Context context, int layoutResId, List<DeviceBean.BodyBean> datalist) {
        super(context, layoutResId, datalist);

    }

    /**
     * Only the two-argument convert is overridden, because the row position is not needed.
     */
    @Override
    public void convert(ViewHolder holder, DeviceBean.BodyBean bodyBean) {
        // Aliases that are empty or contain "网络" are not shown, so tv_cell is cleared.
        if (!TextUtils.isEmpty(bodyBean.getDeviceAlias())&&!bodyBean.getDeviceAlias().contains("网络")) {
            holder.setText(R.id.tv_cell, bodyBean.getDeviceAlias());
        } else {
            // Writing an empty string, rather than skipping the call, means no alias from an
            // earlier bind is left in the view.
            holder.setText(R.id.tv_cell, "");
        }

    }


}
