package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of the visitor findPage request.
 */
public class FindInvite_Record_Bean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One visitor record. Comparable so a list can be ordered with Collections.sort, latest
         * visitorTime first.
         */
        public static class ContentBean implements Comparable<ContentBean> {

            private int id;
            private String name;
            private String phoneNum;
            private String idCard;
            private int peopleNum;
            private String visitorReason;
            /**
             * "yyyy-MM-dd HH:mm:ss".
             */
            private String visitorTime;
            /**
             * "yyyy-MM-dd HH:mm:ss".
             */
            private String failureTime;
            /**
             * 1 pending, 2 approved, 3 rejected.
             */
            private int auditStatus;
            /**
             * An http url, or a path relative to Constans.CLIP.
             */
            private String faceImg;
            /**
             * The next three are not sent by the server. The review screen keeps the validity
             * chosen for the row in them.
             */
            private boolean commit;
            private String setTime;
            private long newTimelong;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public String getIdCard() {
                return idCard;
            }

            public int getPeopleNum() {
                return peopleNum;
            }

            public String getVisitorReason() {
                return visitorReason;
            }

            public String getVisitorTime() {
                return visitorTime;
            }

            public String getFailureTime() {
                return failureTime;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getFaceImg() {
                return faceImg;
            }

            public boolean isCommit() {
                return commit;
            }

            public void setCommit(boolean commit) {
                this.commit = commit;
            }

            public String getSetTime() {
                return setTime;
            }

            public void setSetTime(String setTime) {
                this.setTime = setTime;
            }

            public long getNewTimelong() {
                return newTimelong;
            }

            public void setNewTimelong(long newTimelong) {
                this.newTimelong = newTimelong;
            }

            @Override
            public int compareTo(ContentBean contentBean) {
                // Compares the "yyyy-MM-dd HH:mm:ss" strings, which sort in time order. Both
                // records need a visitorTime.
                return contentBean.getVisitorTime().compareTo(getVisitorTime());
            }
        }
    }
}
