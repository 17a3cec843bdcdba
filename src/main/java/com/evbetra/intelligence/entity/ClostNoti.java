package com.evbetra.intelligence.entity;

/**
 * One payment notice to delete. Payment_noticeActivity posts the toString of a list of these as
 * the JSON body of delAdvice, so toString writes the JSON object, e.g. [{"id":5}] for the list.
 */
public class ClostNoti {

    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "{\"id\":" + id + "}";
    }
}
