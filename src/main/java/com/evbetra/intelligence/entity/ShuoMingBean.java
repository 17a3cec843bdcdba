package com.evbetra.intelligence.entity;

/**
 * One help topic, a title and its explanation.
 */
public class ShuoMingBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
