/*
 * Holds one visitor application that the caller fills through setters and then serializes as the
 * submit body; nothing here reads the values back. With no getters, a reflection-based serializer
 * such as Gson reads the fields directly, so each field name is its key.
 */
package com.evbetra.intelligence.entity;

/**
 * Request body of the visitor submit call. Times are milliseconds.
 */
public class GetVistorJson {

    private String personId;
    private String cloudCode;
    /**
     * Room node id.
     */
    private int nodeId;
    private String name;
    private String idCard;
    private String phoneNum;
    private String visitorReason;
    private String remark;
    /**
     * msgSource, peopleNum and visitorScope are plain ints, so any left unset go out as 0 rather
     * than being left out.
     */
    private int msgSource;
    private int peopleNum;
    private int visitorScope;
    /**
     * A caller holding text times, such as the "yyyy-MM-dd HH:mm:ss" strings of the visitor
     * records, must first turn them into a count, e.g. with Date.getTime().
     */
    private long applyTime;
    private long failureTime;
    private long visitorTime;
    /**
     * Path returned by the file upload, or null without a photo.
     */
    private String faceImg;

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setCloudCode(String cloudCode) {
        this.cloudCode = cloudCode;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setVisitorReason(String visitorReason) {
        this.visitorReason = visitorReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMsgSource(int msgSource) {
        this.msgSource = msgSource;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setVisitorScope(int visitorScope) {
        this.visitorScope = visitorScope;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setFailureTime(long failureTime) {
        this.failureTime = failureTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }
}
