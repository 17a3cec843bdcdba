/*
 * Static helpers that each read or write one value in its own small SharedPreferences file, taking
 * a Context each time instead of using the SharePrefsUtil singleton. Writes use apply, which
 * updates memory at once and saves to disk in the background. The log and face URL entries are
 * keyed by the login name from SharePrefsUtil. They therefore need its init to have run, and they
 * keep a separate value for each logged-in user.
 */
package com.evbetra.intelligence.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class SharedPreferencesUtils {



    // 存储语言
    public static void saveLanguage(Context context, String Language) {

        SharedPreferences.Editor editor = context.getSharedPreferences("WisdomMedicalLanguage", Context.MODE_PRIVATE).edit();
        editor.putString("languageMC", Language);
        editor.apply();
    }

    // 取得之前存在的语言
    public static String getLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("WisdomMedicalLanguage", Context.MODE_PRIVATE);
        // A single space, not an empty string, is returned when no language was saved; getDeviceId
        // uses the same default.
        return sharedPreferences.getString("languageMC", " ");
    }



    //存储设备id
    public static void saveDeviceId(Context context, String deviceid) {
        SharedPreferences.Editor editor = context.getSharedPreferences("spDeviceId", Context.MODE_PRIVATE).edit();
        editor.putString("spDeviceId", deviceid);
        editor.apply();
    }

    //取得设备id
    public static String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("spDeviceId", Context.MODE_PRIVATE);
        return sharedPreferences.getString("spDeviceId", " ");
    }


    public static void saveBitMap(Context context,Bitmap bitmaps) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmaps.compress(Bitmap.CompressFormat.PNG, 100, baos);
        baos.toByteArray();
        SharedPreferences.Editor editor = context.getSharedPreferences("facebitmap", Context.MODE_PRIVATE).edit();
        editor.apply();
    }




    public static void CommitDeviceToken(Context context,String user_str) {

        // This DeviceToken lives in a file of its own, separate from the DeviceToken key written
        // by SharePrefsUtil.CommitDeviceToken.
        SharedPreferences.Editor editor = context.getSharedPreferences("DeviceToken", Context.MODE_PRIVATE).edit();
        editor.putString("DeviceToken", user_str);
        editor.apply();
    }

    public static String getDeviceToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceToken", Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeviceToken", "");
    }


    public static void setLogUrl(Context context,String loturl) {
        SharedPreferences.Editor editor = context.getSharedPreferences("LOGURL", Context.MODE_PRIVATE).edit();
        String loginName = SharePrefsUtil.getInstance().getLoginName();
        // The key is the login name followed by LogUrl, so login u1 stores under u1LogUrl, and
        // with no login saved the key is just LogUrl.
        editor.putString(loginName+"LogUrl", loturl);
        editor.apply();
    }
    public static String getLogUrl(Context context) {
        String loginName = SharePrefsUtil.getInstance().getLoginName();
        SharedPreferences sharedPreferences = context.getSharedPreferences("LOGURL", Context.MODE_PRIVATE);
        // The value is found only under the same login name it was written with; otherwise the
        // empty default comes back.
        return sharedPreferences.getString(loginName+"LogUrl", "");
    }

    public static void setFaceUrl(Context context,String faceu) {
        SharedPreferences.Editor editor = context.getSharedPreferences("FACEURL", Context.MODE_PRIVATE).edit();
        String loginName = SharePrefsUtil.getInstance().getLoginName();
        // Uses the same per-login scheme as the log URL, with FaceUrl as the suffix in the FACEURL
        // file.
        editor.putString(loginName+"FaceUrl", faceu);
        editor.apply();
    }
    public static String getFaceUrl(Context context) {
        String loginName = SharePrefsUtil.getInstance().getLoginName();
        SharedPreferences sharedPreferences = context.getSharedPreferences("FACEURL", Context.MODE_PRIVATE);
        return sharedPreferences.getString(loginName+"FaceUrl", "");
    }

}
