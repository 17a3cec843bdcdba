package com.evbetra.intelligence.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import paystub.PaymentProvider;

/**
 * Alipay payment of an order string (payData from the server's payment reply). The provider is
 * the stand-in paystub.PaymentProvider; its answer comes back on the main thread.
 */
public class Alipay {
    private final String mParams;
    private final AlipayResultCallBack mCallback;

    public interface AlipayResultCallBack {
        void onSuccess();

        /**
         * The payment is still being processed.
         */
        void onDealing();

        /**
         * 1 the pay result could not be parsed, 2 the payment failed, 3 network error.
         */
        void onError(int error_code);

        void onCancel();
    }

    public Alipay(Activity context, String params, AlipayResultCallBack callback) {
        mParams = params;
        mCallback = callback;
    }

    public void doPay() {
        final boolean paid = PaymentProvider.pay(mParams);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                mCallback.onSuccess();
            } else {
                mCallback.onCancel();
            }
        });
    }
}
