/*
 * Listener contract for item clicks and long-clicks inside a ViewGroup; only the long-click also
 * receives a typed item T.
 */
package com.evbetra.intelligence.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface SingleItemClickListener<T> {

        void onItemClick(ViewGroup parent, View view,int position, Object mClass);

        boolean onItemLongClick(ViewGroup parent, View view, T t, int position, Object mClass);
    }
