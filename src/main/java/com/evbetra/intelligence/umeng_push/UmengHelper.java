/*
 * Configures the push SDK for the app context and routes what arrives. init fetches the
 * NotificationManager, enables logging, registers the device and broadcasts UPDATE_STATUS_ACTION
 * whatever the outcome, then installs a message handler and a notification-click handler. Each
 * incoming notification also makes the handler post the app's own notification, opening
 * VideoActivity, through sendTenNotifications, which relies on the manager init stored. Clicks
 * with a custom action launch VideoActivity explicitly; other click types go to the SDK defaults
 * after logging. One shared instance comes from getInstance, and static helpers report app start
 * and set a per-user alias.
 */
package com.evbetra.intelligence.umeng_push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.tools.KLog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.UmengMessageDeviceConfig;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * Umeng推送工具类
 */

public class UmengHelper {


    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";
    private static UmengHelper mUmengHelper;

    /**
     * Creates the single instance on the first call and returns that same object afterwards; init
     * is not called here, so callers must call it themselves before messages arrive.
     */
    public static UmengHelper getInstance() {
        if (mUmengHelper == null) {
            mUmengHelper = new UmengHelper();
        }
        return mUmengHelper;
    }

    public void init() {
        // Stored before any handler is installed because sendTenNotifications posts through it; a
        // notification handled before init would find this field null.
        mNotificationManager = (NotificationManager) MyApplication.getAppContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
        PushAgent mPushAgent = PushAgent.getInstance(MyApplication.getAppContext()); //初始化配置信息
        //初始化Log调试
        UMConfigure.setLogEnabled(true);
        mPushAgent.setNotificationPlaySound(1);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                KLog.d("onSuccess: deviceToken----" + deviceToken);
                // The same broadcast is sent on success and on failure, so a receiver of
                // UPDATE_STATUS_ACTION learns only that registration finished, not how it ended.
                MyApplication.getAppContext().sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }

