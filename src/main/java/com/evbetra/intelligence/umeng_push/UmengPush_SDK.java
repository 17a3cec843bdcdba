/*
 * Sets up the push SDK and vendor push channels for one context, then turns pushes into
 * navigation: opening a call screen, closing the video screen, starting or stopping a watch
 * stream, or showing an event page. Message and click callbacks store the push in UMessageTo and
 * post code 1 to msgHandler, at once or after three seconds, and its handler calls GoToActivity
 * and wakes the screen. GoToActivity parses a CMD JSON nested in the push extras and branches on
 * its command. initUmengSDK must run before custom pushes arrive, since it creates the main-thread
 * handler their callback posts to.
 */
package com.evbetra.intelligence.umeng_push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.activity.MipushTestActivity;
import com.evbetra.intelligence.activity.NewsActivity;
import com.evbetra.intelligence.activity.VideoActivity;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.entity.ReceiveData;
import com.evbetra.intelligence.tools.AppUtils;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharedPreferencesUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Field;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengPush_SDK {

    private Context mContext = null;
    private Handler handler = null;
    public final static String UPDATE_STATUS_ACTION = "com.evbetra.intelligence.action.UPDATE_STATUS";
    /**
     * Static, so one listener serves all instances; it must be set through setmWatchListener
     * before an accpetwatch or stopwatch push, otherwise GoToActivity throws and its catch
     * swallows the error.
     */
    public static WatchListener mWatchListener;

    /**
     * The push handed to GoToActivity; each callback overwrites it, so when two pushes land inside
     * the delay window both pending runs act on the later one.
     */
    private UMessage UMessageTo = null;
    /**
     * new Handler() binds to the Looper of the thread that constructs this object, so
     * UmengPush_SDK must be built on a looper thread such as the main thread.
     */
    private Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Queues code 888 two minutes ahead (1000 * 60 * 2 = 120000 ms); handleMessage
                // acts only on code 1, so other codes fall through to super.
                msgHandler.sendEmptyMessageDelayed(888, (1000 * 60 * 2));
                GoToActivity(mContext, UMessageTo);
                // GoToActivity already wakes the screen first; this call repeats the wake and
                // keyguard dismissal after navigation.
                wakeUpAndUnlock(mContext);
            }
            super.handleMessage(msg);
        }
    };

    public UmengPush_SDK(Context context) {
        mContext = context;
    }

    public static void setmWatchListener(WatchListener mWatchListener) {
        UmengPush_SDK.mWatchListener = mWatchListener;
    }

    public void initUmengSDK() {
        KLog.d();
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        //打印当前类的所有属性
        try {
            // Reflection here only logs each declared field name and type of UMConfigure; if the
            // class is not found the stack trace is printed and init continues.
            Class<?> demo = Class.forName("com.umeng.commonsdk.UMConfigure");
            Field[] fields = demo.getDeclaredFields();
            for (Field field : fields) {
                KLog.e("xxxxxx", "ff=" + field.getName() + "   " + field.getType().getName());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        initUpush();
        UMConfigure.setProcessEvent(true);//支持多进程打点
        KLog.d("当前友盟初始化状态" + UMConfigure.getInitStatus());
    }

    private void initUpush() {
        KLog.d();
        final PushAgent mPushAgent = PushAgent.getInstance(mContext);
        // Created on the main looper and used by dealWithCustomMessage, so custom messages can
        // only be handled after initUpush has run.
        handler = new Handler(Looper.getMainLooper());

        mPushAgent.setNotificationPlaySound(1);//通知声音
        mPushAgent.setNotificationPlayLights(1);//通知灯光

        //5.处理数据透传消息的展示
        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {

                //调用super，会展示通知，不调用super，则不展示通知。
                try {
                    // Expects extra.CMD to hold JSON text that is parsed a second time, e.g. a CMD
                    // holding the text {"CMD":"Call"} yields inner command Call; a missing extra
                    // or non-JSON CMD throws JSONException, which is caught so the scheduling
                    // below still runs.
                    JSONObject jsonObject = msg.getRaw();
                    KLog.d("getRawString" + jsonObject.toString());
                    jsonObject = jsonObject.getJSONObject("extra");//获取extra下的字段
                    String CMD = jsonObject.optString("CMD");//获取CMD字段
                    jsonObject = new JSONObject(CMD);
                    // Only Call and EventWarn, matched case-sensitively, reach super and show a
                    // notification; Stop closes the video screen, and any other command shows
                    // nothing.
                    if ("Call".equals(jsonObject.optString("CMD")) || "EventWarn".equals(jsonObject.optString("CMD"))) {
                        super.dealWithNotificationMessage(context, msg);
                    } else if ("Stop".equals(jsonObject.optString("CMD"))) {
                        finishActivity();//收到挂断的消息，关闭当前界面
                        msgHandler.sendEmptyMessageDelayed(888, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                KLog.d(msg.getRaw().toString());
                UMessageTo = msg;
                // Whatever the command, the push is stored and GoToActivity runs three seconds
                // later through code 1, so even Stop pushes are processed again there.
                msgHandler.sendEmptyMessageDelayed(1, 3000);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {

                // Runs on the main thread: tracks the click, stores the push, triggers
                // GoToActivity at once through code 1 and shows the custom payload in a toast.
                handler.post(() -> {
                    //自定义消息的点击统计
                    UTrack.getInstance(mContext.getApplicationContext()).trackMsgClick(msg);
                    UMessageTo = msg;
                    msgHandler.sendEmptyMessage(1);
                    //自定义消息
                    Toast.makeText(context, "自定义消息:" + msg.custom, Toast.LENGTH_SHORT).show();
                    KLog.e("自定义消息:" + msg.custom);
                });
            }
        });
        //6.通知点击处理

        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                // After the SDK opens its activity, navigation waits three seconds like a
                // notification message; a custom action below runs it with no delay.
                super.openActivity(context, msg);
                UMessageTo = msg;
                msgHandler.sendEmptyMessageDelayed(1, 3000);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                KLog.d();
                UMessageTo = msg;
                msgHandler.sendEmptyMessage(1);
            }
        });
        KLog.d("当前PushCheck" + mPushAgent.isPushCheck());

        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                KLog.i("device token: " + deviceToken);
                // Only a non-empty token is persisted, but the status broadcast goes out on
                // success and failure alike.
                if (!deviceToken.isEmpty()) {
                    SharedPreferencesUtils.CommitDeviceToken(mContext, deviceToken);
                }
                mContext.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }

            @Override
            public void onFailure(String s, String s1) {
                KLog.i("register failed: " + s + " " + s1);
                mContext.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }
        });

