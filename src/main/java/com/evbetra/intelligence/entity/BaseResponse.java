package com.evbetra.intelligence.entity;

/**
 * Envelope of the CLIP replies, code, msg and data. Callers parse it with a TypeToken such as
 * {@code BaseResponse<CarInfoBean>}, so data takes whatever type that token names. A code of 200
 * means success.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
