package com.evbetra.intelligence.entity;

/**
 * Envelope of the /rest replies: result tells success, message carries the server's text.
 * Replies that also carry a body extend this class and add their own body field.
 */
public class BaseBean {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
