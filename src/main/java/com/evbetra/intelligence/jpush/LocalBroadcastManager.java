/*
 * Wraps the androidx LocalBroadcastManager in one lazily created process-wide instance, so push
 * code sends in-app broadcasts through a single shared manager. sendBroadcast passes the intent
 * straight on and returns whether any registered receiver matched it.
 */
package com.evbetra.intelligence.jpush;

import android.content.Context;
import android.content.Intent;

/**
 * 推送消息的应用内广播，交给androidx的LocalBroadcastManager发送
 */
public class LocalBroadcastManager {

    private static LocalBroadcastManager mInstance;
    private final androidx.localbroadcastmanager.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (mInstance == null) {
            // The application context is kept instead of the caller's, because this instance
            // outlives any activity that first asks for it; contexts passed on later calls are
            // ignored.
            mInstance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
