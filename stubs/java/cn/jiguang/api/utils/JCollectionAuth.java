/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush.android, cn.jiguang), which no registry
 * serves. There is no push service behind it: pushes reach the app only as broadcasts handled by
 * JPushMessageReceiver (see there for the intent format).
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
