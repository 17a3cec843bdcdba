package com.evbetra.intelligence.pay.weixin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.evbetra.intelligence.entity.PayResultCode;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import paystub.PaymentProvider;

/**
 * WeChat payment. init with the app id of the payment reply before each payment, then
 * getInstance().doPay. The WeChat request is built from the reply's data; the provider is the
 * stand-in paystub.PaymentProvider, and its answer comes back on the main thread.
 */
public class WXPay {
    /**
     * onError code of a request WeChat would refuse (a pay parameter missing).
     */
    private static final int ERROR_PAY_PARAM = 2;

    private static WXPay mWXPay;
    private final String mAppId;

    public interface WXPayResultCallBack {
        void onSuccess();

        /**
         * 1 WeChat missing or too old, 2 bad pay parameters, 3 payment failed.
         */
        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context, String wx_appid) {
        mAppId = wx_appid;
    }

    public static void init(Context context, String wx_appid) {
        mWXPay = new WXPay(context, wx_appid);
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public void doPay(PayResultCode.DataBean payParam, WXPayResultCallBack callback) {
        PayReq req = new PayReq();
        req.appId = mAppId;
        req.partnerId = payParam.getPartnerId();
        req.prepayId = payParam.getPrepayId();
        req.packageValue = payParam.getPackageValue();
        req.nonceStr = payParam.getNonceStr();
        req.timeStamp = payParam.getTimeStamp();
        req.sign = payParam.getSign();
        if (!req.checkArgs()) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        final boolean paid = PaymentProvider.pay(req.prepayId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                callback.onSuccess();
            } else {
                callback.onCancel();
            }
        });
    }

    /**
     * Whether the WeChat app (com.tencent.mm) is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
