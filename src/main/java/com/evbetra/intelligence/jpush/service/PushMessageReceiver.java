/*
 * Handles callbacks from the push library. A tapped notification opens a screen chosen by keywords
 * in its title. An arriving notification carries a JSON command in its extras, which is parsed
 * into the shared bean field and then either acted on at once or handed to msgHandler. Call and
 * EventWarn commands reach GoToActivity one second later as message 1. Stop commands close
 * VideoActivity through finishActivity only when they are newer than the send time saved when a
 * call screen was opened. Watch commands go to the static WatchListener, which screens register
 * and clear, while custom messages go to MainActivity by local broadcast and tag or alias results
 * go to TagAliasOperatorHelper.
 */
package com.evbetra.intelligence.jpush.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.evbetra.intelligence.activity.InviteActivity;
import com.evbetra.intelligence.activity.Invite_Manager_Activity;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.activity.MessageListActivity;
import com.evbetra.intelligence.activity.MyCarActivity;
import com.evbetra.intelligence.activity.Payment_Manager_Activity;
import com.evbetra.intelligence.activity.PublicInfoActivity;
import com.evbetra.intelligence.activity.StoredActivity;
import com.evbetra.intelligence.activity.VideoActivity;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.entity.JPushCall_Bean;
import com.evbetra.intelligence.entity.JpushStopBean;
import com.evbetra.intelligence.jpush.LocalBroadcastManager;
import com.evbetra.intelligence.jpush.TagAliasOperatorHelper;
import com.evbetra.intelligence.tools.AppUtils;
import com.evbetra.intelligence.tools.ExampleUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.tools.SharedPreferencesUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * Holds the last parsed call command. onNotifyMessageArrived writes it and msgHandler reads it
     * when message 1 fires, so a newer arrival within the one-second delay replaces the bean that
     * the pending message will use.
     */
    private JPushCall_Bean bean = null;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the receiver, and
     * only message 1 triggers work in the switch.
     */
    private Handler msgHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 first schedules a what-888 message for 120 * 1000 = 120000 ms
                    // later, then opens the screen for the current bean and wakes the device once
                    // more.
                    msgHandler.sendEmptyMessageDelayed(888, 120 * 1000);
                    GoToActivity(MyApplication.getAppContext(), bean);
                    AppUtils.wakeUpAndUnlock(MyApplication.getAppContext());
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //这里来监听app通知栏里各种事件
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Picks the screen from the notification title. The keyword checks run in order and the
        // first match wins, so a title with both the visitor and bill keywords opens the visitor
        // screen. A title with no known keyword opens MessageListActivity as type 1000. Every
        // branch sets FLAG_ACTIVITY_NEW_TASK, which starting an activity from a receiver context
        // requires.
        KLog.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        // A null or empty title opens no screen.
        if (notificationMessage.notificationTitle == null || notificationMessage.notificationTitle.isEmpty()) {
            return;
        }

        if (notificationMessage.notificationTitle.contains("访客预约") || notificationMessage.notificationTitle.contains("访客")) {
            KLog.d();
            String extPeopleId = SharePrefsUtil.getInstance().getextPeopleId();
            String comoCode = SharePrefsUtil.getInstance().getCommoCode();
            String RoomId = SharePrefsUtil.getInstance().getextextRoomId();
            // Without a stored community code or room ID, the visitor flow starts at
            // InviteActivity. With both present, it opens Invite_Manager_Activity and passes the
            // three stored values as extras.
            if (comoCode == null || RoomId == null) {
                Intent intent = new Intent(context, InviteActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, Invite_Manager_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extPeopleId", extPeopleId);
                intent.putExtra("commCode", comoCode);
                intent.putExtra("extRoomId", RoomId);
                context.startActivity(intent);
            }
        } else if (notificationMessage.notificationTitle.contains("账单")) {
            Intent intent = new Intent(context, Payment_Manager_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (notificationMessage.notificationTitle.contains("物业公告")) {
            Intent intent = new Intent(context, PublicInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if (notificationMessage.notificationTitle.contains("车辆")) {
            Intent intent = new Intent(context, MyCarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (notificationMessage.notificationTitle.contains("预存款") || notificationMessage.notificationTitle.contains("预充值")) {
            Intent intent = new Intent(context, StoredActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (notificationMessage.notificationTitle.contains("工单")) {
            Intent intent = new Intent(context, MessageListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Work-order titles open the same list as the fallback, but with type 3000 and a
            // different title extra.
            intent.putExtra("type", 3000);
            intent.putExtra("title", "服务");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MessageListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 1000);
            intent.putExtra("title", "通知");
            context.startActivity(intent);
        }
    }

    /**
     * Acts on a command bean once msgHandler's delay has passed, waking and unlocking the device
     * before any screen is started. CMD is compared case-insensitively for call, stop, accpetwatch
     * and stopwatch, but EventWarn must match exactly.
     */
    private void GoToActivity(Context context, JPushCall_Bean bean) {
        AppUtils.wakeUpAndUnlock(context);
        if (!"call".equalsIgnoreCase(bean.getCMD())) {
            if (bean.getCMD().toLowerCase().equals("stop")) {
                String deviceID = SharedPreferencesUtils.getDeviceId(context);
                // A stop is ignored when the stored device ID is non-empty and differs from the
                // bean's. For example, stored "A" with bean "B" returns here, while an empty
                // stored ID lets a stop from any device through.
                if (!deviceID.equals(bean.getDeviceID())&&!deviceID.equals("")) {
                    return;
                }
                // Closes every open VideoActivity, the same as a newer Stop does in
                // onNotifyMessageArrived.
                finishActivity();
                KLog.e("deviceId = " + bean.getDeviceID() + " ID = " + bean.getID() + " AppID = " + bean.getAppID());
                KLog.e("stop");
            } else if (bean.getCMD().toLowerCase().equals("accpetwatch")) {
                KLog.e("accpetwatch");
                mWatchListener.watch(bean.getStreamID());
            } else if (bean.getCMD().toLowerCase().equals("stopwatch")) {
                KLog.e("stopwatch");
                mWatchListener.stopWatch(bean.getStreamID());
            } else if (bean.getCMD().equals("EventWarn")) {
                // When JsonUtil.hasLower is true for the bean's string form, that string goes to
                // AppUtils.checkNewsIsLive; otherwise MainActivity is started.
                if (JsonUtil.hasLower(bean.toString())) {
                    AppUtils.checkNewsIsLive(context, bean.toString());
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        } else {
            // An incoming call is dropped while VideoActivity is already in the foreground, so the
            // screen that is open stays as it is.
            if (bean.getCMD().toLowerCase().equals("call") && AppUtils.isForeground(context, VideoActivity.class.getName())) {
                KLog.e("---------->当前正在通话");
                return;
            }
            KLog.d("" + bean.toString());
            if (bean.getCMD().toLowerCase().equals("call")) {
                KLog.e("call");
                // 超过 90 秒的呼叫不再弹出
                if ((bean.getSendTime() + 90 * 1000) <= System.currentTimeMillis()) {
                    KLog.d();
                    return;
                }
                // The send time is saved before the screen opens so a later Stop or stopwatch can
                // be compared with this call; only one sent after this time acts.
                SharePrefsUtil.getInstance().saveSendTime(bean.getSendTime());
                Intent intent = new Intent(context, VideoActivity.class);
                // The bean travels as the data extra, so JPushCall_Bean must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("data", bean);
                intent.putExtra("OverTime", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        KLog.e(TAG, "[onMessage] " + customMessage);
        // Custom messages, which show no notification, go straight to processCustomMessage.
        processCustomMessage(context, customMessage);
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        KLog.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The library puts the clicked button's extra under this key. Each known value is only
        // logged and triggers no further action.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            KLog.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra.equals("my_extra1")) {
            KLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            KLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            KLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            KLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    //收到通知时
    private NotificationMessage message;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        KLog.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        AppUtils.wakeUpAndUnlock(context);
        message = notificationMessage;
        String extra = notificationMessage.notificationExtras;
        // The notification is reported as opened as soon as it arrives, before its extras are
        // checked.
        JPushInterface.reportNotificationOpened(context, notificationMessage.msgId, (byte) 0);

        // Extras shorter than 20 characters are treated as carrying no command, and handling ends
        // here.
        if (extra.length() < 20) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extra);
            KLog.d("notificationExtras" + jsonObject.toString());

            // The command is JSON nested as a string under the CMD key, so JsonUtil parses it a
            // second time into a bean.
            String data = jsonObject.optString("CMD");
            bean = JsonUtil.fromJson(data, JPushCall_Bean.class);
            // When parsing into JPushCall_Bean gives null, a payload containing Stop is parsed
            // again as JpushStopBean. That stop closes VideoActivity only when its send time is
            // later than the one saved for the last call screen. For example, saved 5000 with stop
            // 6000 closes it, while an older stop at 4000 is ignored.
            if (bean == null) {
                if (data.contains("Stop")) {
                    JpushStopBean stopBean = JsonUtil.fromJson(data, JpushStopBean.class);
                    long time = SharePrefsUtil.getInstance().getSendTime();
                    long stopSendTime = stopBean.getSendTime();
                    KLog.d("呼叫时间" + time);
                    KLog.d("挂断时间" + stopSendTime);

                    if (time < stopSendTime) {
                        finishActivity();
                    }
                }
            } else {
                // Call and EventWarn, matched with exact case, are not acted on here. Message 1 is
                // posted for one second later, and msgHandler then passes the bean to
                // GoToActivity.
                if ("Call".equals(bean.getCMD()) || "EventWarn".equals(bean.getCMD())) {
                    msgHandler.sendEmptyMessageDelayed(1, 1 * 1000);
                } else if ("Stop".equals(bean.getCMD())) {
                    msgHandler.sendEmptyMessageDelayed(888, 1 * 1000);

                    long time = SharePrefsUtil.getInstance().getSendTime();
                    long stopSendTime = bean.getSendTime();
                    KLog.d("呼叫时间" + time);
                    KLog.d("挂断时间" + stopSendTime);

                    if (time < stopSendTime) {
                        finishActivity();
                    }
                    KLog.e("deviceId = " + bean.getDeviceID() + " ID = " + bean.getID() + " AppID = " + bean.getAppID());
                    KLog.e("stop");
                } else if (bean.getCMD().toLowerCase().equals("accpetwatch")) {
                    KLog.e("accpetwatch");
                    if (mWatchListener != null) {
                        mWatchListener.watch(bean.getStreamID());
                    }
                } else if (bean.getCMD().toLowerCase().equals("stopwatch")) {
                    KLog.e("stopwatch");
                    long time = SharePrefsUtil.getInstance().getSendTime();
                    long stopSendTime = bean.getSendTime();
                    KLog.d("呼叫时间" + time);
                    KLog.d("挂断时间" + stopSendTime);
                    // stopwatch is forwarded only when it was sent after the saved call time and a
                    // listener is registered.
                    if (time < stopSendTime && mWatchListener != null) {
                        mWatchListener.stopWatch(bean.getStreamID());
                    }
                } else if (bean.getCMD().equals("EventWarn")) {
                    if (JsonUtil.hasLower(bean.toString())) {
                        AppUtils.checkNewsIsLive(context, bean.toString());
                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans AppManager.activityStack and finishes every entry whose toString starts with the
     * VideoActivity class name. An Activity's default toString begins with its class name, which
     * is what this prefix test matches.
     */
    public void finishActivity() {
        for (int i = 0; i < AppManager.activityStack.size(); i++) {
            if (AppManager.activityStack.get(i).toString().startsWith("com.evbetra.intelligence.activity.VideoActivity")) {
                KLog.d("关闭视频界面");
                AppManager.activityStack.get(i).finish();
                KLog.e("finish");
            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        KLog.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        KLog.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        KLog.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        KLog.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag results go to TagAliasOperatorHelper before the library's default handling. The next
        // three callbacks follow the same pattern for tag checks, aliases and mobile numbers.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        KLog.d("收到消息++" + customMessage.message);
        KLog.d("收到消息++" + customMessage.extra);
        // The message is relayed only while MainActivity.isForeground is true; otherwise it is
        // only logged.
        if (MainActivity.isForeground) {
            String message = customMessage.message;
            String extras = customMessage.extra;
            Intent msgIntent = new Intent("com.evbetra.intelligence.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // Extras are attached only when they parse as a JSON object with at least one key.
            // With "{}" or malformed JSON, the broadcast still goes out with just the message.
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    /**
     * Because this field is static, one listener is shared by every receiver instance. Screens set
     * it with setmWatchListener and remove it with clearWatchListener.
     */
    public static WatchListener mWatchListener;

    public static void setmWatchListener(WatchListener watchListener) {
        mWatchListener = watchListener;
    }

    public static void clearWatchListener() {
        mWatchListener = null;
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        KLog.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }


    /**
     * Receives the stream ID carried by accpetwatch and stopwatch commands.
     */
    public interface WatchListener {
        void watch(String streamID);

        void stopWatch(String streamID);
    }
}
