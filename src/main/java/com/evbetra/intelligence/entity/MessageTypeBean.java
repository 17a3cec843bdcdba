/*
 * Parses the unread summary: each row gives one category's name, info text, unread count and
 * publish time, which a caller can show per category or add up.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of the unread count request, one row per message category.
 */
public class MessageTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * Category: 1000, 2000 or 3000.
             */
            private int type;
            private String name;
            private String info;
            /**
             * Unread messages in the category.
             */
            private int counts;
            /**
             * Milliseconds.
             */
            private Long publish_time;

            /**
             * Compare the result against 1000, 2000 or 3000; an absent type reads as 0.
             */
            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getInfo() {
                return info;
            }

            public int getCounts() {
                return counts;
            }

            /**
             * The underscore matches the reply key. The value is null when absent, so check it
             * before unboxing.
             */
            public Long getPublish_time() {
                return publish_time;
            }
        }
    }
}
