package com.evbetra.intelligence.adapter.rcvadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row click and long click of a BaseRcvAdapter / LevyBaseAdapter list. parent is the list, view
 * the row, position the row's place in the list (header rows count).
 */
public interface OnItemClickListener {

    void onItemClick(ViewGroup parent, View view, int position);

    /**
     * data is the row's item. true consumes the long click.
     */
    boolean onItemLongClick(ViewGroup parent, View view, Object data, int position);
}
