/*
 * Holds one order record as twenty-two public fields with getters and setters, and makes it
 * Parcelable so Android can pass it between components. writeToParcel writes billingMethod, then
 * carId as an int, then the remaining twenty Strings in declaration order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The only setter with
 * logic is setOutTradeNo, which ignores null.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Uses the same twenty-two field names as Bill_rS.DataBean, but carId is an int, roomNode is a
 * String and the fields typed Object there are Strings here, so copying from one to the other
 * needs per-field conversion.
 */
public class CarOrderBean  implements Parcelable {

    /**
     * Public fields can be assigned directly, which bypasses the null guard in setOutTradeNo.
     */
    public String billingMethod;
    /**
     * The only non-String field; as a primitive int it reads 0 when absent and can never be null.
     */
    public int carId;
    public String chargePerson;
    public String chargePhone;
    public String commCode;
    public String createdTime;
    public String depositPrepaid;
    public String description;
    public String discounts;
    public String groupId;
    public String groupMessages;
    /**
     * money, payableMoney, penalty, discounts and depositPrepaid are Strings with no relation
     * enforced between them, so any arithmetic on them needs parsing by the caller.
     */
    public String money;
    public String outRefundNo;
    public String outTradeNo;
    public String payQRCode;
    public String payableMoney;
    public String penalty;
    public String remainTime;
    public String remark;
    public String roomNode;
    public String timeExpire;
    public String tradeState;

    /**
     * Takes all twenty-two values positionally in field order, with carId the only int, so
     * swapping two String arguments still compiles; unlike setOutTradeNo, it stores a null
     * outTradeNo as given.
     */
    public CarOrderBean(String billingMethod, int carId, String chargePerson, String chargePhone, String commCode, String createdTime, String depositPrepaid, String description, String discounts, String groupId, String groupMessages, String money, String outRefundNo, String outTradeNo, String payQRCode, String payableMoney, String penalty, String remainTime, String remark, String roomNode, String timeExpire, String tradeState) {
        this.billingMethod = billingMethod;
        this.carId = carId;
        this.chargePerson = chargePerson;
        this.chargePhone = chargePhone;
        this.commCode = commCode;
        this.createdTime = createdTime;
        this.depositPrepaid = depositPrepaid;
        this.description = description;
        this.discounts = discounts;
        this.groupId = groupId;
        this.groupMessages = groupMessages;
        this.money = money;
        this.outRefundNo = outRefundNo;
        this.outTradeNo = outTradeNo;
        this.payQRCode = payQRCode;
        this.payableMoney = payableMoney;
        this.penalty = penalty;
        this.remainTime = remainTime;
        this.remark = remark;
        this.roomNode = roomNode;
        this.timeExpire = timeExpire;
        this.tradeState = tradeState;
    }

    public String getBillingMethod() {
        return billingMethod;
    }

