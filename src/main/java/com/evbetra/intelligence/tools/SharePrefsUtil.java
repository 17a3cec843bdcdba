/*
 * Keeps the app's user and settings values in one SharedPreferences file through a process-wide
 * singleton. init opens the named file and stores a single Editor. Each save method puts one key
 * on that shared Editor and commits it synchronously, while each getter reads with a fixed
 * default. init must run before any other call, because getInstance alone creates an instance
 * whose prefs and editor are null. exit wipes the file but carries a few values across the wipe,
 * and getBanner turns stored JSON into a list of image URLs.
 */
package com.evbetra.intelligence.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.evbetra.intelligence.entity.BannerImgBean;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;

public class SharePrefsUtil {

    private SharedPreferences prefs;

    private SharedPreferences.Editor prefs_editor;

    /**
     * Created either by getInstance or by init; init always replaces it, so after a second init
     * the earlier instance is no longer returned.
     */
    private static SharePrefsUtil prefsUtil;

    public Context context;

    /**
     * Returns a usable object only after init; without it the new instance has no prefs or editor,
     * and any getter or setter fails on the null field.
     */
    public static synchronized SharePrefsUtil getInstance() {

        if (prefsUtil == null) {

            prefsUtil = new SharePrefsUtil();

        }

        return prefsUtil;

    }

    public static void init(Context context, String SPName, int Mode) {

        prefsUtil = new SharePrefsUtil();

        prefsUtil.context = context;

        prefsUtil.prefs = context.getSharedPreferences(SPName, Mode);

        // One Editor is reused by every setter, so all writes go through this single object.
        prefsUtil.prefs_editor = prefsUtil.prefs.edit();

    }

    //存储USERID

    public void CommitID(String user_str) {

        prefs_editor.putString("User_ID", user_str);

        // commit writes synchronously on the calling thread and returns whether it succeeded; the
        // returned flag is discarded here.
        prefs_editor.commit();

    }

    public String getUserID() {

        return prefs.getString("User_ID", "");

    }

    public void commitFrist(boolean flag) {
        prefs_editor.putBoolean("first_open", flag);
        prefs_editor.commit();
    }

    public Boolean getIsFristOpen() {
        // Defaults to true, so a fresh install reads as a first open until commitFrist(false) is
        // stored.
        return prefs.getBoolean("first_open", true);
    }

    //真名
    public void CommitRealName(String user_str) {

        prefs_editor.putString("RealName", user_str);

        prefs_editor.commit();

    }

    public String getRealName() {

        // When no real name is stored, the login name is used, and that in turn falls back to an
        // empty string.
        return prefs.getString("RealName", getLoginName());

    }

    //昵称
    public void CommitNickName(String user_str) {
        prefs_editor.putString("NickName", user_str);
        prefs_editor.commit();
    }

    public String getNickName() {
        return prefs.getString("NickName", "");
    }

    public void Commitmobile(String user_str) {
        prefs_editor.putString("mobile", user_str);
        prefs_editor.commit();
    }

    public String getmobile() {
        return prefs.getString("mobile", "");
    }

