/*
 * Parses the login reply: BaseBean's status fields sit beside body, whose getters return the
 * member's identity and session values. Nothing here checks them, and body and its strings are
 * null when the reply leaves them out.
 */
package com.evbetra.intelligence.entity;

/**
 * Reply of the login call. On success body holds the member and session data that LoginActivity
 * stores.
 */
public class LoginResult extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String id;
        private String mobile;
        private String token;
        private String loginName;
        private String memberNo;
        private String realName;
        private String nickName;
        /**
         * 1 male, 2 female.
         */
        private int sex;
        private String jgAlias;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Returned as sent; nothing here checks that it is non-empty.
         */
        public String getToken() {
            return token;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public String getRealName() {
            return realName;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Returns 0 when the reply has no sex key, which is neither the male nor the female code.
         */
        public int getSex() {
            return sex;
        }

        public String getJgAlias() {
            return jgAlias;
        }
    }
}
