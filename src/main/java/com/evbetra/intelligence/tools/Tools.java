/*
 * Static helpers for the app's own version and for a photo-source popup. getVersion and
 * getVersion2 both use getPackageInfo, which looks up this package and returns null if the lookup
 * throws. initPicturePopupWindow inflates the popup and wires all three buttons to one listener;
 * showing and dismissing are left to the caller.
 */
package com.evbetra.intelligence.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;

public class Tools {

    /**
     * 版本号（versionCode），取不到时返回null
     */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is an int turned into text; for example, 12 becomes "12".
        return info == null ? null : String.valueOf(info.versionCode);
    }

    /**
     * 版本名（versionName），取不到时返回null
     */
    public static String getVersion2(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拍照/相册/取消 的底部弹窗，三个按钮都交给listener处理，由调用者决定显示位置
     */
    public static PopupWindow initPicturePopupWindow(Context context, OnMultiClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_modify_headimg, null, false);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);
        // One listener serves all three buttons, so it must tell them apart by view id. None of
        // the buttons dismisses the popup here.
        view.findViewById(R.id.pop_photo_bt).setOnClickListener(listener);
        view.findViewById(R.id.pop_picture_bt).setOnClickListener(listener);
        view.findViewById(R.id.pop_cancel_bt).setOnClickListener(listener);
        return popupWindow;
    }
}
