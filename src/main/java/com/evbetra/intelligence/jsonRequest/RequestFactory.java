/*
 * Builds the JSON request strings that the app sends to its server, plus one URL query string for
 * the APK download. Every JSON builder follows the same steps: it clears the two shared maps, puts
 * a "urlCode" and usually session fields into the outer map, puts the call's arguments into the
 * inner map, nests the inner map under "body", and serializes the outer map with JsonUtil. Session
 * values (token, login name, member number, community number) come from SharePrefsUtil, so they
 * must already be stored, usually after login. Both maps are reused by every call, so builds on
 * one instance must not overlap between threads.
 */
package com.evbetra.intelligence.jsonRequest;

import android.content.Context;

import com.evbetra.intelligence.activity.MipushTestActivity;
import com.evbetra.intelligence.libdemo.KLog;
import com.evbetra.intelligence.utils.AppUtils;
import com.evbetra.intelligence.utils.SharePrefsUtil;
import com.evbetra.intelligence.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Each public builder returns a fresh JSON string, but the maps behind it are reused on the next
 * call, so only the returned string is meant to be kept.
 */
public class RequestFactory {
    /**
     * urlCode value for getHistoryList, like the other two constants below.
     */
    public static final String MEMBER_GET_PUBLISHINFO = "MEMBER_GET_PUBLISHINFO";
    /**
     * Outer request envelope: always "urlCode", often "token", "loginName", "memberNo", and the
     * nested "body" map when the request has a payload.
     */
    private Map<String, Object> body;
    /**
     * Inner payload map, stored by reference under the "body" key of the envelope, so it must be
     * filled before serialization and not after.
     */
    private Map<String, Object> maps;
    /**
     * Shared instance returned by getInstance; the public constructor still allows other
     * instances, each with its own pair of maps.
     */
    private static RequestFactory factory = new RequestFactory();

    public static final String MEMBER_GET_UPREPAIR = "MEMBER_GET_UPREPAIR";

    public static final String MEMBER_GET_WARNING = "MEMBER_GET_WARNING";

    /**
     * Creates empty maps; every builder clears them again before use, so nothing from an earlier
     * call leaks into the next one.
     */
    public RequestFactory() {
        body = new HashMap<>();
        maps = new HashMap<>();
    }

    /**
     * Hands out the one static instance, so every caller shares the same two maps.
     */
    public static RequestFactory getInstance() {
        return factory;
    }

