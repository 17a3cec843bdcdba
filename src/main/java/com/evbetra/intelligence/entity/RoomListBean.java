package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of getMemberRoomList, one entry per room of the member.
 */
public class RoomListBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String sysCommoNo;
        private String commoRelationAddress;
        private String commoNo;
        private String commoName;

        public String getSysCommoNo() {
            return sysCommoNo;
        }

        public String getCommoRelationAddress() {
            return commoRelationAddress;
        }

        public String getCommoNo() {
            return commoNo;
        }

        public String getCommoName() {
            return commoName;
        }
    }
}