// 华为通道注册
        HuaWeiRegister.register(MyApplication.getAppContext());
// vivo通道注册
        VivoRegister.register(mContext);
//小米通道注册
        MiPushRegistar.register(mContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
//oppo通道注册
        OppoRegister.register(mContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        // Called last, after the handlers, the registration and the vendor channel registrations
        // above are in place.
        mPushAgent.onAppStart();

    }

    /**
     * Walks every running process and returns the name of the one whose pid matches this process;
     * an empty string comes back when none matches.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }

        return processName;
    }

    /**
     * Wakes the screen, reads the nested CMD JSON as dealWithNotificationMessage does, and returns
     * early when the inner CMD is empty or when a call arrives while VideoActivity is in front.
     * call, stop, accpetwatch and stopwatch are compared lower-cased, EventWarn exactly. Any
     * exception, including a null extra from optJSONObject, is caught and only printed.
     */
    private void GoToActivity(Context context, UMessage msg) {
        //唤醒手机
        wakeUpAndUnlock(context);
        try {
            JSONObject jsonObject = msg.getRaw();
            jsonObject = jsonObject.optJSONObject("extra");//获取extra下的字段
            String CMD = jsonObject.optString("CMD");//获取CMD字段
            jsonObject = new JSONObject(CMD);
            KLog.d("getCMDString" + jsonObject.toString());
            if ("".equals(jsonObject.optString("CMD"))) {
                return;
            }
            // The same CMD text is mapped onto ReceiveData, whose getters drive the branches
            // below.
            ReceiveData receiveData = JsonUtil.getObjFromJson(CMD, ReceiveData.class);
            if (receiveData.getCMD().toLowerCase().equals("call") && isForeground(context, VideoActivity.class.getName())) {
                KLog.e("---------->当前正在通话");
                return;
            }
            KLog.d("" + receiveData.toString());
            if (receiveData.getCMD().toLowerCase().equals("call")) {
                KLog.e("call");
                // When JsonUtil.hasLower reports true, the inner JSON goes to checkIsLive;
                // otherwise only MainActivity opens, kept out of the recents list.
                if (JsonUtil.hasLower(jsonObject.toString())) {
                    checkIsLive(context, jsonObject.toString());
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(intent);

                }
            } else if (receiveData.getCMD().toLowerCase().equals("stop")) {
                // Closes the video screen only if the stored device id equals the push's device id
                // or the stored id is empty.
                if (SharedPreferencesUtils.getDeviceId(mContext).equals(receiveData.getDeviceID()) ||
                        SharedPreferencesUtils.getDeviceId(mContext).equals("")) {
                    finishActivity();
                    KLog.e("deviceId = " + receiveData.getDeviceID() + " ID = " + receiveData.getID() + " AppID = " + receiveData.getAppID());
                    KLog.e("stop");
                }
            } else if (receiveData.getCMD().toLowerCase().equals("accpetwatch")) {
                KLog.e("accpetwatch");
                mWatchListener.watch(receiveData.getRTSPV());
            } else if (receiveData.getCMD().toLowerCase().equals("stopwatch")) {
                KLog.e("stopwatch");
                mWatchListener.stopWatch(receiveData.getRTSPV());
            } else if (receiveData.getCMD().equals("EventWarn")) {
                if (JsonUtil.hasLower(jsonObject.toString())) {
                    checkNewsIsLive(context, jsonObject.toString());
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans AppManager.activityStack and finishes entries whose toString begins with the
     * VideoActivity class name, which Object.toString gives as ClassName@hash unless overridden.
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

    private static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) yields at most the top task, so only its top activity is checked;
        // contains lets the full class name match.
        for (ActivityManager.RunningTaskInfo info : am.getRunningTasks(1)) {
            // 比较完整类名，短类名不包含包名
            if (info.topActivity.getClassName().contains(className)) {
                return true;
            }
        }

        return false;
    }

    public void wakeUpAndUnlock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //屏幕状态
        boolean isScreenOn = powerManager.isScreenOn();
        KLog.d("screenOn: " + isScreenOn);
        // When the screen is off, acquiring a bright wake lock with ACQUIRE_CAUSES_WAKEUP turns it
        // on; the lock is released right away, leaving the screen timeout to the system.
        if (!isScreenOn) {
            /**
             * tag – A tag that will appear when debugging messages in the system
             * (such as with adb shell dumpsys power). Displaying the tag for all wakelocks
             * can help identify which apps hold wakelocks.
             */
            final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wakeLock.acquire(10000);
            wakeLock.release();
        }

        //屏幕是否锁住
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Disables the keyguard through KeyguardLock whether or not the screen was off.
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
        keyguardLock.disableKeyguard();
    }

    /**
     * Window flags that show the activity over the lock screen, dismiss the keyguard, turn the
     * screen on and keep it on while the window is visible.
     */
    private void unLockScreen(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD /**解锁*/
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED  /**一直显示不隐藏*/
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON /**点亮屏幕*/
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON /**屏幕常亮*/
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON); /**如果屏幕被锁，也能接收有用的短信电话等提醒*/

    }

    /**
     * 判断是否锁屏
     */
    public static boolean iSLock(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * 判断App进程是否存在
     *
     * @param cmd
     */
    private void checkNewsIsLive(Context context, String cmd) {

        // When AppUtils.appExist is true, NewsActivity opens with int extra type 1; otherwise the
        // package's launch intent carries a bundle under msg with the CMD JSON and type EventWarn,
        // so the launched activity can act on it.
        if (AppUtils.appExist(mContext, "com.evbetra.intelligence")) //判断App进程是否存在
        {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("type", 1);
            context.startActivity(intent);
        } else //如果app进程已经被杀死，先重新启动app，并把消息传给启动的Activity
        {
            KLog.i("NotificationReceiver", "the app process is dead");

            //取出包名为packageName的应用信息,并做为参数，新建一个intent
            Intent launchintent = context.getPackageManager().getLaunchIntentForPackage("com.evbetra.intelligence");
            launchintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putString("cmd", cmd);
            bundle.putString("type", "EventWarn");
            launchintent.putExtra("msg", bundle);
            context.startActivity(launchintent);
        }
    }

    private void checkIsLive(Context context, String cmd) {
        if (AppUtils.appExist(mContext, "com.evbetra.intelligence")) //判断App进程是否存在
        {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            KLog.i("NotificationReceiver", "the app process is alive");
            KLog.e("---------->去通话界面");
            Intent pushIntent = new Intent(context, MipushTestActivity.class);
            pushIntent.putExtra("cmd", cmd);
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // startActivities places MainActivity beneath MipushTestActivity, which receives the
            // CMD JSON as extra cmd, so backing out of the call screen lands on MainActivity.
            context.startActivities(new Intent[]{intent, pushIntent});
        } else //如果app进程已经被杀死，先重新启动app，并把消息传给启动的Activity
        {
            KLog.i("NotificationReceiver", "the app process is dead");

            //取出包名为packageName的应用信息,并做为参数，新建一个intent
            Intent launchintent = context.getPackageManager().getLaunchIntentForPackage("com.evbetra.intelligence");
            launchintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putString("cmd", cmd);
            bundle.putString("type", "call");
            launchintent.putExtra("msg", bundle);
            // Same fallback as checkNewsIsLive, but with type call in the msg bundle.
            context.startActivity(launchintent);
        }
    }

    /**
     * Implemented outside this class to start or stop viewing the stream named by the push's RTSPV
     * value.
     */
    public interface WatchListener {
        void watch(String srcId);

        void stopWatch(String srcId);
    }
}
