package com.evbetra.intelligence.adapter.rcvadapter;

import android.content.Context;

import java.util.List;

/**
 * The same RecyclerView base as BaseRcvAdapter (row layout, data list, convert, item clicks),
 * used by the adapters of plain RecyclerViews, where a row's position is its data index.
 */
public abstract class LevyBaseAdapter<T> extends BaseRcvAdapter<T> {

    public LevyBaseAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