    /**
     * 拼接登录json
     *
     * @param mobile    手机号
     * @param password  密码
     * @param appName   应用名称
     * @param appVer    版本
     * @return 返回json
     */
    public String login(Context context, String mobile, String password, String appName, String appVer) {
        // Both maps are cleared first so that keys from the previous request, such as "deviceId"
        // or "pageNo", do not appear in this one.
        maps.clear();
        body.clear();
        body.put("urlCode", "LOGIN");
        maps.put("mobile", mobile);
        maps.put("password", password);
        maps.put("phoneOS", "Android");
        // requireNonNull makes login throw a NullPointerException if the package name, model,
        // brand or class name comes back null, so no JSON is built in that case; deviceToken is
        // not checked this way.
        maps.put("packgName", Objects.requireNonNull(AppUtils.getPackageName(context)));
        maps.put("phoneCode", Objects.requireNonNull(AppUtils.getSystemModel()));
        maps.put("phoneBrand", Objects.requireNonNull(AppUtils.getDeviceBrand()));
        // Sends the fully qualified name of the activity class rather than a value supplied by the
        // caller.
        maps.put("videoActivity", Objects.requireNonNull(MipushTestActivity.class.getName()));
        maps.put("deviceToken", SharedPreferencesUtils.getDeviceToken(context));
        maps.put("pushName", "umeng");
        maps.put("appname", appName);
        maps.put("appVer", appVer);
        // Login sends no token, login name or member number in the envelope; those are obtained
        // through this request, so the builders below that read them from SharePrefsUtil depend on
        // them being stored after login.
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 拼接apk下载接口中的参数
     *
     * @return 拼接的参数
     */
    public String getApkDownloadParams(String version) {
        // Returns a query string, not JSON, and uses no maps. With version "2.1" and a stored
        // login name "abc" it yields
        // "?isSeparate=0&deviceVersion=NY_APPONLINENANE&version=2.1&loginName=abc"; values are
        // concatenated as they are, without encoding, and a null value becomes the text "null".
        return "?" +
                "isSeparate=0" +
                "&deviceVersion=NY_APPONLINENANE" +
                "&version=" + version +
                "&loginName=" + SharePrefsUtil.getInstance().getLoginName();
    }

    /**
     * 注册账号
     *
     * @param mobile                注册号码
     * @param password              密码
     * @param identifyingCode       短信码
     * @param identifyingCodeType   短信类型
     * @return 返回json
     */
    public String register(String mobile, String password, String identifyingCode, int identifyingCodeType) {
        // identifyingCodeType is boxed to Integer, so it is serialized as a number, not a string.
        maps.clear();
        body.clear();
        body.put("urlCode", "REGISTER");
        maps.put("mobile", mobile);
        maps.put("password", password);
        maps.put("identifyingCode", identifyingCode);
        maps.put("identifyingCodeType", identifyingCodeType);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取验证码
     *
     * @param mobile              手机号
     * @param identifyingCodeType 验证码类型
     * @return 返回json
     */
    public String getIdentifyingCode(String mobile, int identifyingCodeType) {
        maps.clear();
        body.clear();
        body.put("urlCode", "IDENTIFY_CODE");
        maps.put("mobile", mobile);
        maps.put("identifyingCodeType", identifyingCodeType);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 检查验证码
     *
     * @param mobile              手机号
     * @param identifyingCode     验证码
     * @param identifyingCodeType 验证码类型
     * @return 返回json
     */
    public String checkIdentifyingCode(String mobile, String identifyingCode, int identifyingCodeType) {
        maps.clear();
        body.clear();
        body.put("urlCode", "CHECK_IDENTIFY_CODE");
        maps.put("mobile", mobile);
        maps.put("identifyingCode", identifyingCode);
        maps.put("identifyingCodeType", identifyingCodeType);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 重置密码
     *
     * @param mobile              手机号
     * @param password            密码
     * @param identifyingCodeType 类型
     * @return 返回json
     */
    public String resetPassword(String mobile, String password, int identifyingCodeType) {
        maps.clear();
        body.clear();
        // Only mobile and password go into the payload; identifyingCodeType does not reach the
        // JSON.
        body.put("urlCode", "LOGIN_RESET_PASSWORD");
        maps.put("mobile", mobile);
        maps.put("password", password);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 退出登录
     *
     * @param mobile     手机号
     * @param token      token
     * @param loginName  账号
     * @param memberNo   memberNo
     * @return 返回json
     */
    public String loginOut(String mobile, String token, String loginName, String memberNo) {
        maps.clear();
        body.clear();
        // Unlike most builders, the session fields come from the arguments rather than from
        // SharePrefsUtil, so the caller decides which session is ended.
        body.put("urlCode", "LOGIN_OUT");
        body.put("token", token);
        body.put("loginName", loginName);
        body.put("memberNo", memberNo);

        maps.put("mobile", mobile);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取房产列表
     *
     * @return 返回json
     */
    public String getMemberRoomList() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_ROOM_LIST");
        // Each SharePrefsUtil call reads the stored value at build time, so a later change to the
        // stored token only affects later requests.
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());

        // No "body" key is added here, so the serialized envelope has only urlCode, token,
        // loginName and memberNo.
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 设置默认房产
     *
     * @param sysCommoNo 小区号
     * @return 返回json
     */
    public String setDefaultRoom(String sysCommoNo) {
        maps.clear();
        body.clear();
        body.put("urlCode", "ROOM_SET_DEFAULT");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        // The community number is the only payload field and comes from the caller, not from the
        // stored value used by the face and holder builders below.
        maps.put("sysCommoNo", sysCommoNo);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取默认房产
     *
     * @return 返回json
     */
    public String getDefaultRoom() {
        maps.clear();
        body.clear();
        body.put("urlCode", "ROOM_GET_DEFAULT");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());

        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取设备列表
     *
     * @param sysCommoNo 小区号
     * @return 返回json
     */
    public String getRoomDeviceList(String sysCommoNo) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_DEVICE_LIST");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", sysCommoNo);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取设备列表
     *
     * @param sysCommoNo 小区号
     * @param deviceType 设备类型
     * @return 返回json
     */
    public String getDigtalDeviceList(String sysCommoNo, String deviceType) {
        maps.clear();
        body.clear();
        // Uses the same urlCode as getRoomDeviceList; the extra "deviceType" key in the payload is
        // the only difference between the two requests.
        body.put("urlCode", "MEMBER_DEVICE_LIST");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", sysCommoNo);
        maps.put("deviceType", deviceType);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }


    /**
     * 获取消息列表
     *
     * @param pageNo      页数
     * @param pageSize    页行数
     * @param messageType 消息类型
     * @return 返回json
     */
    public String getNewsList(int pageNo, int pageSize, int messageType) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MESSAGE_PAGE_LIST");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        // Paging values are passed as given; nothing here checks that pageNo or pageSize is
        // positive.
        maps.put("pageNo", pageNo);
        maps.put("pageSize", pageSize);
        maps.put("messageType", messageType);

        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 开门接口
     *
     * @param deviceId   设备deviceId
     * @param sysCommoNo 小区号
     * @return 返回json
     */
    public String openDoor(String deviceId, String sysCommoNo) {
        maps.clear();
        body.clear();
        // The door, monitor, video, upload and elevator builders put only "urlCode" and "token"
        // into the envelope, leaving out loginName and memberNo.
        body.put("urlCode", "MEMBER_OPEN_DOOR");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("deviceId", deviceId);
        maps.put("sysCommoNo", sysCommoNo);
        body.put("body", maps);

        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 开门接口
     *
     * @param appId      app安卓标识
     * @param deviceId   设备deviceId
     * @param sysCommoNo 小区号
     * @return 返回json
     */
    public String openDoor(String appId, String deviceId, String sysCommoNo) {
        // Same request as the two-argument openDoor, with an extra "appId" key in the payload.
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_OPEN_DOOR");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("appId", appId);
        maps.put("deviceId", deviceId);
        maps.put("sysCommoNo", sysCommoNo);
        body.put("body", maps);

        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 监控接口
     *
     * @param deviceId   设备deviceId
     * @param sysCommoNo 小区号
     * @return 返回json
     */
    public String openMonitor(String deviceId, String sysCommoNo) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_OPEN_MONITOR");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("deviceId", deviceId);
        maps.put("sysCommoNo", sysCommoNo);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 验证呼叫接口
     *
     * @param appId  app安卓标识
     * @param roomId 房间id
     * @param deviceId 设备id
     * @return 返回json
     */
    public String verifyingCalls(String appId, String roomId,String deviceId) {
        maps.clear();
        body.clear();
        // Logs the three values separated by tabs before the request is built.
        KLog.d(appId + "\t" + roomId+"\t"+deviceId);
        body.put("urlCode", "VERIFYING_CALLS");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // These payload keys are capitalized ("AppID", "RoomID", "DeviceID"), unlike the
        // camel-case keys in the other builders.
        maps.put("AppID", appId);
        maps.put("RoomID", roomId);
        maps.put("DeviceID",deviceId);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 监控接口关闭
     *
     * @param deviceId   设备deviceId
     * @param sysCommoNo 小区号
     * @return 返回json
     */
    public String closeMonitor(String deviceId, String sysCommoNo) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_CLOSE_MONITOR");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("deviceId", deviceId);
        maps.put("sysCommoNo", sysCommoNo);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 接听接口
     *
     * @param deviceId      设备deviceId
     * @param appId         app安卓标识
     * @param sysCommoNo    小区号
     * @param receiveStatus 接听状态
     * @param orderIdValue  orderIdValue
     * @return 返回json
     */
    public String receiveVideo(String deviceId, String appId, String sysCommoNo, String receiveStatus, String orderIdValue) {
        maps.clear();
        body.clear();
        body.put("urlCode", "RECEIVE_VIDEO");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // The receiveStatus argument is sent under the key "status", not under its parameter name.
        maps.put("orderIdValue", orderIdValue);
        maps.put("sysCommoNo", sysCommoNo);
        maps.put("deviceId", deviceId);
        maps.put("appId", appId);
        maps.put("status", receiveStatus);
        body.put("body", maps);

        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 上传头像
     *
     * @param base64Img 头像byte数据解析的base64
     * @return 返回json
     */
    public String upload_head(String base64Img) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_UPLOAD_LOGO");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // The whole base64 image string is held in the map and copied into the JSON, so the result
        // is at least as long as the image text.
        maps.put("base64Img", base64Img);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取房产列表
     *
     * @return 返回json
     */
    public String getMyHouseList() {
        maps.clear();
        body.clear();
        // Like getMemberRoomList this sends no "body" key, and only token for the session.
        body.put("urlCode", "ROOM_MEMBER_LIST");
        body.put("token", SharePrefsUtil.getInstance().getToken());

        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 电梯控制
     *
     * @param deviceId   设备id
     * @param sysCommoNo 小区号
     * @param orderType  电梯层数
     * @return 返回json
     */
    public String elevatorControl(String deviceId,String sysCommoNo,String orderType) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_ELEVATOR_CONTROL");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("deviceId", deviceId);
        maps.put("sysCommoNo", sysCommoNo);
        // orderType is sent as the caller's string, not converted to a number.
        maps.put("orderType", orderType);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 电梯控制
     *
     * @return 返回json
     */
    public String getOpenPassword() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_ELEVATOR_CONTROL");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // The payload map is empty here but is still put under "body", unlike getMyHouseList,
        // which leaves the key out.
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 检查更新
     *
     * @return 返回json
     */
    public String getVersionUpdate() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_ELEVATOR_CONTROL");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // String.valueOf(0) gives "0", so this flag is sent as a string, while "deleteFlag" below
        // is sent as the integer 1.
        maps.put("isSeparate",String.valueOf(0));
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取预警记录
     *
     * @return 返回json
     */
    public String getWarning() {
        maps.clear();
        body.clear();
        // Uses the MEMBER_GET_WARNING constant, the same urlCode that getHistoryList can be given,
        // but without loginName, memberNo or sysCommoNo.
        body.put("urlCode", MEMBER_GET_WARNING);
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取是否已录入人脸
     *
     * @return 返回json
     */
    public String regFaceStatus() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_GET_UPFACE");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName",SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo",SharePrefsUtil.getInstance().getMemberNo());
        // The community number comes from the value stored in SharePrefsUtil, not from an
        // argument, so a community must have been stored first.
        maps.put("sysCommoNo",SharePrefsUtil.getInstance().getSysCommoNo());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 录入人脸，或删除人脸
     *
     * @param data 图片的base64
     * @return 返回json
     */
    public String regFace(String data) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_UPLOAD_FACE");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName",SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo",SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo",SharePrefsUtil.getInstance().getSysCommoNo());
        maps.put("data",data);
        // deleteFlag is always 1 here; no argument changes it.
        maps.put("deleteFlag",1);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    public String text(String imgStr){
        maps.clear();
        body.clear();
        // Builds a bare object with only "imgStr": no urlCode, no session fields and no nested
        // body.
        body.put("imgStr", imgStr);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取是否已录入住户信息
     *
     * @return 返回json
     */
    public String getUpHolderInfo() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_GET_UPHOLDER");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName",SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo",SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo",SharePrefsUtil.getInstance().getSysCommoNo());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 录入人员信息
     *
     * @return 返回json
     */
    public String upHolder(String phoneNo,String name,int sex,String idCardNo,int holderType,String extra) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_UPLOAD_HOLDER");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName",SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo",SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo",SharePrefsUtil.getInstance().getSysCommoNo());
        maps.put("phoneNo",phoneNo);
        maps.put("name",name);
        // sex and holderType are boxed to Integer and serialized as numbers; phoneNo, idCardNo and
        // extra are sent as given, including null.
        maps.put("sex",sex);
        maps.put("idCardNo",idCardNo);
        maps.put("holderType",holderType);
        maps.put("extra",extra);
        maps.put("deleteFlag",1);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }


    /**
     * 上传报修信息
     *
     * @return 返回json
     */
    public String rePair(String title, String name ,String phoneNo, String memo) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_UPLOAD_REPAIR");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName",SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo",SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo",SharePrefsUtil.getInstance().getSysCommoNo());
        maps.put("phoneNo",phoneNo);
        maps.put("name",name);
        maps.put("title",title);
        maps.put("memo",memo);
        // As in regFace and upHolder, deleteFlag is fixed at 1.
        maps.put("deleteFlag",1);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 查看公告、维修、预警，或人脸
     * MEMBER_GET_UPFACE
     * MEMBER_GET_PUBLISHINFO
     * MEMBER_GET_UPREPAIR
     * MEMBER_GET_WARNING
     *
     * @return 返回json
     */
    public String getHistoryList(String urlCode){
        // The caller picks the request type by urlCode; for example
        // getHistoryList(MEMBER_GET_UPREPAIR) yields urlCode "MEMBER_GET_UPREPAIR" with the stored
        // token, loginName and memberNo, and a body holding only the stored sysCommoNo. Any string
        // is accepted without checking.
        maps.clear();
        body.clear();
        body.put("urlCode", urlCode);
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName",SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo",SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo",SharePrefsUtil.getInstance().getSysCommoNo());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

}
