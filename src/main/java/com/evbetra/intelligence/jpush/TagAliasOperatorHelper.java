/*
 * Starts JPush alias operations and logs the results that come back. Callers share one lazily
 * created instance. handleAction sends a request under a sequence number the caller chooses, and
 * results carrying that sequence reach one of the four on...Result methods, which only write them
 * to the log.
 */
package com.evbetra.intelligence.jpush;

import android.content.Context;

import com.evbetra.intelligence.entity.TagAliasBean;
import com.evbetra.intelligence.tools.KLog;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光别名/标签操作：发起操作，并记录PushMessageReceiver转来的结果
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    /**
     * The only action code handleAction forwards; it must come together with an alias bean.
     */
    public static final int ACTION_SET = 2;

    // 每次操作前自增，作为JPush接口的sequence
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * 目前只有设置别名（action 2）
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Only an alias bean whose action is ACTION_SET calls setAlias. Any other bean, such as a
        // tag bean or an alias bean with action 3, only produces a warning, and nothing is sent to
        // JPush.
        if (tagAliasBean.isAliasAction() && tagAliasBean.getAction() == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.getAlias());
        } else {
            KLog.w(TAG, "unsupported action:" + tagAliasBean.getAction());
        }
    }

    /**
     * None of the four result handlers changes any state. Each one logs the error code and the
     * whole message at debug level under TAG.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        KLog.d(TAG, "onTagOperatorResult errorCode:" + jPushMessage.getErrorCode() + " " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        KLog.d(TAG, "onCheckTagOperatorResult errorCode:" + jPushMessage.getErrorCode() + " " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        KLog.d(TAG, "onAliasOperatorResult errorCode:" + jPushMessage.getErrorCode() + " " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        KLog.d(TAG, "onMobileNumberOperatorResult errorCode:" + jPushMessage.getErrorCode() + " " + jPushMessage);
    }
}
