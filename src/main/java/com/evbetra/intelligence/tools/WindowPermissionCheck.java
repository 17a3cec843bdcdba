/*
 * Handles the draw-over-other-apps permission in two steps. checkPermission returns true at once
 * when overlays are allowed. Otherwise it opens the system overlay settings for this package with
 * request code 0 and returns false. The activity must then pass its onActivityResult arguments to
 * the static onActivityResult here, which checks the permission again and reports the outcome to
 * the listener.
 */
package com.evbetra.intelligence.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

public class WindowPermissionCheck {

    /**
     * 检查权限
     *
     * @param activity activity
     * @return boolean
     */
    public static boolean checkPermission(Activity activity) {
        // Below API 23 the permission is granted at install time, so true is returned without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //Android6.0需要动态获取权限
            if (!Settings.canDrawOverlays(activity)) {
                Toast.makeText(activity, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 0);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 处理授权结果
     *
     * @param activity activity
     * @param code     requestCode
     * @param data     Intent
     */
    public static void onActivityResult(Activity activity, int code, int resultCode, Intent data, OnWindowPermissionListener listener) {
        if (code == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The settings screen's resultCode is not used; the permission itself is queried
                // again to decide between success and failure.
                if (!Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                    if (null != listener) {
                        listener.onFailure();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                    if (null != listener) {
                        listener.onSuccess();
                    }
                }
            } else {
                // Below API 23, any result with request code 0 counts as success.
                Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                if (null != listener) {
                    listener.onSuccess();
                }
            }
        }
    }

    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }

}
