/*
 * Models a response envelope made of an integer code, a nested DataBean payload and a message
 * typed Object. DataBean holds one bill record whose amounts, times and states are Strings, while
 * several of its fields are typed Object and roomNode is an int. Every member is a bare field with
 * a getter and setter and no checks.
 */
package com.evbetra.intelligence.entity;

public class Bill_rS {


    /**
     * Primitive int, so an envelope whose code was never set reads 0.
     */
    private int code;
    private DataBean data;
    /**
     * Typed Object rather than String, so callers must check the runtime type before treating it
     * as text; null is kept as null.
     */
    private Object msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so instances need no enclosing Bill_rS and can be built and filled on
     * their own.
     */
    public static class DataBean {

        private String commCode;
        private String createdTime;
        private String depositPrepaid;
        private String discounts;
        private String outTradeNo;
        /**
         * Declared Object, unlike the String fields around it, so it accepts a value of any type
         * and getPayQRCode returns it untyped.
         */
        private Object payQRCode;
        private String timeExpire;
        private String tradeState;
        private String remainTime;
        /**
         * Money amounts are kept as Strings, so summing or comparing them means parsing first; the
         * class does no numeric conversion or format check.
         */
        private String money;
        private String groupMessages;
        private String description;
        private Object remark;
        private String penalty;
        /**
         * An int here, whereas CarOrderBean declares roomNode as a String, so copying between the
         * two needs an explicit conversion; when unset it reads 0.
         */
        private int roomNode;
        /**
         * This field and the five after it are typed Object: each accepts any value and returns it
         * untyped, so callers must check and cast before use.
         */
        private Object carId;
        private Object billingMethod;
        private Object chargePerson;
        private Object chargePhone;
        private Object groupId;
        private Object outRefundNo;
        /**
         * payableMoney sits beside money, penalty and discounts as a separate String; nothing here
         * derives one from the others, so each must be set on its own.
         */
        private String payableMoney;

        /**
         * The getter and setter pairs below follow a different order from the field list, but each
         * one reads or writes exactly its matching field.
         */
        public Object getBillingMethod() {
            return billingMethod;
        }

        public void setBillingMethod(Object billingMethod) {
            this.billingMethod = billingMethod;
        }

        public Object getCarId() {
            return carId;
        }

        public void setCarId(Object carId) {
            this.carId = carId;
        }

        public Object getChargePerson() {
            return chargePerson;
        }

        public void setChargePerson(Object chargePerson) {
            this.chargePerson = chargePerson;
        }

        public Object getChargePhone() {
            return chargePhone;
        }

        public void setChargePhone(Object chargePhone) {
            this.chargePhone = chargePhone;
        }

        public Object getGroupId() {
            return groupId;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public Object getOutRefundNo() {
            return outRefundNo;
        }

        public void setOutRefundNo(Object outRefundNo) {
            this.outRefundNo = outRefundNo;
        }

        public String getPayableMoney() {
            return payableMoney;
        }

        public void setPayableMoney(String payableMoney) {
            this.payableMoney = payableMoney;
        }

        public int getRoomNode() {
            return roomNode;
        }

        public void setRoomNode(int roomNode) {
            this.roomNode = roomNode;
        }

        public String getPenalty() {
            return penalty;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGroupMessages() {
            return groupMessages;
        }

        public void setGroupMessages(String groupMessages) {
            this.groupMessages = groupMessages;
        }

        public String getCommCode() {
            return commCode;
        }

        public void setCommCode(String commCode) {
            this.commCode = commCode;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getDepositPrepaid() {
            return depositPrepaid;
        }

        public void setDepositPrepaid(String depositPrepaid) {
            this.depositPrepaid = depositPrepaid;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public Object getPayQRCode() {
            return payQRCode;
        }

        public void setPayQRCode(Object payQRCode) {
            this.payQRCode = payQRCode;
        }

        public String getTimeExpire() {
            return timeExpire;
        }

        public void setTimeExpire(String timeExpire) {
            this.timeExpire = timeExpire;
        }

        public String getTradeState() {
            return tradeState;
        }

        public void setTradeState(String tradeState) {
            this.tradeState = tradeState;
        }

        public String getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
