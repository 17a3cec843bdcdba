/*
 * Passes a click on to onMultiClick only when 1000 ms have passed since the last accepted click.
 */
package com.evbetra.intelligence.custom_view;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    // 上次点击的时间
    private static long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The timestamp is static, so an accepted click on any instance blocks every instance for
        // 1000 ms.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
