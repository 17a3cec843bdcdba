package com.evbetra.intelligence.entity;

/**
 * Entry of the message centre list. picID is a drawable resource id.
 */
public class MessageItemBean {

    private int picID;
    private String title;

    public int getPicID() {
        return picID;
    }

    public String getTitle() {
        return title;
    }
}
