/*
 * Carries one suggestion or complaint submission as plain mutable state. Each field is written and
 * read only through its paired setter and getter, with no validation, defaults or cross-field
 * rules, so every String field stays null until its setter is called.
 */
package com.evbetra.intelligence.entity;

/**
 * Declares no constructor, so only the implicit no-argument one exists and the fields are filled
 * one setter at a time.
 */
public class AddSuggestionsBean {//意见建议

    private String cloudCode;//云手机号

    private String commCode;//所属小区


    private String cplainType;//类型

    private String title;//标题

    private String context;//内容


    private String cplainPerson;//意见人
    private String phoneNum;//联系电话
    /**
     * A primitive int, so it reads 0 when never set, and a caller cannot tell an unset identity
     * from one deliberately set to 0.
     */
    private int personType;//身份

    private String roomName;//房间地址
    /**
     * roomNode and roomName have independent setters, and nothing keeps them describing the same
     * room.
     */
    private String roomNode;//房间id
    private String complainImg;//意见建议图片

    public String getCommCode() {
        return commCode;
    }

    public void setCommCode(String commCode) {
        this.commCode = commCode;
    }

    public String getCloudCode() {
        return cloudCode;
    }

    public void setCloudCode(String cloudCode) {
        this.cloudCode = cloudCode;
    }

    public String getCplainType() {
        return cplainType;
    }

    public void setCplainType(String cplainType) {
        this.cplainType = cplainType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getCplainPerson() {
        return cplainPerson;
    }

    public void setCplainPerson(String cplainPerson) {
        this.cplainPerson = cplainPerson;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomNode() {
        return roomNode;
    }

    public void setRoomNode(String roomNode) {
        this.roomNode = roomNode;
    }

    public String getComplainImg() {
        return complainImg;
    }

    public void setComplainImg(String complainImg) {
        this.complainImg = complainImg;
    }
}
