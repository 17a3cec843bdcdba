/*
 * Parses the payment notices of a room: msg carries the server's message and data.content lists
 * the notices. Each notice keeps its id for deletion, plus its period, item, amount and dates as
 * the strings the server sent.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of findAdvicePage, the payment notices of the room.
 */
public class PayMentResult {

    /**
     * This reply class has no code field, only msg and data.
     */
    private String msg;
    private DataBean data;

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
             * Sent back by delAdvice to remove the notice.
             */
            private int id;
            /**
             * "yyyy-MM".
             */
            private String paymentPeriod;
            private String createdTime;
            private String itemsName;
            private String payableMoney;
            private String cutOffDate;

            public int getId() {
                return id;
            }

            public String getPaymentPeriod() {
                return paymentPeriod;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getItemsName() {
                return itemsName;
            }

            public String getPayableMoney() {
                // Kept as a string; convert it before doing arithmetic.
                return payableMoney;
            }

            /**
             * Returned as text; no date format is fixed here.
             */
            public String getCutOffDate() {
                return cutOffDate;
            }
        }
    }
}
