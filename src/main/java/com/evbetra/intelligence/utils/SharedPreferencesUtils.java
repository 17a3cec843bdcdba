/*
 * Static helpers that read and write single values in small named preferences files, one file per
 * concern, opened in private mode on each call. Writers use apply, which updates the in-memory
 * values at once and writes to disk in the background, so a read right after a save sees the new
 * value. Language and device id default to a single space when unset, and the device token to an
 * empty string.
 */
package com.evbetra.intelligence.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class SharedPreferencesUtils {

    public static void saveLanguage(Context mContext, String Language) {
        SharedPreferences sharedPreferences =
               mContext.getSharedPreferences("WisdomMedicalLanguage", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("languageMC", Language);
        editor.apply();
    }

    public static String getLanguage(Context mContext) {
        SharedPreferences sharedPreferences =
                mContext.getSharedPreferences("WisdomMedicalLanguage", mContext.MODE_PRIVATE);
        // The default is a single space, not an empty string, so an isEmpty check does not detect
        // an unset language.
        return sharedPreferences.getString("languageMC", " ");
    }

    public static void saveDeviceId(Context mContext, String DeviceId) {
        SharedPreferences sharedPreferences =
                mContext.getSharedPreferences("spDeviceId", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("spDeviceId", DeviceId);
        editor.apply();
    }

    public static String getDeviceId(Context mContext) {
        SharedPreferences sharedPreferences =
                mContext.getSharedPreferences("spDeviceId", mContext.MODE_PRIVATE);
        return sharedPreferences.getString("spDeviceId", " ");
    }



    public static void saveBitMap(Context mContext, Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the encoded bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        SharedPreferences sharedPreferences =
                mContext.getSharedPreferences("facebitmap", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.apply();
    }


    //保存token
    public static void CommitDeviceToken(Context mContext,String token) {
        SharedPreferences sharedPreferences =
                mContext.getSharedPreferences("DeviceToken", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DeviceToken", token);
        editor.apply();
    }

    public static String getDeviceToken(Context mContext) {
        SharedPreferences sharedPreferences =
                mContext.getSharedPreferences("DeviceToken", mContext.MODE_PRIVATE);
        return sharedPreferences.getString("DeviceToken", "");
    }

}
