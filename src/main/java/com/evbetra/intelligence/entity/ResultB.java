package com.evbetra.intelligence.entity;

/**
 * Plain CLIP reply whose data is a string, e.g. the path of an uploaded file.
 */
public class ResultB {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
