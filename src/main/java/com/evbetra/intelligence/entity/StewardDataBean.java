package com.evbetra.intelligence.entity;

/**
 * Reply of getSteward. data is null when the room has no steward.
 */
public class StewardDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String stewardName;
        private String phoneNumber;
        /**
         * Image url of the steward.
         */
        private String headPortrait;

        public int getId() {
            return id;
        }

        public String getStewardName() {
            return stewardName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
