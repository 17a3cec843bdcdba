/*
 * Checks runtime permissions against the application context taken at construction, so the checker
 * does not hold on to an activity.
 */
package com.evbetra.intelligence.tools;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 检查权限的工具类
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    // 判断权限集合，有一个没有授予就返回true
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            // Stops at the first denied permission. With no arguments the loop never runs and
            // false is returned, meaning nothing is missing.
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
