/*
 * Holds a response made of an integer code, a message and a nested DataBean of order fields, and
 * lets both objects travel through an Android Parcel. Each class writes its fields in one fixed
 * sequence in writeToParcel. It reads them back in that same sequence in both its Parcel
 * constructor and readFromParcel, so those three methods must always change together. The outer
 * object writes its DataBean as a nested Parcelable, and DataBean's CREATOR rebuilds it on the
 * reading side. Money, balances and times are kept as strings, and nothing here parses or checks
 * them.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class YB_OrderBean implements Parcelable {

    /**
     * A primitive, so it is 0 when never set and when the bean was built with the no-argument
     * constructor.
     */
    private int code;
    /**
     * May be null. writeParcelable records a null marker and readParcelable returns null for it,
     * so a bean without data still round-trips.
     */
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only content flag Parcelable
        // defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is code, data, msg, and both readers use exactly this order. A Parcel
        // stores no field names, so any swap here or there makes each later read take the bytes of
        // another field.
        dest.writeInt(this.code);
        // The flags are passed on so the nested DataBean is written in the same context as this
        // object.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.msg);
    }

    /**
     * Refills an existing instance from a Parcel, replacing all three fields. It mirrors the
     * Parcel constructor and must keep the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        // Passing DataBean's class loader lets readParcelable find DataBean.CREATOR. The value
        // must have been written with writeParcelable, as writeToParcel does.
        this.data = source.readParcelable(DataBean.class.getClassLoader());
        this.msg = source.readString();
    }

    /**
     * Leaves code at 0 and data and msg at null until the setters fill them.
     */
    public YB_OrderBean() {
    }

    /**
     * Called by CREATOR. It reads the three values back in write order: int, nested bean, string.
     */
    protected YB_OrderBean(Parcel in) {
        this.code = in.readInt();
        // Comes back null if writeToParcel wrote a null data.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.msg = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a Parcel,
     * so its name and modifiers must stay as they are.
     */
    public static final Creator<YB_OrderBean> CREATOR = new Creator<YB_OrderBean>() {
        @Override
        public YB_OrderBean createFromParcel(Parcel source) {
            return new YB_OrderBean(source);
        }

        @Override
        public YB_OrderBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads
            // arrays of this type.
            return new YB_OrderBean[size];
        }
    };

    /**
     * Flat holder of order fields: two ints and twenty-four strings, so each Parcel carries
     * twenty-six values for it.
     */
    public static class DataBean implements Parcelable {

        private int billingMethod;
        private String carId;
        private String chargePerson;
        private String chargePhone;
        private String commCode;
        private String createdTime;
        private String depositPrepaid;
        private String description;
        private String discounts;
        private String groupId;
        private String groupMessages;
        /**
         * money, payableMoney, penalty, discounts, depositPrepaid and the balances are all
         * strings. Any arithmetic must parse them first and must allow for null, the default of
         * every unset string field.
         */
        private String money;
        private String outRefundNo;
        private String outTradeNo;
        private String payQRCode;
        private String payableMoney;
        private String penalty;
        private String remainTime;
        private String remark;
        /**
         * The second int field. It is twentieth in the Parcel sequence, between remark and
         * timeExpire, so it must be read with readInt at exactly that point.
         */
        private int roomNode;
        private String timeExpire;
        private String tradeState;
        private String deviceSn;
        private String previousBalance;
        private String currentBalance;

        private String amount;


        public int getBillingMethod() {
            return billingMethod;
        }

        public void setBillingMethod(int billingMethod) {
            this.billingMethod = billingMethod;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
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

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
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

        public int getRoomNode() {
            return roomNode;
        }

        public void setRoomNode(int roomNode) {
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

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getPreviousBalance() {
            return previousBalance;
        }

        public void setPreviousBalance(String previousBalance) {
            this.previousBalance = previousBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            // Same as the outer class: there are no file descriptors, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Sequence: billingMethod as an int, eighteen strings from carId to remark, roomNode
            // as an int, then six strings from timeExpire to amount. Example of a mismatch: if a
            // new string were written after remark but not read back, the reader's readInt for
            // roomNode would take that string's bytes, and every field after it would shift by
            // one.
            dest.writeInt(this.billingMethod);
            dest.writeString(this.carId);
            dest.writeString(this.chargePerson);
            dest.writeString(this.chargePhone);
            dest.writeString(this.commCode);
            dest.writeString(this.createdTime);
            dest.writeString(this.depositPrepaid);
            dest.writeString(this.description);
            dest.writeString(this.discounts);
            dest.writeString(this.groupId);
            dest.writeString(this.groupMessages);
            dest.writeString(this.money);
            dest.writeString(this.outRefundNo);
            dest.writeString(this.outTradeNo);
            dest.writeString(this.payQRCode);
            dest.writeString(this.payableMoney);
            dest.writeString(this.penalty);
            dest.writeString(this.remainTime);
            dest.writeString(this.remark);
            dest.writeInt(this.roomNode);
            dest.writeString(this.timeExpire);
            dest.writeString(this.tradeState);
            dest.writeString(this.deviceSn);
            dest.writeString(this.previousBalance);
            dest.writeString(this.currentBalance);
            dest.writeString(this.amount);
        }

        /**
         * Mirrors the Parcel constructor line for line and overwrites every field. It can refill a
         * bean that was created with the no-argument constructor.
         */
        public void readFromParcel(Parcel source) {
            this.billingMethod = source.readInt();
            this.carId = source.readString();
            this.chargePerson = source.readString();
            this.chargePhone = source.readString();
            this.commCode = source.readString();
            this.createdTime = source.readString();
            this.depositPrepaid = source.readString();
            this.description = source.readString();
            this.discounts = source.readString();
            this.groupId = source.readString();
            this.groupMessages = source.readString();
            this.money = source.readString();
            this.outRefundNo = source.readString();
            this.outTradeNo = source.readString();
            this.payQRCode = source.readString();
            this.payableMoney = source.readString();
            this.penalty = source.readString();
            this.remainTime = source.readString();
            this.remark = source.readString();
            // Must stay readInt at this position to match writeToParcel's writeInt for roomNode.
            this.roomNode = source.readInt();
            this.timeExpire = source.readString();
            this.tradeState = source.readString();
            this.deviceSn = source.readString();
            this.previousBalance = source.readString();
            this.currentBalance = source.readString();
            this.amount = source.readString();
        }

        public DataBean() {
        }

        /**
         * Called by CREATOR. The two readInt calls must stay at positions one and twenty to match
         * writeToParcel.
         */
        protected DataBean(Parcel in) {
            this.billingMethod = in.readInt();
            this.carId = in.readString();
            this.chargePerson = in.readString();
            this.chargePhone = in.readString();
            this.commCode = in.readString();
            this.createdTime = in.readString();
            this.depositPrepaid = in.readString();
            this.description = in.readString();
            this.discounts = in.readString();
            this.groupId = in.readString();
            this.groupMessages = in.readString();
            this.money = in.readString();
            this.outRefundNo = in.readString();
            this.outTradeNo = in.readString();
            this.payQRCode = in.readString();
            this.payableMoney = in.readString();
            this.penalty = in.readString();
            this.remainTime = in.readString();
            this.remark = in.readString();
            this.roomNode = in.readInt();
            this.timeExpire = in.readString();
            this.tradeState = in.readString();
            this.deviceSn = in.readString();
            this.previousBalance = in.readString();
            this.currentBalance = in.readString();
            this.amount = in.readString();
        }

        /**
         * The outer class's readParcelable reaches this public static CREATOR through DataBean's
         * class loader.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new DataBean[size];
            }
        };
    }
}
