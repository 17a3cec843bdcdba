/*
 * Read-only holder for an int code, an untyped message and a nested pair of strings; with no
 * setters or constructors, the fields stay 0 or null unless something fills them by reflection.
 */
package com.evbetra.intelligence.entity;

public class PasCodeBean {

    private int code;
    private DataBean data;
    private Object msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
    }

    public static class DataBean {

        private String qRCode;
        private String password;

        public String getPassword() {
            return password;
        }

        public String getqRCode() {
            return qRCode;
        }
    }
}
