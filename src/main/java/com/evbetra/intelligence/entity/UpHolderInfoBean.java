package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of getUpHolderInfo, the household member applications the caller has submitted.
 */
public class UpHolderInfoBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Comparable so the history list can be ordered with Collections.sort, newest createTime
     * first.
     */
    public static class BodyBean implements Comparable<BodyBean> {

        private String phoneNo;
        private String name;
        private int sex;
        private String idCardNo;
        /**
         * 6 family member, 5 tenant.
         */
        private int holderType;
        private String extra;
        private String createTime;
        private String sysCommoNo;
        /**
         * 1 for an application that is shown, 0 for a deleted one.
         */
        private int deleteFlag;
        /**
         * -1 failed, 0 under review, 1 approved, 2 refused.
         */
        private int handleStatus;

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public int getHolderType() {
            return holderType;
        }

        public String getExtra() {
            return extra;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSysCommoNo() {
            return sysCommoNo;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        @Override
        public int compareTo(BodyBean bodyBean) {
            // Compares the "yyyy-MM-dd HH:mm:ss" strings, which sort in time order. Both entries
            // need a createTime.
            return bodyBean.getCreateTime().compareTo(getCreateTime());
        }
    }
}
