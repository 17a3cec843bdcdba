/*
 * Confirms a call in an AlertDialog that shows the number, and starts the call only from the
 * positive button.
 */
package com.evbetra.intelligence.utils_cs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话：先弹框确认，确认后直接拨号（需要CALL_PHONE权限，由调用者先检查）
 */
public class CallPhoneUtils {

    public static void ShowTelPhone(Activity activity, String phone, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(phone)
                .setPositiveButton("呼叫", (dialog, which) -> {
                    // ACTION_CALL dials without opening the dialer first; the number is appended
                    // after tel: unchanged.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
