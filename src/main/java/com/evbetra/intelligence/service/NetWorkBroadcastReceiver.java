/*
 * Turns system connectivity broadcasts into EventBus events. For each CONNECTIVITY_ACTION intent
 * it asks AppUtil whether a network is connected and posts an EventNetworkChange with that flag to
 * the default bus. Subscribers registered there get the state without holding their own receiver,
 * and other actions are ignored. A separate static helper reports whether a service with a given
 * class name is among the running services.
 */
package com.evbetra.intelligence.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.evbetra.intelligence.event.EventNetworkChange;
import com.evbetra.intelligence.utils_cs.AppUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;

/**
 * 监听网络变化广播，并通过EventBus发送网络状态
 */

public class NetWorkBroadcastReceiver extends BroadcastReceiver {

    private final String TAG = "BroadcastReceiver";

    public NetWorkBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The null check comes first because getAction can return null for an intent that has no
        // action.
        if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.e(TAG, "Network Changed！！！");
            if (AppUtil.isNetworkConnected(context)) {
                EventNetworkChange networkChange = new EventNetworkChange(true);
                EventBus.getDefault().post(networkChange);
            } else {
                EventNetworkChange networkChange = new EventNetworkChange(false);
                EventBus.getDefault().post(networkChange);
            }
        }
    }

    public static boolean isServiceRunning(String className, Context context) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> servicesList = activityManager
                .getRunningServices(100);
        Iterator<ActivityManager.RunningServiceInfo> iterator = servicesList.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningServiceInfo si = iterator.next();
            if (si.service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