            @Override
            public void onFailure(String s, String s1) {
                KLog.d("onFailure: ---" + s + "     s1--" + s1);
                MyApplication.getAppContext().sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }
        });

        UMConfigure.init(MyApplication.getAppContext(), "", "", UMConfigure.DEVICE_TYPE_PHONE, "");//设置AppKey

        setMessageHandler();
        setNotificationClickHandler();
    }

    /**
     * 设置启动感知
     */
    public static void startPushAgent() {
        // Works on the SDK instance for the app context, so it can be called without holding an
        // UmengHelper.
        PushAgent.getInstance(MyApplication.getAppContext()).onAppStart();
    }

    /**
     * 设置别名
     */
    private static String USER_ALIAS_KEY = "WEIC_ALIAS";
    private static String USER_ALIAS_VALUE = "userId_";

    /**
     * Binds the user to the device as alias USER_ALIAS_VALUE + id under type USER_ALIAS_KEY; for
     * id 42 the alias is userId_42. The callback only logs the success flag and the returned
     * message.
     */
    public static void setUserAlias(long id) {
        PushAgent.getInstance(MyApplication.getAppContext()).addAlias(USER_ALIAS_VALUE + id, USER_ALIAS_KEY, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                KLog.d("设置别名" + b + "     别名--" + s);
            }
        });
    }

    public static void delUserAlias() {
    }


    private NotificationManager mNotificationManager;

    public static String BID_TAG = "bid";
    public static String LOGING_TAG = "log_on";

    /**
     * Replaces the SDK's message handler for the app; custom messages are only tracked, and
     * notification messages keep the SDK's default handling through super.
     */
    public void setMessageHandler() {
        UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                KLog.e("dealWithCustomAction msg=" + msg.toString() + ", msg.custom=" + msg.text);
                // Runs trackMsgClick on the main looper of the given context, after this callback
                // has returned.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        UTrack.getInstance(MyApplication.getAppContext()).trackMsgClick(msg);
                    }
                });
            }


            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);

            }


            @Override
            public Notification getNotification(Context context, UMessage msg) {
                KLog.e("dealWithCustomAction msg=" + msg.toString() + ", msg.custom=" + msg.text);
                String timeTag = "";
                // timeTag takes the weic extra when extras exist and stays empty otherwise.
                Map<String, String> extra = msg.extra;
                if (extra != null) {
                    timeTag = extra.get("weic");
                }
                // Every call posts the app's own notification first, before the switch below picks
                // the notification returned to the SDK.
                UmengHelper.this.sendTenNotifications(msg, context);

                // builder_id 1 returns a Notification with only its small icon set. Every other id
                // falls back to the SDK default.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        builder.setSmallIcon(R.mipmap.ic_launcher);

                        Notification myNotification = builder.build();

                        return myNotification;
                    default:
                        //默认为0，若填写的builder_id并不存在，也使用默认。
                        return super.getNotification(context, msg);
                }
            }
        };
        PushAgent.getInstance(MyApplication.getAppContext()).setMessageHandler(umengMessageHandler);

    }


    //发送通知
    private void sendTenNotifications(UMessage msg, Context context) {

        // The tap target is VideoActivity by class name; FLAG_ACTIVITY_NEW_TASK lets the activity
        // start from a non-activity context.
        Intent intent = new Intent();  //Itent就是我们要发送的内容
        intent.setClassName(context, "com.evbetra.intelligence.activity.VideoActivity");
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.setFlags(flags);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(MyApplication.getAppContext())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text)
                        .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));

        // The fixed id 1 means each new push replaces the notification posted for the previous one
        // rather than adding another.
        mNotificationManager.notify(1, mBuilder.build());
    }


    /**
     * Logs every click type; only a custom action is handled here, by launching VideoActivity,
     * while launchApp, openUrl and openActivity defer to the SDK after logging.
     */
    public void setNotificationClickHandler() {


        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                KLog.e("dealWithCustomAction msg=" + msg.toString() + ", msg.custom=" + msg.custom);
                UmengHelper.this.startActivity(context);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                KLog.e("launchApp msg=" + msg.toString() + ", msg.custom=" + msg.custom);
                String timeTag = "";
                Map<String, String> extra = msg.extra;
                if (extra != null) {
                    timeTag = extra.get("weic");
                }
                super.launchApp(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                KLog.e("openUrl msg=" + msg.toString() + ", msg.custom=" + msg.custom);
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                // Logs the message, then super opens the activity.
                KLog.e("openActivity msg=" + msg.toString() + ", msg.custom=" + msg.custom);
                super.openActivity(context, msg);

            }
        };
        PushAgent.getInstance(MyApplication.getAppContext()).setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Combines an explicit VideoActivity component with MAIN/LAUNCHER; NEW_TASK allows starting
     * from the click callback's context, and RESET_TASK_IF_NEEDED brings an existing task back to
     * its root state when relaunched.
     */
    private void startActivity(Context context) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ComponentName cn = new ComponentName("com.evbetra.intelligence", "com.evbetra.intelligence.activity.VideoActivity");
        intent.setComponent(cn);
        context.startActivity(intent);
    }

    /**
     * Logs the package name, the registration id, a fixed SDK version string and the app's version
     * code and name as one multi-line entry.
     */
    private void getAppInfo() {
        String pkgName = MyApplication.getAppContext().getPackageName();
        String info = String.format("DeviceToken:%s\nSdkVersion:%s\nAppVersionCode:%s\nAppVersionName:%s",
                PushAgent.getInstance(MyApplication.getAppContext()).getRegistrationId(),
                "6.0.1",
                UmengMessageDeviceConfig.getAppVersionCode(MyApplication.getAppContext()),
                UmengMessageDeviceConfig.getAppVersionName(MyApplication.getAppContext()));
        KLog.d("应用包名:" + pkgName + "\n" + info);
    }

}
