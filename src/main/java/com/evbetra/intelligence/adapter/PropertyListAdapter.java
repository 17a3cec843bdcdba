/*
 * Binds each PropertyBean's text into txt1 of a row built from the layout id given at
 * construction; inflation and the holder come from BaseRcvAdapter.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.bean.PropertyBean;

import java.util.List;

public class PropertyListAdapter extends BaseRcvAdapter<PropertyBean> {


    public PropertyListAdapter(Context context, int layoutId, List<PropertyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, PropertyBean document) {
        // The text is set as returned, with no fallback for an empty value.
        holder.setText(R.id.txt1, document.getTxt());
    }
}
