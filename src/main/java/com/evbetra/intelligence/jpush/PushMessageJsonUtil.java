/*
 * Parses the JSON string of a vendor-channel JPush notification into a JPushCall_Bean and reports
 * the notification to JPush as opened. getStringToJson reads the message id, channel code, title,
 * content and the extras string. It then parses the extras as nested JSON and deserializes their
 * CMD field through JsonUtil. Any JSONException is logged and null is returned, and in that case
 * the open event is not reported.
 */
package com.evbetra.intelligence.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.evbetra.intelligence.entity.JPushCall_Bean;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json
 */
public class PushMessageJsonUtil {

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";  // 厂商通道推送的标题
    private static final String KEY_CONTENT = "n_content";  //厂商通道收到的内容
    private static final String KEY_EXTRAS = "n_extras";    //厂商通道收到的额外参数

    public static JPushCall_Bean getStringToJson(Context context, final String customContentString) {
        JPushCall_Bean jPushCall_bean = null;
        try {
            JSONObject customJson = new JSONObject(customContentString);
            String msgId = customJson.optString(KEY_MSGID);
            byte whichPushSDK = (byte) customJson.optInt(KEY_WHICH_PUSH_SDK); // rom_type： 1.xiaomi，2.huawei，3.meizu，4.oppo，5.vivo，6.asus，8.fcm
            String title = customJson.optString(KEY_TITLE);
            String content = customJson.optString(KEY_CONTENT);
            String extrasparam = customJson.optString(KEY_EXTRAS);
            // The extras field is itself a JSON string. If it fails to parse, the thrown
            // JSONException skips both the bean creation and the click report.
            JSONObject extrasJson = new JSONObject(extrasparam);
            String cmd = extrasJson.optString("CMD");
            jPushCall_bean = JsonUtil.fromJson(cmd, JPushCall_Bean.class);
            KLog.e(jPushCall_bean.toString());
            // 上报点击事件
            JPushInterface.reportNotificationOpened(context, msgId, whichPushSDK);
        } catch (JSONException e) {
            KLog.w("parse notification error");
        }
        return jPushCall_bean;
    }


    /**
     * Maps a rom_type code to a channel name through the switch. Codes with no case, such as 0 or
     * 7, yield "jpush".
     */
    private String getPushSDKName(byte whichPushSDK) {
        KLog.d("当前推送通道:" + whichPushSDK);
        String result = "jpush";
        switch (whichPushSDK) {
            case 1:
                result = "xiaomi";
                break;
            case 2:
                result = "huawei";
                break;
            case 3:
                result = "meizu";
                break;
            case 4:
                result = "oppo";
                break;
            case 5:
                result = "vivo";
                break;
            case 6:
                result = "asus";
                break;
            case 8:
                result = "fcm";
                break;
            default:
                result = "jpush";
                break;
        }
        return result;
    }
}
