package com.evbetra.intelligence.entity;

/**
 * Reply of getGridInfo, the community police officer. data is null when there is none.
 */
public class GridInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pName;
        private String pPhone;
        /**
         * Image url of the officer.
         */
        private String pPhoto;

        public String getPName() {
            return pName;
        }

        public String getPPhone() {
            return pPhone;
        }

        public String getPPhoto() {
            return pPhoto;
        }
    }
}
