/*
 * Parses the room member reply: beside the status fields inherited from BaseBean, body lists each
 * member's login name and real name.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of getRoomMemberList, the members of the default room.
 */
public class HouseBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String loginName;
        private String realName;

        public String getLoginName() {
            return loginName;
        }

        public String getRealName() {
            return realName;
        }
    }
}
