package com.evbetra.intelligence.entity;

/**
 * Reply of the payment call for WeChat pay (billingMethod 13). data is handed whole to
 * WXPay.doPay, which builds the WeChat pay request from it.
 */
public class PayResultCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * appId and outTradeNo are read by the pay screens. The other fields are the ones a WeChat
     * PayReq needs and carry its field names.
     */
    public static class DataBean {

        private String appId;
        private String outTradeNo;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
