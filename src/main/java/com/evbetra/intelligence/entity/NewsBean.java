package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of the message page list, the door-opening or call records of the member.
 */
public class NewsBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String id;
            /**
             * Door records: 6 opened. Call records: 3 answered, 4 refused, 8 hung up.
             */
            private int status;
            private String createTime;
            /**
             * 4 door record, 2 call record.
             */
            private int messageType;
            private String loginName;

            public String getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getLoginName() {
                return loginName;
            }
        }
    }
}