    public void setBillingMethod(String billingMethod) {
        this.billingMethod = billingMethod;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getChargePhone() {
        return chargePhone;
    }

    public void setChargePhone(String chargePhone) {
        this.chargePhone = chargePhone;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupMessages() {
        return groupMessages;
    }

    public void setGroupMessages(String groupMessages) {
        this.groupMessages = groupMessages;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Rejects null: a null argument leaves the current value in place, so this setter cannot clear
     * the field. For example, after setOutTradeNo("A1") and then setOutTradeNo(null),
     * getOutTradeNo() still returns "A1".
     */
    public void setOutTradeNo(String outTradeNo) {
        // Only null is filtered out; an empty string still replaces the stored value.
        if(outTradeNo != null ) {
            this.outTradeNo = outTradeNo;
        }
    }

    public String getPayQRCode() {
        return payQRCode;
    }

    public void setPayQRCode(String payQRCode) {
        this.payQRCode = payQRCode;
    }

    public String getPayableMoney() {
        return payableMoney;
    }

    public void setPayableMoney(String payableMoney) {
        this.payableMoney = payableMoney;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoomNode() {
        return roomNode;
    }

    public void setRoomNode(String roomNode) {
        this.roomNode = roomNode;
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

    @Override
    public String toString() {
        // Every String field is quoted and only carId is printed bare, so a null field shows as
        // null inside quotes, for example remark='null'.
        final StringBuffer sb = new StringBuffer("CarOrderBean{");
        sb.append("billingMethod='").append(billingMethod).append('\'');
        sb.append(", carId=").append(carId);
        sb.append(", chargePerson='").append(chargePerson).append('\'');
        sb.append(", chargePhone='").append(chargePhone).append('\'');
        sb.append(", commCode='").append(commCode).append('\'');
        sb.append(", createdTime='").append(createdTime).append('\'');
        sb.append(", depositPrepaid='").append(depositPrepaid).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", discounts='").append(discounts).append('\'');
        sb.append(", groupId='").append(groupId).append('\'');
        sb.append(", groupMessages='").append(groupMessages).append('\'');
        sb.append(", money='").append(money).append('\'');
        sb.append(", outRefundNo='").append(outRefundNo).append('\'');
        sb.append(", outTradeNo='").append(outTradeNo).append('\'');
        sb.append(", payQRCode='").append(payQRCode).append('\'');
        sb.append(", payableMoney='").append(payableMoney).append('\'');
        sb.append(", penalty='").append(penalty).append('\'');
        sb.append(", remainTime='").append(remainTime).append('\'');
        sb.append(", remark='").append(remark).append('\'');
        sb.append(", roomNode='").append(roomNode).append('\'');
        sb.append(", timeExpire='").append(timeExpire).append('\'');
        sb.append(", tradeState='").append(tradeState).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Writes twenty-two values and leaves flags unused; null Strings are written as null and read
     * back as null rather than becoming empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billingMethod);
        // This single writeInt must stay second so it lines up with readInt in the Parcel
        // constructor; moving it would make every later read pick up the wrong value.
        dest.writeInt(carId);
        dest.writeString(chargePerson);
        dest.writeString(chargePhone);
        dest.writeString(commCode);
        dest.writeString(createdTime);
        dest.writeString(depositPrepaid);
        dest.writeString(description);
        dest.writeString(discounts);
        dest.writeString(groupId);
        dest.writeString(groupMessages);
        dest.writeString(money);
        dest.writeString(outRefundNo);
        // outTradeNo is written as stored, so a null set through the constructor or the public
        // field reaches the Parcel even though the setter would have refused it.
        dest.writeString(outTradeNo);
        dest.writeString(payQRCode);
        dest.writeString(payableMoney);
        dest.writeString(penalty);
        dest.writeString(remainTime);
        dest.writeString(remark);
        dest.writeString(roomNode);
        dest.writeString(timeExpire);
        dest.writeString(tradeState);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers must stay unchanged.
     */
    public static final Parcelable.Creator<CarOrderBean> CREATOR = new Parcelable.Creator<CarOrderBean>() {

        @Override
        public CarOrderBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, the only path here that rebuilds an
            // object from Parcel data.
            return new CarOrderBean(source);
        }

        @Override
        public CarOrderBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new CarOrderBean[size];
        }
    };

    /**
     * Reads fields back in the exact order writeToParcel wrote them; a new field must be added at
     * the same position in both methods, or later fields receive shifted values.
     */
    protected CarOrderBean(Parcel in) {
        billingMethod = in.readString();
        carId = in.readInt();
        chargePerson = in.readString();
        chargePhone = in.readString();
        commCode = in.readString();
        createdTime = in.readString();
        depositPrepaid = in.readString();
        description = in.readString();
        discounts = in.readString();
        groupId = in.readString();
        groupMessages = in.readString();
        money = in.readString();
        outRefundNo = in.readString();
        // Assigns outTradeNo directly rather than through setOutTradeNo, so a null written to the
        // Parcel comes back as null.
        outTradeNo = in.readString();
        payQRCode = in.readString();
        payableMoney = in.readString();
        penalty = in.readString();
        remainTime = in.readString();
        remark = in.readString();
        roomNode = in.readString();
        timeExpire = in.readString();
        tradeState = in.readString();
    }
}