    public void CommitToken(String user_str) {
        prefs_editor.putString("token", user_str);
        prefs_editor.commit();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void CommitDeviceToken(String user_str) {
        prefs_editor.putString("DeviceToken", user_str);
        prefs_editor.commit();
    }

    public String getDeviceToken() {
        return prefs.getString("DeviceToken", "");
    }

    public void CommitLoginName(String user_str) {
        prefs_editor.putString("loginName", user_str);
        prefs_editor.commit();
    }

    public String getLoginName() {
        return prefs.getString("loginName", "");
    }

    public String getUserName() {
        return prefs.getString("UserName", "");
    }

    public String getLogoUrl() {
        return prefs.getString("logo", "");
    }

    public void CommitMemberNo(String user_str) {
        prefs_editor.putString("memberNo", user_str);
        prefs_editor.commit();
    }

    public String getMemberNo() {
        return prefs.getString("memberNo", "");
    }

    public void CommitWYStep(int user_str) {
        prefs_editor.putInt("wyPJStep", user_str);
        prefs_editor.commit();
    }

    public int getTWYStep() {
        // -1 marks that no step has been saved yet; getTGJStep uses the same default.
        return prefs.getInt("wyPJStep", -1);
    }


    public void CommitGJStep(int user_str) {

        prefs_editor.putInt("GJPJStep", user_str);

        prefs_editor.commit();
    }

    public int getTGJStep() {
        return prefs.getInt("GJPJStep", -1);
    }

    public void saveAreaName(String areastr) {
        prefs_editor.putString("areaname_str", areastr);
        prefs_editor.commit();
    }

    public String getAreaName() {
        return prefs.getString("areaname_str", "");
    }

    public void saveSendTime(long times) {
        prefs_editor.putLong("jpush_sendtime", times);
        prefs_editor.commit();
    }

    public long getSendTime() {
        // 0 is returned when no send time has been stored.
        return prefs.getLong("jpush_sendtime", 0);
    }

    public void saveHostAdd(int adds) {
        prefs_editor.putInt("houst_test", adds);
        prefs_editor.commit();
    }

    public int getHostAdd() {
        return prefs.getInt("houst_test", 0);
    }

    public void saveEyes(boolean oe) {
        prefs_editor.putBoolean("eyes", oe);
        prefs_editor.commit();
    }

    public boolean getEyes() {
        return prefs.getBoolean("eyes", true);
    }

    public void saveIsShowTip(int show) {
        prefs_editor.putInt("isShowTip", show);
        prefs_editor.commit();
    }

    public int getIsShowTip() {
        return prefs.getInt("isShowTip", 0);
    }

    public void saveIsShowTip2(int show) {
        prefs_editor.putInt("isShowTip2", show);
        prefs_editor.commit();
    }

    public int getIsShowTip2() {
        return prefs.getInt("isShowTip2", 0);
    }


    //存储commoCode
    public void savecommoCode(String commoCode) {

        prefs_editor.putString("commoCode", commoCode);

        prefs_editor.commit();

    }

    //取得commoCode
    public String getCommoCode() {
        return prefs.getString("commoCode", "");

    }

    //存储peopleid
    public void saveextPeopleId(String extPeopleId) {

        prefs_editor.putString("extPeopleId", extPeopleId);

        prefs_editor.commit();

    }

    //取得peopleid
    public String getextPeopleId() {
        return prefs.getString("extPeopleId", "");

    }

    //存储RoomId
    public void saveextRoomId(String extRoomId) {

        prefs_editor.putString("extRoomId", extRoomId);

        prefs_editor.commit();

    }

    //取得RoomId
    public String getextextRoomId() {

        return prefs.getString("extRoomId", "");

    }


    // 存储性别，默认为1

    public void CommitSex(int flag) {

        prefs_editor.putInt("sex", flag);

        prefs_editor.commit();

    }

    public int getSex() {

        // Gender defaults to 1 when nothing has been saved.
        return prefs.getInt("sex", 1);

    }

    //用户别名
    public void setAlias(String alias) {

        prefs_editor.putString("userAlias", alias);

        prefs_editor.commit();

    }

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

    public String getMemberRoomList() {

        return prefs.getString("MemberRoomList", "");

    }

    public void saveMemberRoomList(String memberroom) {

        prefs_editor.putString("MemberRoomList", memberroom);

        prefs_editor.commit();

    }

    /**
     * 存储语言
     *
     * @param LANG
     */
    public void saveLanguage(String LANG) {

        prefs_editor.putString("language", LANG);

        prefs_editor.commit();
    }

    public String getLanguage() {
        // Defaults to cn when no language was saved.
        return prefs.getString("language", "cn");
    }

    public void saveDeviceIDlist(ArrayList<String> device) {
        // Stores the list's toString form, so a list of a and b is saved as the single string [a,
        // b], and readers must parse it back; getDeviceIDlist returns null, not an empty string,
        // when nothing is stored.
        prefs_editor.putString("device_id_list", device.toString());
        prefs_editor.commit();
    }

    public String getDeviceIDlist() {
        return prefs.getString("device_id_list", null);
    }

    public void saveBanner(String url) {
        prefs_editor.putString("banner", url);
        prefs_editor.commit();
    }

    /**
     * Returns an empty list when no banner JSON is stored, when the parsed bean reports a false
     * result, or when its body is null; otherwise it holds one URL per body element, in order.
     */
    public ArrayList<String> getBanner() {
        String banner = prefs.getString("banner", "");
        ArrayList<String> uri = new ArrayList<>();
        if (!banner.isEmpty()) {
            BannerImgBean bannerImgBean = JsonUtil.getObjFromJson(banner, BannerImgBean.class);
            if (bannerImgBean.isResult()) {
                if (bannerImgBean.getBody() != null) {
                    for (int i = 0; i < bannerImgBean.getBody().size(); i++) {
                        uri.add(bannerImgBean.getBody().get(i).getUrl());
                    }
                }
            }
        }
        return uri;
    }


    public String getRingtoneUri() {

        // Returns the string no, not an empty string, when no ringtone URI has been stored.
        return prefs.getString("RingtoneUri", "no");

    }

    public void saveRingtoneUri(Uri str) {

        // str must not be null because its toString is what gets stored.
        prefs_editor.putString("RingtoneUri", str.toString());

        prefs_editor.commit();

    }


    /**
     * The first-open flag and login name are read before the clear, because clear removes every
     * key in this file. After that commit they are written back and isShowTip is set to 1. Each
     * write-back commits on its own, so the file is saved four times in all.
     */
    public void exit() {
        Boolean flag = getIsFristOpen();
        String loginname = getLoginName();
        prefs_editor.clear();
        prefs_editor.commit();
        saveIsShowTip(1);
        commitFrist(flag);
        CommitLoginName(loginname);
    }

    //设置code有效时长
    public void saveCodeEffectiveTime(int effectivetime) {

        prefs_editor.putInt("effectiveTime", effectivetime);

        prefs_editor.commit();

    }

    //存储分钟
    public void saveTimeMinute(int minute) {

        prefs_editor.putInt("minute", minute);

        prefs_editor.commit();

    }

    //存储code
    public void saveCodeE(String code) {

        prefs_editor.putString("effectivecode", code);

        prefs_editor.commit();

    }

    public int getTimeMuinte() {

        // -1 means no minute value is stored, while getCodeEffectiveTime defaults to 0 instead.
        return prefs.getInt("minute", -1);

    }

    public int getCodeEffectiveTime() {

        return prefs.getInt("effectiveTime", 0);

    }

    //取得code
    public String getEffectiveCode() {

        return prefs.getString("effectivecode", "");

    }

}
