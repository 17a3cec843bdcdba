/*
 * Static helpers for device details and for bringing the app forward when an alarm message
 * arrives. wakeUpAndUnlock turns the screen on and dismisses the keyguard. isForeground and
 * appExist inspect the running tasks and processes. checkNewsIsLive relies on appExist to choose
 * between opening the message screen directly and relaunching the app with the message attached.
 */
package com.evbetra.intelligence.tools;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.evbetra.intelligence.activity.NewsActivity;

import java.util.List;

public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    // 手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    // 手机厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 点亮屏幕并解除锁屏，来电推送时调用
     */
    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock switch the screen on, not just keep it
        // on.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "intelligence:bright");
        // 10秒后自动释放
        wakeLock.acquire(10000);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard lock is disabled but not kept in a field, so nothing here re-enables the
        // keyguard later.
        km.newKeyguardLock("unLock").disableKeyguard();
    }

    /**
     * 判断某个Activity是否在前台（栈顶）
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task's top activity is compared, using its fully qualified class name, so a
        // simple class name without its package never matches.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            return cpn != null && className.equals(cpn.getClassName());
        }
        return false;
    }

    /**
     * 判断App进程是否存在
     */
    public static boolean appExist(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // A process matches only when its name equals the package name exactly, so a
                // separate process such as 'pkg:push' does not count.
                if (packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 报警消息：进程还在时直接打开消息界面；进程已被杀死时先启动App，并把消息放在"msg"里传给启动的Activity
     */
    public static void checkNewsIsLive(Context context, String cmd) {
        // Starting an activity from a context that may not be an activity needs
        // FLAG_ACTIVITY_NEW_TASK. NewsActivity receives the int extra type = 1.
        if (appExist(context, context.getPackageName())) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK together with RESET_TASK_IF_NEEDED brings the app's task up in its starting
            // state, the same way a launcher tap does.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putString("cmd", cmd);
            bundle.putString("type", "EventWarn");
            // The two branches carry the message differently. This branch puts a Bundle extra
            // holding the string cmd and the string type "EventWarn". The other branch puts only
            // an int extra type directly on the intent.
            launchIntent.putExtra("msg", bundle);
            context.startActivity(launchIntent);
        }
    }
}
