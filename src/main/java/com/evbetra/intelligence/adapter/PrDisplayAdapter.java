/*
 * Fills health_record_item rows from the PrParams list handed to the constructor, one row per
 * reading, in list order.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.model.PrParams;

import java.util.List;

/**
 * Rows of the stored pulse-rate readings: the time and the value of each.
 */
public class PrDisplayAdapter extends BaseAdapter {

    private Context mContext;
    private List<PrParams> mList;

    public PrDisplayAdapter(Context context, List<PrParams> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // position must lie within the list, or List.get throws IndexOutOfBoundsException.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; only a missing one is inflated, without attaching it to
        // parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.health_record_item, parent, false);
        }
        // getprTime() goes to the time cell and getPr() to the value cell, as given.
        PrParams params = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tvRecordTime)).setText(params.getprTime());
        ((TextView) convertView.findViewById(R.id.tvRecordValue)).setText(params.getPr());
        return convertView;
    }
}
