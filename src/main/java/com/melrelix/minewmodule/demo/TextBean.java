package com.melrelix.minewmodule.demo;

/**
 * One line of the data exchanged with a module: type 1 is data sent, any other type data
 * received.
 */
public class TextBean {

    private int type;
    private String data;

    public TextBean(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
