/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush.android, cn.jiguang), which no registry
 * serves. There is no push service behind it: a push reaches the app as a broadcast to the
 * subclass the app registers in its manifest, and onReceive turns it into the callbacks below.
 *
 * Intent format:
 *   action  cn.jpush.android.intent.RECEIVE_MESSAGE   (ACTION_RECEIVE_MESSAGE)
 *   extra   "kind" (String) picks the callback; the other extras are Strings unless noted:
 *     "message"               onMessage: CustomMessage from "message" and "extra"
 *     "notification_arrived"  onNotifyMessageArrived  \
 *     "notification_opened"   onNotifyMessageOpened    > NotificationMessage from "msgId",
 *     "notification_dismiss"  onNotifyMessageDismiss  /  "title" and "extra"
 *     "multi_action"          onMultiActionClicked: gets the intent itself
 *     "register"              onRegister: "registrationId"
 *     "connected"             onConnected: "connected" (boolean)
 *     "alias_result"          onAliasOperatorResult         \
 *     "tag_result"            onTagOperatorResult            > JPushMessage from
 *     "check_tag_result"      onCheckTagOperatorResult       > "errorCode" (int)
 *     "mobile_number_result"  onMobileNumberOperatorResult  /
 *   Other actions and kinds are ignored.
 *
 * Example (adb): am broadcast -a cn.jpush.android.intent.RECEIVE_MESSAGE
 *   -n <package>/<receiver> --es kind notification_arrived --es msgId 1 --es title <title>
 *   --es extra '{"CMD":"..."}'
 *
 * The tests hand the pushes the server stand-in queues for a phone (Server.pushes) to the app this
 * way with com.evbetra.intelligence.PushRelay (arrived, then opened when the user taps).
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra("kind");
        if (kind == null) {
            return;
        }
        switch (kind) {
            case "message":
                CustomMessage customMessage = new CustomMessage();
                customMessage.message = intent.getStringExtra("message");
                customMessage.extra = intent.getStringExtra("extra");
                onMessage(context, customMessage);
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismiss":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "register":
                onRegister(context, intent.getStringExtra("registrationId"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case "alias_result":
                onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra("errorCode", 0)));
                break;
            case "tag_result":
                onTagOperatorResult(context, new JPushMessage(intent.getIntExtra("errorCode", 0)));
                break;
            case "check_tag_result":
                onCheckTagOperatorResult(context, new JPushMessage(intent.getIntExtra("errorCode", 0)));
                break;
            case "mobile_number_result":
                onMobileNumberOperatorResult(context, new JPushMessage(intent.getIntExtra("errorCode", 0)));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("msgId");
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationExtras = intent.getStringExtra("extra");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    /** Never called: the stand-in has no commands. */
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** Never called: the stand-in does not check notification settings. */
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
