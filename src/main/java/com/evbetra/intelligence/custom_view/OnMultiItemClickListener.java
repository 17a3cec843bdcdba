package com.evbetra.intelligence.custom_view;

import android.view.View;
import android.view.ViewGroup;

import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;

/**
 * Item clicks under 1000 ms after the last accepted one are dropped.
 */
public abstract class OnMultiItemClickListener implements OnItemClickListener {

    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Static and separate from OnMultiClickListener's, so every item listener shares one 1000 ms
     * window.
     */
    private static long lastClickTime;

    protected abstract void OnMultiItemClick(ViewGroup parent, View view, int position);

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            OnMultiItemClick(parent, view, position);
        }
    }
}
