/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves. Without the
 * vendor push service the app is never registered.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /** There is no registration, so there is no id. */
    public static String getRegId(Context context) {
        return null;
    }
}
