package com.evbetra.intelligence.entity;

/**
 * One row of the news screen. NewsActivity fills it from either a door/call record or an alarm,
 * so it is built with setters rather than parsed.
 */
public class NewsListBean implements Comparable<NewsListBean> {

    private String id;
    private String actions;
    private String content;
    private String createTime;
    /**
     * The record's messageType, or 88 for alarms.
     */
    private int messageType;
    private String userName;
    /**
     * The record's status, or the alarm's channel.
     */
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Newest createTime first. Both rows need a createTime.
     */
    @Override
    public int compareTo(NewsListBean newsListBean) {
        return newsListBean.getCreateTime().compareTo(getCreateTime());
    }
}
