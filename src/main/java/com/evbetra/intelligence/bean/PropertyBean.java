package com.evbetra.intelligence.bean;

/**
 * One row of PropertyActivity's notice list: the text shown in the row.
 */
public class PropertyBean {
    private String txt;

    public PropertyBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }
}
