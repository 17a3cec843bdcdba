/*
 * Opens the system details screen of this app, so the user can change its settings there by hand.
 */
package com.evbetra.intelligence.utils_cs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 自启动设置：打开本应用的系统设置页，由用户自己开启
 */
public class AutoStartUtil {

    public static void openStart(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme plus this package name picks which app's page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
