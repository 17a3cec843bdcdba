/*
 * Holds three integers, jine, yh and state, plus a selection flag, with plain getters and setters
 * and no logic.
 */
package com.evbetra.intelligence.entity;

public class YC_Bean {

    private boolean isSel;//是否选中默认false
    private int state;
    private int jine;
    private int yh;

    /**
     * Leaves all three numbers at 0 and isSel false.
     */
    public YC_Bean() {
    }


    /**
     * The argument order is jine, yh, then state, which differs from the order the fields are
     * declared in.
     */
    public YC_Bean(int jine, int yh, int state) {
        this.jine = jine;
        this.yh = yh;
        this.state = state;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getJine() {
        return jine;
    }

    public void setJine(int jine) {
        this.jine = jine;
    }

    public int getYh() {
        return yh;
    }

    public void setYh(int yh) {
        this.yh = yh;
    }
}
