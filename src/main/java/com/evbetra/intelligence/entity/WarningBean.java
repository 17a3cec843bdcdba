package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of getWarning, the alarm events of the room.
 */
public class WarningBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String id;
        /**
         * Text of the alarm, shown as the entry's content.
         */
        private String eventType;
        private String createTime;
        private String sysCommoNo;
        /**
         * Alarm zone number.
         */
        private int channel;

        public String getId() {
            return id;
        }

        public String getEventType() {
            return eventType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSysCommoNo() {
            return sysCommoNo;
        }

        public int getChannel() {
            return channel;
        }
    }
}
