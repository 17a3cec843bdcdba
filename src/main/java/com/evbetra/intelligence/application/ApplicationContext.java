/*
 * Static holder for the Application instance; get returns null until set is called, which
 * MyApplication does at the end of initBugly.
 */
package com.evbetra.intelligence.application;

import android.app.Application;

public class ApplicationContext {
    private static Application sInstance;

    public static void set(Application instance) {
        sInstance = instance;
    }

    public static Application get() {
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Application> T get(Class<T> tClass) {
        // The cast is unchecked, so a wrong class argument fails only where the caller assigns the
        // result.
        return (T) sInstance;
    }

}
