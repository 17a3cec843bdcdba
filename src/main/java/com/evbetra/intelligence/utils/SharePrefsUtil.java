/*
 * Holds one process-wide instance bound to a SharedPreferences file, with string and int getters
 * and setters for user, token, banner, ringtone and code-timing values. init must run first: it
 * replaces the shared instance with one whose prefs and editor are set, and getInstance then
 * returns it. An instance made by getInstance before init has null prefs, so its accessors throw.
 * All setters share one editor and commit after each put, and exit clears every key in the file.
 */
package com.evbetra.intelligence.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.evbetra.intelligence.bean.BannerDataBean;
import com.evbetra.intelligence.jsonRequest.JsonUtil;

import java.util.ArrayList;

public class SharePrefsUtil {
    public Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefs_editor;
    /**
     * The shared instance. init overwrites it, so references obtained earlier keep pointing at the
     * old object.
     */
    private static SharePrefsUtil prefsUtil;

    public synchronized static SharePrefsUtil getInstance() {
        if (prefsUtil == null) {
            prefsUtil = new SharePrefsUtil();

        }

        return prefsUtil;
    }

    //初始化 全局context
    public static void init(Context context, String SP_SAVE, int spRemember) {
        // Each call creates a fresh instance rather than reusing the current one.
        prefsUtil = new SharePrefsUtil();
        prefsUtil.context = context;
        // SP_SAVE names the preferences file and spRemember is passed through as its Context mode.
        prefsUtil.prefs = prefsUtil.context.getSharedPreferences(SP_SAVE, spRemember);
        // The editor is created once here and reused by every setter below.
        prefsUtil.prefs_editor = prefsUtil.prefs.edit();//create editor

    }

    //保存用户名
    public void CommitUserName(String userName) {
        prefs_editor.putString("UserName", userName);
        // commit writes to disk on the calling thread before it returns, so the value is stored
        // once the method ends.
        prefs_editor.commit();
    }

    //获取用户名
    public String getUserName() {
        return prefs.getString("UserName", "");
    }


    //保存token
    public void CommitToken(String token) {
        prefs_editor.putString("token", token);
        prefs_editor.commit();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    //保存DeviceToken
    public void CommitDeviceToken(String DeviceToken) {
        prefs_editor.putString("DeviceToken", DeviceToken);
        prefs_editor.commit();
    }

    public String getDeviceToken() {
        return prefs.getString("DeviceToken", "");
    }

    //保存登录名
    public void CommitLoginName(String loginName) {
        prefs_editor.putString("loginName", loginName);
        prefs_editor.commit();
    }

    public String getLoginName() {
        return prefs.getString("loginName", "");
    }

    //保存账户名
    public void CommitMemberNo(String memberNo) {
        prefs_editor.putString("memberNo", memberNo);
        prefs_editor.commit();
    }

    public String getMemberNo() {
        return prefs.getString("memberNo", "");
    }

    //保存性别
    public void CommitSex(String sex) {
        prefs_editor.putString("sex", sex);
        prefs_editor.commit();
    }

    public String getSex() {
        return prefs.getString("sex", "");
    }

    //logo url
    public String getLogoUrl() {
        return prefs.getString("logo", "");
    }

    public void setLogoUrl(String url) {
        prefs_editor.putString("logo", url);
        prefs_editor.commit();
    }


    //设置alias
    public void setAlias(String alias) {
        prefs_editor.putString("userAlias", alias);
        prefs_editor.commit();
    }

    //获取alias
    public String getAlias() {
        return prefs.getString("userAlias", "");
    }


    public String getSysCommoNo() {
        return prefs.getString("SysCommoNo", "");
    }

    public void setSysCommoNo(String SysCommoNo) {
        prefs_editor.putString("SysCommoNo", SysCommoNo);
        prefs_editor.commit();
    }

    public String getCommoRelationAddress() {
        return prefs.getString("commoRelationAddress", "");
    }

    public void setCommoRelationAddress(String commoRelationAddress) {
        prefs_editor.putString("commoRelationAddress", commoRelationAddress);
        prefs_editor.commit();
    }


    public void saveLanguage(String mLanguage) {
        prefs_editor.putString("language", mLanguage);
        prefs_editor.commit();
    }

    public String getLanguage() {
        // An unset language falls back to "cn".
        return prefs.getString("language", "cn");
    }


    public void saveBanner(String s) {
        prefs_editor.putString("banner", s);
        prefs_editor.commit();
    }

    /**
     * Parses the stored JSON into BannerDataBean and collects the url of each body entry in order.
     * An empty store, a false result flag or a null body gives an empty list.
     */
    public ArrayList<String> getBanner() {
        String banner = prefs.getString("banner", "");
        ArrayList<String> list_banner = new ArrayList<>();
        if (!banner.isEmpty()) {
            BannerDataBean bannerDataBean = JsonUtil.getObjFromJson(banner, BannerDataBean.class);
            if (bannerDataBean.isResult() && bannerDataBean.getBody() != null) {
                for (int i = 0; i < bannerDataBean.getBody().size(); i++) {
                    list_banner.add(bannerDataBean.getBody().get(i).getUrl());
                }
            }

        }
        return list_banner;
    }

    public String getRingtoneUri() {
        // The string "no" comes back when no ringtone has been saved.
        return prefs.getString("RingtoneUri", "no");

    }

    public void saveRingtoneUri(Uri uri) {
        // A null uri throws here before anything is written.
        prefs_editor.putString("RingtoneUri", uri.toString());
        prefs_editor.commit();

    }

    //退出
    public void exit() {
        // Clears every key in this preferences file, including language and ringtone settings, not
        // only the login data.
        prefs_editor.clear();
        prefs_editor.commit();
    }

    public void saveCodeEffectiveTime(int effectiveTime) {
        prefs_editor.putInt("effectiveTime",effectiveTime);
        prefs_editor.commit();

    }

    public void saveTimeMinute(int minute) {

        prefs_editor.putInt("minute",minute);
        prefs_editor.commit();
    }

    public void saveCodeE(String code) {

        prefs_editor.putString("effectivecode",code);
        prefs_editor.commit();
    }

    public int getTimeMuinte(){
        // -1 marks a minute that was never saved.
        return prefs.getInt("minute",-1);
    }

    public int getCodeEffectiveTime(){
        return prefs.getInt("effectiveTime",0);
    }

    public String getEffectiveCode(){
        return prefs.getString("effectivecode","");
    }

}
