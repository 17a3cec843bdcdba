/*
 * Parses one page of household messages. data holds a total count and the rows, and each row
 * carries its category in messageType, a short push text, and messageBody lines of key, value and
 * colour. Object and boxed fields stay null when the reply omits them.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of the household message list.
 */
public class MessageListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Taken as sent; nothing here ties it to rows.size().
         */
        private int totalSize;
        private List<RowsBean> rows;

        public int getTotalSize() {
            return totalSize;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String sourceId;
            /**
             * Milliseconds.
             */
            private Long publishTime;
            /**
             * 2 read.
             */
            private int isRead;
            /**
             * A non-empty url shows the detail link.
             */
            private String url;
            private String messageLabel;
            private MessageTypeBean messageType;
            private String appPushContent;
            private List<MessageBodyBean> messageBody;

            public String getSourceId() {
                return sourceId;
            }

            /**
             * Returns a boxed Long that is null when publishTime is absent. Auto-unboxing it into
             * a long then throws NullPointerException, so check for null first.
             */
            public Long getPublishTime() {
                return publishTime;
            }

            /**
             * An absent isRead parses as 0, so only the value 2 can be taken to mean read.
             */
            public int getIsRead() {
                return isRead;
            }

            public String getUrl() {
                return url;
            }

            public String getMessageLabel() {
                return messageLabel;
            }

            public MessageTypeBean getMessageType() {
                return messageType;
            }

            public String getAppPushContent() {
                return appPushContent;
            }

            /**
             * Null when the reply has no messageBody; the lines keep the order of the reply's
             * array.
             */
            public List<MessageBodyBean> getMessageBody() {
                return messageBody;
            }

            /**
             * code is one of the app_api.MessageType codes, e.g. 1004 notice, 3001 work order.
             */
            public static class MessageTypeBean {

                private int code;
                private String name;

                /**
                 * Returns 0 when the reply's messageType object has no code.
                 */
                public int getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * One line of the message. value may hold HTML.
             */
            public static class MessageBodyBean {

                private String key;
                private String value;
                private String color;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public String getColor() {
                    return color;
                }
            }
        }
    }
}
