/*
 * Broadcast receiver that accepts whatever intents it is registered for and takes no action on
 * them in onReceive.
 */
package com.evbetra.intelligence.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {
    boolean isServiceRunning = false;
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
