/*
 * Handles push broadcasts that arrive as intents. Each delivery first wakes and unlocks the
 * device, then logs all extras through printBundle, then branches on the intent action. A
 * registration ID or a notification ID is only logged. A custom message goes to
 * processCustomMessage, which relays it to MainActivity by local broadcast. An opened notification
 * starts TestActivity carrying the same extras. Any exception thrown in onReceive is caught and
 * discarded, so a failure ends handling without a trace.
 */
package com.evbetra.intelligence.jpush.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.jpush.LocalBroadcastManager;
import com.evbetra.intelligence.jpush.TestActivity;
import com.evbetra.intelligence.tools.AppUtils;
import com.evbetra.intelligence.tools.ExampleUtil;
import com.evbetra.intelligence.tools.KLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // This runs before the action is checked, so every action wakes the device, including
            // plain connection changes and unhandled ones.
            AppUtils.wakeUpAndUnlock(context);
            Bundle bundle = intent.getExtras();
            KLog.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                KLog.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                processCustomMessage(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 用户点击打开了通知");
                Intent i = new Intent(context, TestActivity.class);
                i.putExtras(bundle);
                // NEW_TASK is required because the context here belongs to a receiver, not an
                // activity. CLEAR_TOP reuses an existing TestActivity in the task and closes the
                // activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // The state is read as false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                KLog.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                KLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one newline-prefixed line per extra, in keySet order. The notification ID and the
        // connection state are read with their typed getters, and every other key goes through the
        // untyped get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty JSON extra adds no line and is only logged. Otherwise each top-level
                // JSON key gets its own line under the extra's key, so {"a":1,"b":"x"} adds "[a -
                // 1]" and "[b - x]". Invalid JSON logs an error and adds nothing for this key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    KLog.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    KLog.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        KLog.d("收到消息EXTRA_MESSAGE++" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        KLog.d("收到消息EXTRA_EXTRA++" + bundle.getString(JPushInterface.EXTRA_EXTRA));

        // The message is relayed only while MainActivity reports itself in the foreground;
        // otherwise it is only logged.
        if (MainActivity.isForeground) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent("com.evbetra.intelligence.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // The message text is always attached. Extras are attached only when they parse as a
            // JSON object with at least one key, so "{}" or malformed JSON still sends the
            // broadcast, just without an extras entry.
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // The action string must match what the receiving side registers with the app's
            // LocalBroadcastManager, or nothing receives it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

}
