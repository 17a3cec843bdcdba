package com.evbetra.intelligence.entity;

/**
 * Reply of getDefaultRoom. body is null when the member has no room.
 */
public class DefaultRoomBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String sysCommoNo;
        /**
         * Community name, shown as the home title.
         */
        private String areaName;
        /**
         * Full address of the room.
         */
        private String commoRelationAddress;
        private String phoneNo;

        public String getSysCommoNo() {
            return sysCommoNo;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCommoRelationAddress() {
            return commoRelationAddress;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
