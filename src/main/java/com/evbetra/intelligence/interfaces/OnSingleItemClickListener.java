/*
 * Abstract item-click listener that drops clicks arriving within one second of the last accepted
 * click and forwards accepted ones to the subclass's OnMultiItemClick. The timestamp is static, so
 * a single throttle is shared by every instance.
 */
package com.evbetra.intelligence.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.evbetra.intelligence.tools.KLog;

public abstract class OnSingleItemClickListener implements SingleItemClickListener {

    private static long lastClickTime;
    //连续点击的最小间隔(ms)
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    @Override
    public void onItemClick(ViewGroup parent, View view,int position, Object o) {
        long currentTime = System.currentTimeMillis();
        // The timestamp starts at 0, so the first click always passes. After a click accepted at
        // 1000 ms, a click at 1500 ms is dropped (500 < 1000), while one at 2000 ms passes.
        if(currentTime - lastClickTime>= MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime;
            KLog.e("MY_CLICK","当前点击"+position);
            OnMultiItemClick(parent,view,position,o);
        }
    }
    protected abstract void OnMultiItemClick(ViewGroup parent, View view, int position, Object o);
}
