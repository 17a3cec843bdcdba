package com.evbetra.intelligence.entity;

/**
 * Reply of appGetCharge, the money figures of the room shown on the "my" page. All amounts are
 * strings such as "12.50".
 */
public class AppGetCahares {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String depositPrepaid;
        private String notPaidMoney;
        private String lastMothMoney;
        private String coupon;

        public String getDepositPrepaid() {
            return depositPrepaid;
        }

        public String getNotPaidMoney() {
            return notPaidMoney;
        }

        public String getLastMothMoney() {
            return lastMothMoney;
        }

        public String getCoupon() {
            return coupon;
        }
    }
}
