/*
 * Plain holder for one section row: the two indexes place it in the tree, and every amount is kept
 * as a string exactly as set, so each getter returns what its setter last received, or null before
 * any set.
 */
package com.evbetra.intelligence.tree;

/**
 * A section row under a chapter: the amounts of one bill item. The amount still to pay is shown
 * only while show is set.
 */
public class SectionInfo {
    public String name;
    /**
     * Position of the owning chapter and of this row within it; nothing here checks that they
     * match the lists the row sits in.
     */
    public int chapterIndex;
    public int sectionIndex;
    private boolean show;
    private String daiMoney;
    private String countMoney;
    private String damages;
    private String discount;
    private String pre_storage;
    private String shifu;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getDaiMoney() {
        return daiMoney;
    }

    public void setDaiMoney(String daiMoney) {
        this.daiMoney = daiMoney;
    }

    public String getCountMoney() {
        return countMoney;
    }

    public void setCountMoney(String countMoney) {
        this.countMoney = countMoney;
    }

    public String getDamages() {
        return damages;
    }

    public void setDamages(String damages) {
        this.damages = damages;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPre_storage() {
        return pre_storage;
    }

    public void setPre_storage(String pre_storage) {
        this.pre_storage = pre_storage;
    }

    public String getShifu() {
        return shifu;
    }

    public void setShifu(String shifu) {
        this.shifu = shifu;
    }
}
