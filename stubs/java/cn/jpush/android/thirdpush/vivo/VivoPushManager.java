/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush.android, cn.jiguang), which no registry
 * serves. There is no push service behind it: pushes reach the app only as broadcasts handled by
 * JPushMessageReceiver (see there for the intent format).
 */
package cn.jpush.android.thirdpush.vivo;

import android.content.Context;

/** The vivo channel: not available without the vendor's push service. */
public class VivoPushManager {

    public boolean isSupport(Context context) {
        return false;
    }

    public String getAppId(Context context) {
        return null;
    }
}
