/*
 * Binds a list of year strings. Each row displays the string, stores it as the view's tag, and
 * routes clicks to one listener supplied by the caller.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;

import java.util.List;

public class CZHistoryYeayAdapter extends BaseRcvAdapter<String> {
    /**
     * One listener instance is shared by every row; it tells rows apart only by the tag set in
     * convert.
     */
    private OnMultiClickListener clickListener;

    public CZHistoryYeayAdapter(Context context, int itemLayoutID, List<String> dataList,OnMultiClickListener clickListener) {
        super(context, itemLayoutID, dataList);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, String yc_bean) {
        holder.setText(R.id.item_txt, yc_bean);
        // Setting the tag on each bind keeps a recycled view's tag equal to the year it currently
        // displays.
        holder.setTag(R.id.item_txt,yc_bean);
        holder.setOnClickListener(R.id.item_txt,clickListener);
    }
}
