/*
 * Stand-in for the vendor push channel registrar of the Umeng push SDK (org.android.agoo.*),
 * which no registry serves. Without the vendor push service there is nothing to register with.
 */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
