/*
 * Pairs a title with an int value, both set by the only constructor and both left mutable through
 * setters.
 */
package com.evbetra.intelligence.entity;

public class BtnAndImgC {
    private String title;
    private int picString;

    public BtnAndImgC(String title, int picString) {
        this.title = title;
        this.picString = picString;
    }

    @Override
    public String toString() {
        // Quotes picString like text although it is an int: title "Home" and picString 7 give
        // BtnAndImgC{title='Home', picString='7'}.
        return "BtnAndImgC{" +
                "title='" + title + '\'' +
                ", picString='" + picString + '\'' +
                '}';
    }

    public int getPicString() {
        return picString;
    }

    public void setPicString(int picString) {
        this.picString = picString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
