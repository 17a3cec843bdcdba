/*
 * Wraps a single BodyBean of three strings in a BaseBean subclass, with plain getters and setters
 * and no checks.
 */
package com.evbetra.intelligence.entity;

public class RoomExIInfo extends BaseBean{

    /**
     * Null until set, so callers reading getBody().getExtRoomId() must check for null first.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * All three values are plain strings with no format check.
         */
        private String commoCode;
        private String extPeopleId;
        private String extRoomId;

        public String getCommoCode() {
            return commoCode;
        }

        public void setCommoCode(String commoCode) {
            this.commoCode = commoCode;
        }

        public String getExtPeopleId() {
            return extPeopleId;
        }

        public void setExtPeopleId(String extPeopleId) {
            this.extPeopleId = extPeopleId;
        }

        public String getExtRoomId() {
            return extRoomId;
        }

        public void setExtRoomId(String extRoomId) {
            this.extRoomId = extRoomId;
        }
    }
}
