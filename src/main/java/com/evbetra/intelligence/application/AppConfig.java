/*
 * Keeps the night-mode flag in the private "appConfig" preferences file. Both accessors share one
 * cached SharedPreferences instance. isNightMode returns false until the flag is first written.
 */
package com.evbetra.intelligence.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbetra.intelligence.app.MyApplication;

public class AppConfig {
    private static final String K_NIGHT_MODE = "night_mode";
    private static SharedPreferences sPref;
    public static final String APP_CONFIG = "appConfig";

    public static boolean isNightMode() {
        return getPreferences().getBoolean(K_NIGHT_MODE, false);
    }

    public static void setNightMode(boolean isNightMode) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after this sees the new flag.
        getPreferences().edit().putBoolean(K_NIGHT_MODE, isNightMode).apply();
    }

    /**
     * Opened lazily and cached. It needs MyApplication.onCreate to have run first, or
     * getAppContext() returns null.
     */
    private static SharedPreferences getPreferences() {
        if (sPref == null) {
            sPref = MyApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        }

        return sPref;
    }
}
