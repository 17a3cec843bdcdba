/*
 * Keeps a static stack of live activities so callers can finish the newest one, every one of a
 * given class, or all of them. The one AppManager instance is created lazily by getAppManager, and
 * the stack is a public static field shared by every caller. addActivity and finishActivity()
 * first drop entries that are already finishing, so the pop reaches an activity still running.
 */
package com.evbetra.intelligence.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理：BaseActivity创建时入栈，用于关闭当前/指定/全部Activity
 */
public class AppManager {

    public static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        removeFinishedActivities();
        activityStack.add(activity);
    }

    private void removeFinishedActivities() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
    }

    /**
     * 结束当前Activity（最后入栈的）
     */
    public void finishActivity() {
        removeFinishedActivities();
        if (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        List<Activity> finished = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finished.add(activity);
                activity.finish();
            }
        }
        // Removal waits until after the loop because changing the Stack while the for-each walks
        // it would throw ConcurrentModificationException.
        activityStack.removeAll(finished);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
