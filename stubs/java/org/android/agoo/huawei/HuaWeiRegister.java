/*
 * Stand-in for the vendor push channel registrar of the Umeng push SDK (org.android.agoo.*),
 * which no registry serves. Without the vendor push service there is nothing to register with.
 */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
