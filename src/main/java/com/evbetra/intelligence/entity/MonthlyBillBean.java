/*
 * Parses the monthly bills of a room. code and msg report the outcome at the top level rather than
 * through BaseBean, and data.content lists one entry per month. The bill list toggles checked on
 * these same objects, so the parsed list also holds the selection state.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of getGroup, the room's bills grouped by month.
 */
public class MonthlyBillBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            /**
             * "yyyy-MM".
             */
            private String billMonth;
            /**
             * 1 unpaid, 2 settled.
             */
            private int whetherFinish;
            /**
             * Amounts stay strings as sent; convert them, e.g. with new BigDecimal(s), before any
             * sum.
             */
            private String notPaidMoney;
            private String payableMoney;
            /**
             * Not sent by the server. Tracks whether the month is ticked in the bill list.
             */
            private boolean checked;

            public String getBillMonth() {
                return billMonth;
            }

            /**
             * An absent value reads as 0, which is neither unpaid nor settled.
             */
            public int getWhetherFinish() {
                return whetherFinish;
            }

            public String getNotPaidMoney() {
                return notPaidMoney;
            }

            public String getPayableMoney() {
                return payableMoney;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
