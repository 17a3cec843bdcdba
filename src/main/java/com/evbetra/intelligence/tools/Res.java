/*
 * Stores the application context in a static field once init has been called.
 */
package com.evbetra.intelligence.tools;

import android.content.Context;

/**
 * 资源工具类，在Application中初始化
 */
public class Res {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
