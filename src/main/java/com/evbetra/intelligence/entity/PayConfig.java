package com.evbetra.intelligence.entity;

/**
 * Reply of the charges config of the community.
 */
public class PayConfig {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * "3" when all history bills must be paid at once.
         */
        private String billPaymentMode;
        /**
         * "1" online payment on, "2" off.
         */
        private String onlinePayment;

        public String getBillPaymentMode() {
            return billPaymentMode;
        }

        public String getOnlinePayment() {
            return onlinePayment;
        }
    }
}
