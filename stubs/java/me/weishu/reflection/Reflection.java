/*
 * Stand-in for FreeReflection (me.weishu.reflection), which no registry serves. Nothing is sealed
 * off here, so unseal reports success (0) without doing anything.
 */
package me.weishu.reflection;

import android.content.Context;

public class Reflection {

    public static int unseal(Context context) {
        return 0;
    }
}
