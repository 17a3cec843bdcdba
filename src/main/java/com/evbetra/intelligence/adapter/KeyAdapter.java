/*
 * Shows one row per device bean in an adapter-backed list, writing the alias, or a fixed label
 * when the alias is empty, into tv_cell. Rows are recycled. On first inflation, a ViewHolder
 * caching the TextView is stored as the view's tag and read back on reuse. getItem returns null
 * and getItemId returns 0 for every position, so per-item data is read from the list given to the
 * constructor.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.entity.DeviceBean;

import java.util.List;

public class KeyAdapter extends BaseAdapter {
    private Context context;
    private List<DeviceBean.BodyBean> mBodyBean;
    private LayoutInflater inflater;

    public KeyAdapter(Context context, List<DeviceBean.BodyBean> boayBean) {
        this.context = context;
        // The list is kept by reference, and getCount reads its size on each call, so changes to
        // it show after a data-change notification.
        mBodyBean = boayBean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mBodyBean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing parent with attachToRoot false applies the parent's layout params while
            // returning the row unattached, as the list expects.
            convertView = inflater.inflate(R.layout.access_control, parent, false);
            viewHolder.cell_tv = (TextView) convertView.findViewById(R.id.tv_cell);
            convertView.setTag(viewHolder);
        } else {
            // The tag is the ViewHolder stored when this row was first inflated, so findViewById
            // is skipped on reuse.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(mBodyBean.get(position).getDeviceAlias())) {
            viewHolder.cell_tv.setText(mBodyBean.get(position).getDeviceAlias());
        }else {
            viewHolder.cell_tv.setText("主楼大门门禁001");
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView cell_tv;
    }
}
