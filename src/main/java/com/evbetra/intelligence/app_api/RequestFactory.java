/*
 * Builds the JSON request strings that the app sends to its server, with one public method per
 * request type, all reached through one shared instance. Most builders fill two reused maps. The
 * outer map gets a "urlCode" naming the server operation and, for logged-in calls, session fields
 * read fresh from SharePrefsUtil. The inner map holds that operation's parameters and is nested
 * under the "body" key. Every JSON builder clears both maps first, fills them, serializes the
 * outer map with JsonUtil and returns the text. A group of builders near the end skips urlCode and
 * nesting and puts its fields straight into the outer map, and getApkDownloadParams returns a URL
 * query string instead of JSON.
 */
package com.evbetra.intelligence.app_api;

import android.content.Context;

import com.evbetra.intelligence.activity.VideoActivity;
import com.evbetra.intelligence.tools.AppUtils;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class RequestFactory {
    /**
     * Public operation codes. getHistoryList takes its urlCode as an argument, so these can be
     * passed to it. Inside this class only MEMBER_GET_WARNING is referenced, by getWarning.
     */
    public static final String MEMBER_GET_UPREPAIR = "MEMBER_GET_UPREPAIR";      //UpRepair
    public static final String MEMBER_GET_WARNING = "MEMBER_GET_WARNING";
    public static final String MEMBER_GET_PUBLISHINFO = "MEMBER_GET_PUBLISHINFO";
    /**
     * Created when the class loads, so getInstance returns this same object every time and every
     * caller shares the two maps below.
     */
    private static RequestFactory factory = new RequestFactory();
    /**
     * Outer request object holding urlCode, any session fields and, under "body", the inner map.
     * Every builder reuses it, so a call must finish serializing before the next call clears it.
     */
    private Map<String, Object> body = new HashMap<>();
    /**
     * Inner parameter map, nested into the outer map under "body". It is cleared at the start of
     * every JSON builder, including those that never attach it.
     */
    private Map<String, Object> maps = new HashMap<>();

    public static RequestFactory getInstance() {
        return factory;
    }

    /**
     * 登陆
     *
     * @return
     */
    public String login(Context context, String mobile, String password, String appname, String appVer,
                        String deviceToken) {
        // Clearing both maps first drops whatever the previous builder left in these shared
        // fields; without it, keys from an earlier request would be serialized into this one.
        maps.clear();
        body.clear();
        // Login carries no token or other session fields. The device details below are read at
        // call time from AppUtils and the given context.
        body.put("urlCode", "LOGIN_NEW");
        maps.put("mobile", mobile);
        maps.put("password", password);
        maps.put("phoneOS", "Android");
        maps.put("packgName", AppUtils.getPackageName(context));
        maps.put("phoneCode", AppUtils.getSystemModel());
        maps.put("phoneBrand", AppUtils.getDeviceBrand());
        // Sends the fully qualified class name of VideoActivity as a plain string value.
        maps.put("videoActivity", VideoActivity.class.getName());
        maps.put("deviceToken", deviceToken);
        // The push provider name is fixed, and the caller's deviceToken is sent next to it.
        maps.put("pushName", "jiguang");
        maps.put("appname", appname);
        maps.put("appVer", appVer);
        body.put("body", maps);

        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * Unlike loginOut, this method reads the session fields token, loginName and memberNo from
     * SharePrefsUtil and puts them at the top level. It reuses the stored login name as the nested
     * "mobile", and the caller supplies only the password.
     */
    public String loginOff(String password) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_INFO_LOGIN_OFF");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("mobile", SharePrefsUtil.getInstance().getLoginName());
        maps.put("password", password);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * Returns a query string rather than JSON and does not touch either shared map. With version
     * "2.1", the result is "?isSeparate=0&deviceVersion=NY_APPONLINENANE&version=2.1&loginName="
     * followed by the stored login name. The values are appended exactly as given.
     */
    public String getApkDownloadParams(String version) {
        return "?isSeparate=" +
                0 +
                "&deviceVersion=NY_APPONLINENANE" +
                "&version=" +
                version +
                "&loginName=" +
                SharePrefsUtil.getInstance().getLoginName();

    }

    /**
     * 注册
     *
     * @param mobile               手机号
     * @param password             密码
     * @param identifyingCode      验证码
     * @param identifyingCodeType  验证码类型
     * @return
     */
    public String register(String mobile, String password, String identifyingCode, int identifyingCodeType) {
        // No session fields are sent. identifyingCodeType goes into the map as an int, while the
        // other three parameters are Strings.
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
     * @param mobile              手机号码
     * @param identifyingCodeType 验证码的类型
     * @return
     */
    public String getIdentifyingCode(String mobile, int identifyingCodeType) {
        maps.clear();
        body.clear();
        // Like login, register and resetPassword, this request is built without any token, so it
        // can be made before a session exists.
        body.put("urlCode", "IDENTIFY_CODE");
        maps.put("mobile", mobile);
        maps.put("identifyingCodeType", identifyingCodeType);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 验证手机号和验证码是否正确
     *
     * @param mobile
     * @param identifyingCode
     * @param identifyingCodeType
     * @return
     */
    public String checkIdentifyingCode(String mobile, String identifyingCode, int identifyingCodeType) {
        maps.clear();
        body.clear();
        // Carries the same three values as register except the password, and uses its own urlCode.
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
     * @param mobile
     * @param password
     * @return
     */
    public String resetPassword(String mobile, String password) {
        maps.clear();
        body.clear();
        // Needs no token; the account is identified only by the mobile number in the nested body.
        body.put("urlCode", "LOGIN_RESET_PASSWORD");
        maps.put("mobile", mobile);
        maps.put("password", password);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * Takes token, loginName and memberNo as arguments instead of reading SharePrefsUtil, so the
     * caller decides which session values are sent. mobile is the only field nested under "body".
     */
    public String loginOut(String mobile, String token, String loginName, String memberNo) {
        maps.clear();
        body.clear();
        body.put("urlCode", "LOGIN_OUT");
        body.put("token", token);
        body.put("loginName", loginName);
        body.put("memberNo", memberNo);
        maps.put("mobile", mobile);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    public String upMenberInfo(int sex, String nickName) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_INFO_UPDATE");
        // The stored token is sent under the key "managementToken" here, not under "token" as in
        // the other session requests.
        body.put("appId", "");
        body.put("managementToken", SharePrefsUtil.getInstance().getToken());

        // Only nickName and sex come from the caller. id, realName and loginName are re-sent from
        // the stored values, so they must already be saved in preferences.
        maps.put("id", SharePrefsUtil.getInstance().getUserID());
        maps.put("realName", SharePrefsUtil.getInstance().getRealName());
        maps.put("nickName", nickName);
        maps.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        maps.put("sex", sex);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * Sends only the three top-level session fields. The inner map is cleared but never attached,
     * so the JSON has no "body" key at all.
     */
    public String getMemberRoomList() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_ROOM_LIST");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * The chosen room is identified by sysCommoNo, the one nested parameter, alongside the usual
     * three session fields.
     */
    public String setDefaultRoom(String sysCommoNo) {
        maps.clear();
        body.clear();
        body.put("urlCode", "ROOM_SET_DEFAULT");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", sysCommoNo);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * Same shape as getMemberRoomList: session fields only and no "body" key.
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
     * Uses the same urlCode as getDigtalDeviceList but sends sysCommoNo alone, without a
     * deviceType.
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
     * Differs from getRoomDeviceList only by the extra nested deviceType.
     */
    public String getDigtalDeviceList(String sysCommoNo, String deviceType) {
        maps.clear();
        body.clear();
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
     * @param pageNo      页面
     * @param pageSize    页面显示的条数
     * @param messageType 数据类型
     * @return
     */
    public String getNewsList(int pageNo, int pageSize, int messageType) {
        // pageNo, pageSize and messageType are put into the map as ints with no range check, so
        // zero or negative values are sent unchanged.
        maps.clear();
        body.clear();
        body.put("urlCode", "MESSAGE_PAGE_LIST");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("pageNo", pageNo);
        maps.put("pageSize", pageSize);
        maps.put("messageType", messageType);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 开门
     *
     * @param deviceId   设备ID
     * @param sysCommoNo 小区编号
     * @return
     */
    public String openDoor(String deviceId, String sysCommoNo) {
        // Door requests send only the token as a session field, without loginName or memberNo.
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_OPEN_DOOR");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("deviceId", deviceId);
        maps.put("sysCommoNo", sysCommoNo);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }


    /**
     * Overload of openDoor that also nests the caller's appId; otherwise identical to the
     * two-argument form.
     */
    public String openDoor(String appId, String deviceId, String sysCommoNo) {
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
     * 开启监控
     *
     * @param deviceId
     * @param sysCommoNo
     * @return
     */
    public String openMonitor(String deviceId, String sysCommoNo) {
        // Same fields as openDoor; only the urlCode differs, and closeMonitor mirrors it.
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_OPEN_MONITOR");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("deviceId", deviceId);
        maps.put("sysCommoNo", sysCommoNo);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    public String verifyingCalls(String appId, String roomId, String deviceId) {
        maps.clear();
        body.clear();
        // Logs the three ids, separated by tabs, before building. The nested keys below are
        // capitalised (AppID, RoomID, DeviceID), unlike the lowercase keys the other builders use.
        KLog.d(appId + "\t" + roomId + "\t" + deviceId);
        body.put("urlCode", "VERIFYING_CALLS");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("AppID", appId);
        maps.put("RoomID", roomId);
        maps.put("DeviceID", deviceId);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 关闭监控
     *
     * @param deviceId
     * @param sysCommoNo
     * @return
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
     * @param deviceId
     * @param appId
     * @param sysCommoNo
     * @param status
     * @param orderIdValue
     * @return
     */
    public String receiveVideo(String deviceId, String appId, String sysCommoNo, String status, String orderIdValue) {
        // All five parameters are Strings passed through as given, including status and
        // orderIdValue.
        maps.clear();
        body.clear();
        body.put("urlCode", "RECEIVE_VIDEO");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        maps.put("orderIdValue", orderIdValue);
        maps.put("sysCommoNo", sysCommoNo);
        maps.put("deviceId", deviceId);
        maps.put("appId", appId);
        maps.put("status", status);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 上传头像
     *
     * @return
     */
    public String upload_head(String base64Img) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_UPLOAD_LOGO");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // The image must already be Base64 text; this method only wraps it with the token and
        // urlCode.
        maps.put("base64Img", base64Img);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 我的房屋
     *
     * @return
     */
    public String getMyHouseList() {
        // Sends only urlCode and token. Nothing is nested, so, as in getMemberRoomList, there is
        // no "body" key.
        maps.clear();
        body.clear();
        body.put("urlCode", "ROOM_MEMBER_LIST");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 呼叫电梯
     *
     * @param devieId    设备ID
     * @param sysCommoNo 小区编号
     * @param orderType  指令类型
     * @return
     */
    public String elevatorControl(String devieId, String sysCommoNo, String orderType) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_ELEVATOR_CONTROL");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // The parameter devieId is sent under the key "deviceId".
        maps.put("deviceId", devieId);
        maps.put("sysCommoNo", sysCommoNo);
        maps.put("orderType", orderType);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取开门密码
     *
     * @return
     */
    public String getOpenPassword() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_ELEVATOR_CONTROL");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // Attaches the just-cleared inner map, so the JSON has a "body" key with no entries.
        // getMemberRoomList, by contrast, omits the key.
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 升级接口
     *
     * @return
     */
    public String getVersionUpdate() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_ELEVATOR_CONTROL");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        // isSeparate is sent here as the string "0". getApkDownloadParams uses the same name with
        // the digit 0 inside a query string.
        maps.put("isSeparate", String.valueOf(0));
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    public String getWarning() {
        maps.clear();
        body.clear();
        // Takes its urlCode from the class constant and, like getOpenPassword, sends an empty
        // "body".
        body.put("urlCode", MEMBER_GET_WARNING);
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }


    /**
     * Reads sysCommoNo from SharePrefsUtil rather than taking it as an argument, so the stored
     * value must be set before this is called.
     */
    public String regFaceStatus() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_GET_UPFACE");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", SharePrefsUtil.getInstance().getSysCommoNo());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    public String regFace(String data) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_UPLOAD_FACE");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", SharePrefsUtil.getInstance().getSysCommoNo());
        maps.put("data", data);
        // deleteFlag is fixed at 1 here, whereas upHolder takes it from the caller.
        maps.put("deleteFlag", 1);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }


    /**
     * Puts imgStr alone at the top level, with no urlCode, token or nested body. checkImg builds
     * the same JSON.
     */
    public String text(String imgStr) {
        maps.clear();
        body.clear();
        body.put("imgStr", imgStr);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * Two top-level fields from the caller and no session data or urlCode.
     */
    public String text64(String file, String commCode) {
        maps.clear();
        body.clear();
        body.put("file", file);
        body.put("commCode", commCode);
        return JsonUtil.getJsonFromObj(body);
    }


    /**
     * Produces the same output as text for the same imgStr.
     */
    public String checkImg(String imgStr) {
        maps.clear();
        body.clear();
        body.put("imgStr", imgStr);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * Same shape as getExtRoomInfo and regFaceStatus: session fields at the top level and the
     * stored sysCommoNo nested.
     */
    public String getUpHolderInfo() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_GET_UPHOLDER");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", SharePrefsUtil.getInstance().getSysCommoNo());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    public String upHolder(String phoneNo, String name, int sex, String idCardNo, int holderType,
                           String extra, String validityDate, String sysCommoNo, int deleteFlag) {
        // Every holder field, including sysCommoNo and deleteFlag, comes from the caller. sex,
        // holderType and deleteFlag stay ints, and the rest are Strings.
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_UPLOAD_HOLDER");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", sysCommoNo);
        maps.put("phoneNo", phoneNo);
        maps.put("name", name);
        maps.put("sex", sex);
        maps.put("idCardNo", idCardNo);
        maps.put("holderType", holderType);
        maps.put("validityDate", validityDate);
        maps.put("extra", extra);
        maps.put("deleteFlag", deleteFlag);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * Like regFace, this method fixes deleteFlag at 1 and reads sysCommoNo from preferences.
     * Title, name, phone and memo come from the caller.
     */
    public String rePair(String title, String name, String phoneNo, String memo) {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_UPLOAD_REPAIR");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", SharePrefsUtil.getInstance().getSysCommoNo());
        maps.put("phoneNo", phoneNo);
        maps.put("name", name);
        maps.put("title", title);
        maps.put("memo", memo);
        maps.put("deleteFlag", 1);
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * The caller chooses the operation through urlCode, for example one of the class constants.
     * The rest of the request matches getExtRoomInfo field for field.
     */
    public String getHistoryList(String urlCode) {
        maps.clear();
        body.clear();
        body.put("urlCode", urlCode);
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", SharePrefsUtil.getInstance().getSysCommoNo());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取房屋扩展信息
     *
     * @return
     */
    public String getExtRoomInfo() {
        maps.clear();
        body.clear();
        body.put("urlCode", "MEMBER_GET_EXT_ROOMINFO");
        body.put("token", SharePrefsUtil.getInstance().getToken());
        body.put("loginName", SharePrefsUtil.getInstance().getLoginName());
        body.put("memberNo", SharePrefsUtil.getInstance().getMemberNo());
        maps.put("sysCommoNo", SharePrefsUtil.getInstance().getSysCommoNo());
        body.put("body", maps);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 获取账单
     *
     * @return
     */
    public String appGetCharge(String cloudCode, String roomNode) {
        // Flat request with cloudCode and roomNode at the top level and no urlCode or token.
        maps.clear();
        body.clear();
        body.put("cloudCode", cloudCode);
        body.put("roomNode", roomNode);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 缴费
     *
     * @param outTradeNo    账单
     * @param chargePerson  业主姓名
     * @param chargePhone   业主手机号
     * @param remark        备注
     * @param billingMethod
     * @return
     */
    public String payment(String outTradeNo, String chargePerson, String chargePhone, String remark, int billingMethod) {
        // Flat request with five top-level fields. billingMethod stays an int, and the Strings are
        // sent as given.
        maps.clear();
        body.clear();
        body.put("outTradeNo", outTradeNo);
        body.put("chargePerson", chargePerson);
        body.put("chargePhone", chargePhone);
        body.put("remark", remark);
        body.put("billingMethod", billingMethod);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 物业人员评价
     * @param cloudCode
     * @param stewardId
     * @param estimate
     * @param phoneNumber
     * @return
     */
    public String estimateSteward(String cloudCode,int stewardId,int estimate,String phoneNumber){
        // personName is the stored real name, not a parameter. stewardId and estimate are ints.
        maps.clear();
        body.clear();
        body.put("cloudCode", cloudCode);
        body.put("stewardId", stewardId);
        body.put("estimate", estimate);
        body.put("personName", SharePrefsUtil.getInstance().getRealName());
        body.put("phoneNumber", phoneNumber);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 物业服务评价
     * @return
     */
    public String communityServiceEstimate(String cloudCode,int estimate,String phoneNumber){
        // Same fields as estimateSteward except stewardId.
        maps.clear();
        body.clear();
        body.put("cloudCode", cloudCode);
        body.put("estimate", estimate);
        body.put("personName", SharePrefsUtil.getInstance().getRealName());
        body.put("phoneNumber", phoneNumber);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 投诉详情评价
     * @param id 投诉ID
     * @param cplainJudge 评价结果
     * @return
     */
    public String estimateSugg(int id,int cplainJudge){
        maps.clear();
        body.clear();
        body.put("id",id);
        // Concatenation with an empty String turns cplainJudge into text, so 3 is sent as "3",
        // while id stays an int.
        body.put("cplainJudge",cplainJudge+"");
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 添加车位
     * @return
     */
    public String addCar(String cloudCode,String plateNumber){
        maps.clear();
        body.clear();
        body.put("cloudCode",cloudCode);
        body.put("plateNumber",plateNumber);
        // regName and regPhone come from the stored real name and mobile, not from arguments.
        body.put("regName",SharePrefsUtil.getInstance().getRealName());
        body.put("regPhone",SharePrefsUtil.getInstance().getmobile());
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 解绑
     * @param id  ID
     *            recordState 2
     * @return
     */
    public String unbindCar(long id){
        maps.clear();
        body.clear();
        body.put("id",id);
        // id is a long here, unlike the int id in estimateSugg, and recordState is the int 2.
        body.put("recordState",2);
        return JsonUtil.getJsonFromObj(body);
    }

    /**
     * 下单
     * @param monthNum 充值月数
     * @return
     */
    public String submitCarOrder(String cloudCode,String plateNumber,String monthNum){
        maps.clear();
        body.clear();
        body.put("cloudCode",cloudCode);
        body.put("plateNumber",plateNumber);
        // monthNum is passed through as a String, so no numeric check is made. The payer's name
        // and phone are taken from preferences.
        body.put("monthNum",monthNum);
        body.put("chargeName",SharePrefsUtil.getInstance().getRealName());
        body.put("chargePhone",SharePrefsUtil.getInstance().getmobile());

        return JsonUtil.getJsonFromObj(body);
    }
    /**
     * 车位管理
     * 支付按钮
     * @param   outTradeNo
     * @param  chargePerson  业主姓名
     * @param  chargePhone  手机号
     * @param  remark   备注
     * @param   billingMethod
     * @return
     */
    public String doCarPay(String outTradeNo,String chargePerson,String chargePhone,String remark,int billingMethod){
        // Sends the same five fields as payment, in a different insertion order.
        maps.clear();
        body.clear();
        body.put("outTradeNo",outTradeNo);
        body.put("chargePerson",chargePerson);
        body.put("chargePhone",chargePhone);
        body.put("billingMethod",billingMethod);
        body.put("remark",remark);
        return JsonUtil.getJsonFromObj(body);
    }
}
