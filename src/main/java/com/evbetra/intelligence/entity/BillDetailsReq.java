/*
 * Bundles a cloud code, a room node and a list of date strings into one mutable holder with plain
 * accessors.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

public class BillDetailsReq {
    private String cloudCode;
    private String roomNode;
    private List<String>date;

    public String getCloudCode() {
        return cloudCode;
    }

    public void setCloudCode(String cloudCode) {
        this.cloudCode = cloudCode;
    }

    public String getRoomNode() {
        return roomNode;
    }

    public void setRoomNode(String roomNode) {
        this.roomNode = roomNode;
    }

    public List<String> getDate() {
        return date;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDate.
     */
    public void setDate(List<String> date) {
        this.date = date;
    }
}
