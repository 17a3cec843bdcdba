/*
 * Holds the app's server host and every REST endpoint URL as static strings, each built once by
 * concatenation when the class is first loaded. Most endpoints start from IP, so the host and port
 * are defined in one place. Reassigning SERVIER_IP or ENDIP at runtime does not rebuild IP or any
 * endpoint, because those strings were already concatenated during class initialization.
 */
package com.evbetra.intelligence.constans;

public class Constans {
    /**
     * Declared before IP and IMAGE_URL so it is already set when the static initializers below
     * concatenate it.
     */
    public static String SERVIER_IP = "203.0.113.8";
    public static String ENDIP = ":9088";
    public static final int VVVV = 2;
    public static String IP = "http://" + SERVIER_IP + ENDIP;
    /**
     * Same host as IP but a fixed port 9081 rather than ENDIP, so changing ENDIP does not move
     * image requests.
     */
    public static String IMAGE_URL = "http://" + SERVIER_IP + ":9081";
    public static String JPUSH_KEY = "";

    public static String login = IP + "/rest/member/login";
    public static String register = IP + "/rest/member/register";
    public static String resetPassword = IP + "/rest/member/resetPassword";
    public static String getIdentifyingCode = IP + "/rest/member/getIdentifyingCode";
    public static String checkIdentifyingCode = IP + "/rest/member/checkIdentifyingCode";
    public static String loginOut = IP + "/rest/member/loginOut";
    public static String setDefaultRoom = IP + "/rest/holder_info/setDefaultRoom";
    public static String getMemberRoomList = IP + "/rest/commo_data/getMemberRoomList";
    public static String getDefaultRoom = IP + "/rest/holder_info/getDefaultRoom";
    public static String getRoomDeviceList = IP + "/rest/device/getRoomDeviceList";
    public static String getNewsList = IP + "/rest/message/pageList";
    public static String openDoor = IP + "/rest/device/openDoor";
    public static String openMonitor = IP + "/rest/device/openMonitor";
    public static String closeMonitor = IP + "/rest/device/closeMonitor";
    public static String closeVideo = IP + "/rest/device/closeVideo";
    public static String receiveVideo = IP + "/rest/message/receiveVideo";
    public static String uploader_heardfile = IP + "/rest/member/uploadLogo";
    public static String getRoomMemberList = IP + "/rest/commo_data/getRoomMemberList";
    public static String getElevatorControl = IP + "/rest/device/elevatorControl";
    /**
     * Ends in "type=", so callers append the type value to this string before requesting it.
     */
    public static String getBannerImage = IP + "/cloudplatform-management/device/appRotationChartGet.ihtml?type=";
    public static String verifyingCalls = IP + "/rest/app/verifyingCalls";
    public static String getOpenPassword = "" + IP;
    /**
     * Uses a hard-coded port 9080 instead of ENDIP, so it follows SERVIER_IP but not the API port.
     */
    public static String getVersionUpdate = "http://" + SERVIER_IP + ":9080/cloudplatform-management/device/deviceApkdownload.ihtml";
    public static String getWarnList = IP + "/rest/eventWarn/userWarning";
    /**
     * Unlike most fields above, these are final, so they cannot be reassigned at runtime.
     */
    public static final String regFace = IP + "/rest/member/upFace";
    /**
     * A fixed literal host that does not follow SERVIER_IP, so changing the server leaves this URL
     * unchanged.
     */
    public static final String regFacetest = "http://203.0.113.57:8005/personFace/detect";
    public static final String regFaceStatus = IP + "/rest/member/getUpFaceInfo";
    public static final String addHolder = IP + "/rest/member/upHolder";
    public static final String getAddHolderInfo = IP + "/rest/member/getUpHolderInfo";
    public static final String upRepair = IP + "/rest/repair/upRepair";
    public static final String getUpRepair = IP + "/rest/repair/getUpRepair";
    public static final String getPublishInfo = IP + "/rest/publishInfo/getPublishInfo";
    public static String getWarning = IP + "/rest/eventWarn/getWarning";
}
