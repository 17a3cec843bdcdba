/*
 * Holds a monthly billing response: a status code, a message and a list of month entries, each
 * with location names, money totals kept as decimal strings, and two lists of bill items, one for
 * unpaid bills and one for paid bills. All four classes implement Parcelable, so the whole tree
 * can pass between Android components. Writing starts at the outer writeToParcel, whose writeList
 * calls each DataBean's writeToParcel, which writes its two item lists the same way; reading walks
 * the same path through each class's CREATOR. Besides response data, DataBean and the item classes
 * carry list UI state (index, isCheckAll, isShow, isChecked) that is parcelled with them. In every
 * class, both readers must take the fields in exactly the order the matching writeToParcel puts
 * them.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 按月份查询缴费详情
 */
public class MothsBillsDetail implements Parcelable {


    /**
     * code : 200
     * data : [{"areaName":"#1楼","billMonth":"2019.04","commName":"智慧城市","notPaidBills":[{"beginDegree":0,"beginTime":"2018-12-19","chargesName":"物业费","chargesType":12,"depositPrepaid":"0.00","discounts":"0","endDegree":0,"endTime":"2018-12-19","payablePenalty":"0.00","id":871,"money":"0.00","payStatus":1,"payableMoney":"50.10","penalty":"0.00","realityMoney":"50.10","refundMoney":"0"}],"notPaidMoney":"0.00","paidBills":[{"beginDegree":0,"beginTime":"2018-12-19","chargesName":"电费","chargesType":30,"depositPrepaid":"0.00","discounts":"0","endDegree":0,"endTime":"2018-12-19","payablePenalty":"0.00","id":873,"money":"0.00","payStatus":1,"payableMoney":"50.10","penalty":"0.00","realityMoney":"50.10","refundMoney":"5.1"}],"paidMoney":"0.00","payableMoney":"83.50","realityMoney":"50.10","roomName":"1单元","unitName":"101","whetherFinish":1},{"areaName":"#1楼","billMonth":"2019.04","commName":"智慧城市","notPaidBills":[{"beginDegree":0,"beginTime":"2018-12-19","chargesName":"物业费","chargesType":12,"depositPrepaid":"0.00","discounts":"0","endDegree":0,"endTime":"2018-12-19","payablePenalty":"0.00","id":871,"money":"0.00","payStatus":1,"payableMoney":"50.10","penalty":"0.00","realityMoney":"50.10","refundMoney":"2.1"}],"notPaidMoney":"0.00","paidBills":[{"beginDegree":0,"beginTime":"2018-12-19","chargesName":"水费","chargesType":12,"depositPrepaid":"0.00","discounts":"0","endDegree":0,"endTime":"2018-12-19","payablePenalty":"0.00","id":873,"money":"0.00","payStatus":1,"payableMoney":"50.10","penalty":"0.00","realityMoney":"50.10","refundMoney":"2.1"}],"paidMoney":"0.00","payableMoney":"83.50","realityMoney":"50.10","roomName":"1单元","unitName":"101","whetherFinish":1}]
     * msg : 成功
     */

    private int code;
    /**
     * Status pair of the response: code is an int whose sample value is 200, and msg is the text
     * that goes with it; nothing in this class checks either value.
     */
    private String msg;
    /**
     * One entry per bill month; it stays null until setData or a parcel read fills it, and a
     * parcel read always replaces it with a new ArrayList filled from the parcel.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object and what it will later parcel.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given; a null list stays null until a parcel read replaces it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



    /**
     * Leaves code at 0 and msg and data null; the Parcel constructor is protected, so outside code
     * builds instances through this constructor and the setters or through CREATOR.
     */
    public MothsBillsDetail() {
    }

    /**
     * Fills an existing instance with the same reads as the protected constructor: the int code,
     * then the DataBean list, then msg. It must mirror writeToParcel; if one of the three methods
     * is changed alone, the int, list and string reads fall out of step and the parcel yields
     * wrong values or throws.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        // A fresh list is needed because readList adds the parcelled elements into the list it is
        // given rather than returning one; reusing an old list would keep its stale entries in
        // front of the new ones.
        this.data = new ArrayList<DataBean>();
        // writeList stores each DataBean with its class name, so the parcel needs DataBean's class
        // loader to find that class and its CREATOR.
        source.readList(this.data, DataBean.class.getClassLoader());
        this.msg = source.readString();
    }

    /**
     * Called by CREATOR below; it does the same three reads as readFromParcel, in the same order,
     * but on a new object.
     */
    protected MothsBillsDetail(Parcel in) {
        this.code = in.readInt();
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
        this.msg = in.readString();
    }

    /**
     * Android looks up this public static field by name whenever a parcel holds a
     * MothsBillsDetail, such as in an Intent extra or a Bundle; unparcelling fails without it.
     */
    public static final Parcelable.Creator<MothsBillsDetail> CREATOR = new Parcelable.Creator<MothsBillsDetail>() {
        @Override
        public MothsBillsDetail createFromParcel(Parcel source) {
            return new MothsBillsDetail(source);
        }

        @Override
        public MothsBillsDetail[] newArray(int size) {
            // Only allocates the array; its slots stay null until the framework fills them.
            return new MothsBillsDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    /**
     * Writes code, the data list and msg in that order and ignores flags; writeList writes the
     * list size, then each DataBean through its own writeToParcel, so this one call flattens the
     * whole nested tree.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeList(this.data);
        dest.writeString(this.msg);
    }

    /**
     * One month of billing for one room: location names, the bill month, four money totals and the
     * two item lists, plus the UI state of the list that shows it. It is parcelled as an element
     * of the outer data list and can also be parcelled alone through its own CREATOR.
     */
    public static class DataBean implements Parcelable {
        /**
         * areaName : #1楼
         * billMonth : 2019.04
         * commName : 智慧城市
         * houseName
         * notPaidBills : [{"beginDegree":0,"beginTime":"2018-12-19","chargesName":"物业费","chargesType":12,"depositPrepaid":"0.00","discounts":"0","endDegree":0,"endTime":"2018-12-19","payablePenalty":"0.00","id":871,"money":"0.00","payStatus":1,"payableMoney":"50.10","penalty":"0.00","realityMoney":"50.10","refundMoney":"0"}]
         * notPaidMoney : 0.00
         * paidBills : [{"beginDegree":0,"beginTime":"2018-12-19","chargesName":"电费","chargesType":30,"depositPrepaid":"0.00","discounts":"0","endDegree":0,"endTime":"2018-12-19","payablePenalty":"0.00","id":873,"money":"0.00","payStatus":1,"payableMoney":"50.10","penalty":"0.00","realityMoney":"50.10","refundMoney":"5.1"}]
         * paidMoney : 0.00
         * payableMoney : 83.50
         * realityMoney : 50.10
         * roomName : 1单元
         * unitName : 101
         * whetherFinish : 1
         */

        private String areaName;
        /**
         * Kept as the text the server sends, in the form "2019.04" in the sample above; nothing
         * here parses it into a date.
         */
        private String billMonth;
        private String commName;
        private String houseName;
        /**
         * The money totals are decimal strings such as "83.50" in the sample; nothing here parses
         * or adds them up, so any comparison or arithmetic needs a numeric parse first.
         */
        private String notPaidMoney;
        private String paidMoney;
        private String payableMoney;
        private String realityMoney;
        private String roomName;
        private String unitName;
        /**
         * Sample value 1; this class only stores and parcels the number and gives no meaning to
         * any value.
         */
        private int whetherFinish;
        /**
         * The two lists use separate element types with the same fields, so moving an item from
         * the unpaid list to the paid list means building a new object and copying every field.
         */
        private List<NotPaidBillsBean> notPaidBills;
        private List<PaidBillsBean> paidBills;
        /**
         * Not part of the sample response; it is set through setIndex and kept across parcels.
         */
        private int index;//显示账单的小标，第一条小标为0
        /**
         * Like index, this is UI state; it goes into the parcel as a single byte.
         */
        private boolean isCheckAll;//记录本月账单是否全选状态
        /**
         * The sample response carries refundMoney only on bill items, not on month entries; here
         * it is the last field written and read in the parcel.
         */
        private String refundMoney;

        /**
         * Builds a debug string of every field; the nested lists print through List.toString,
         * which uses NotPaidBillsBean.toString for unpaid items, while PaidBillsBean items print
         * in Object's default class-and-hash form because that class defines no toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "areaName='" + areaName + '\'' +
                    ", billMonth='" + billMonth + '\'' +
                    ", commName='" + commName + '\'' +
                    ", houseName='" + houseName + '\'' +
                    ", notPaidBills=" + notPaidBills +
                    ", notPaidMoney='" + notPaidMoney + '\'' +
                    ", paidBills=" + paidBills +
                    ", paidMoney='" + paidMoney + '\'' +
                    ", payableMoney='" + payableMoney + '\'' +
                    ", realityMoney='" + realityMoney + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", unitName='" + unitName + '\'' +
                    ", whetherFinish=" + whetherFinish +
                    ", index=" + index +
                    ", isCheckAll=" + isCheckAll +
                    ", refundMoney=" + refundMoney+
                    '}';
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        /**
         * Only reports the stored flag; it is not worked out from the isChecked values of the
         * items.
         */
        public boolean isCheckAll() {
            return isCheckAll;
        }

        /**
         * Only stores the flag; it does not change isChecked on any item in notPaidBills or
         * paidBills, so the caller must keep the month flag and the item flags in step.
         */
        public void setCheckAll(boolean checkAll) {
            isCheckAll = checkAll;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Stores the value as given, with no check against the entry's real position in any list.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getBillMonth() {
            return billMonth;
        }

        public void setBillMonth(String billMonth) {
            this.billMonth = billMonth;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        /**
         * Returns the stored list itself, so item changes such as setChecked on an element reach
         * this entry and are written by the next writeToParcel.
         */
        public List<NotPaidBillsBean> getNotPaidBills() {
            return notPaidBills;
        }

        public void setNotPaidBills(List<NotPaidBillsBean> notPaidBills) {
            this.notPaidBills = notPaidBills;
        }

        public String getNotPaidMoney() {
            return notPaidMoney;
        }

        public void setNotPaidMoney(String notPaidMoney) {
            this.notPaidMoney = notPaidMoney;
        }

        /**
         * Returns the stored list itself, in the same way as getNotPaidBills.
         */
        public List<PaidBillsBean> getPaidBills() {
            return paidBills;
        }

        public void setPaidBills(List<PaidBillsBean> paidBills) {
            this.paidBills = paidBills;
        }

        public String getPaidMoney() {
            return paidMoney;
        }

        public void setPaidMoney(String paidMoney) {
            this.paidMoney = paidMoney;
        }

        public String getPayableMoney() {
            return payableMoney;
        }

        public void setPayableMoney(String payableMoney) {
            this.payableMoney = payableMoney;
        }

        public String getRealityMoney() {
            return realityMoney;
        }

        public void setRealityMoney(String realityMoney) {
            this.realityMoney = realityMoney;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public int getWhetherFinish() {
            return whetherFinish;
        }

        public void setWhetherFinish(int whetherFinish) {
            this.whetherFinish = whetherFinish;
        }



        /**
         * Leaves both item lists null, index 0 and isCheckAll false; only the parcel readers
         * create empty lists.
         */
        public DataBean() {
        }

        /**
         * Reads in this order: four strings, the unpaid list, notPaidMoney, the paid list, five
         * strings, whetherFinish, index, the isCheckAll byte, then refundMoney. This is the exact
         * order of writeToParcel, and the protected constructor repeats it, so all three must
         * change together.
         */
        public void readFromParcel(Parcel source) {
            this.areaName = source.readString();
            this.billMonth = source.readString();
            this.commName = source.readString();
            this.houseName = source.readString();
            // The list is created first because readList appends into the list it is given; the
            // class loader lets the parcel find NotPaidBillsBean's CREATOR from the class name
            // stored with each element.
            this.notPaidBills = new ArrayList<NotPaidBillsBean>();
            source.readList(this.notPaidBills, NotPaidBillsBean.class.getClassLoader());
            this.notPaidMoney = source.readString();
            this.paidBills = new ArrayList<PaidBillsBean>();
            source.readList(this.paidBills, PaidBillsBean.class.getClassLoader());
            this.paidMoney = source.readString();
            this.payableMoney = source.readString();
            this.realityMoney = source.readString();
            this.roomName = source.readString();
            this.unitName = source.readString();
            this.whetherFinish = source.readInt();
            this.index = source.readInt();
            // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads
            // back as true.
            this.isCheckAll = source.readByte() != 0;
            this.refundMoney = source.readString();
        }

        /**
         * Called by CREATOR below; performs the same reads as readFromParcel, in the same order,
         * on a new object.
         */
        protected DataBean(Parcel in) {
            this.areaName = in.readString();
            this.billMonth = in.readString();
            this.commName = in.readString();
            this.houseName = in.readString();
            this.notPaidBills = new ArrayList<NotPaidBillsBean>();
            in.readList(this.notPaidBills, NotPaidBillsBean.class.getClassLoader());
            this.notPaidMoney = in.readString();
            this.paidBills = new ArrayList<PaidBillsBean>();
            in.readList(this.paidBills, PaidBillsBean.class.getClassLoader());
            this.paidMoney = in.readString();
            this.payableMoney = in.readString();
            this.realityMoney = in.readString();
            this.roomName = in.readString();
            this.unitName = in.readString();
            this.whetherFinish = in.readInt();
            this.index = in.readInt();
            this.isCheckAll = in.readByte() != 0;
            this.refundMoney = in.readString();
        }

        /**
         * Used when MothsBillsDetail reads its data list through DataBean's class loader, and when
         * a single DataBean is parcelled on its own.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no parcelled field here is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order both readers expect and ignores flags; index and
         * isCheckAll are written as well, so the UI state survives the trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.areaName);
            dest.writeString(this.billMonth);
            dest.writeString(this.commName);
            dest.writeString(this.houseName);
            // Each item is written with its class name and then its own writeToParcel output,
            // which is why the readers pass the item class loaders.
            dest.writeList(this.notPaidBills);
            dest.writeString(this.notPaidMoney);
            dest.writeList(this.paidBills);
            dest.writeString(this.paidMoney);
            dest.writeString(this.payableMoney);
            dest.writeString(this.realityMoney);
            dest.writeString(this.roomName);
            dest.writeString(this.unitName);
            dest.writeInt(this.whetherFinish);
            dest.writeInt(this.index);
            // Encodes true as 1 and false as 0; both readers turn any non-zero byte back into
            // true.
            dest.writeByte((byte) (this.isCheckAll ? 1 : 0));
            // Written last; a new field added after it must also be read last in readFromParcel
            // and in the protected constructor.
            dest.writeString(this.refundMoney);
        }

        /**
         * One bill item of the unpaid list: a charge name and type, a period given as begin and
         * end times with begin and end degrees, several money amounts as decimal strings, a pay
         * status and an id, plus itemsName and two UI flags.
         */
        public static class NotPaidBillsBean implements Parcelable{
            /**
             * beginDegree : 0
             * beginTime : 2018-12-19
             * chargesName : 物业费
             * chargesType : 12
             * depositPrepaid : 0.00
             * discounts : 0
             * endDegree : 0
             * endTime : 2018-12-19
             * payablePenalty : 0.00
             * id : 871
             * money : 0.00
             * payStatus : 1
             * payableMoney : 50.10
             * penalty : 0.00
             * realityMoney : 50.10
             * refundMoney : 0
             * itemsName 扩展数据
             * isShow 控制本条账单熟悉显示与隐藏
             * isChecked 控制本账单是否选中
             */

            private int beginDegree;
            /**
             * Dates stay as the strings the server sends, in the form "2018-12-19" in the sample;
             * nothing here parses them.
             */
            private String beginTime;
            private String chargesName;
            /**
             * Sample values are 12 and, for the paid item, 30; this class only stores the number
             * and gives it no meaning.
             */
            private int chargesType;
            private String depositPrepaid;
            private String discounts;
            private int endDegree;
            private String endTime;
            private String payablePenalty;
            /**
             * The sample response repeats id 871 in both month entries, so an id need not be
             * unique across the whole response.
             */
            private int id;
            /**
             * Amounts are strings such as "50.10"; like the month totals they are never parsed or
             * summed here.
             */
            private String money;
            /**
             * In the sample, the unpaid item and the paid item both carry payStatus 1, and nothing
             * in this class uses this value to choose a list.
             */
            private int payStatus;
            private String payableMoney;
            private String penalty;
            private String realityMoney;
            private String refundMoney;
            /**
             * Not in the sample response; in the parcel it is written fourth, right after
             * chargesName and before chargesType, not in declaration order.
             */
            private String itemsName;
            /**
             * Both UI flags start false on a new object and are kept across parcels as one byte
             * each.
             */
            private boolean isShow;
            private boolean isChecked;

            /**
             * Prints every field, the UI flags included; DataBean.toString uses it for each
             * element of the unpaid list.
             */
            @Override
            public String toString() {
                return "NotPaidBillsBean{" +
                        "beginDegree=" + beginDegree +
                        ", beginTime='" + beginTime + '\'' +
                        ", chargesName='" + chargesName + '\'' +
                        ", chargesType=" + chargesType +
                        ", depositPrepaid='" + depositPrepaid + '\'' +
                        ", discounts='" + discounts + '\'' +
                        ", endDegree=" + endDegree +
                        ", endTime='" + endTime + '\'' +
                        ", payablePenalty='" + payablePenalty + '\'' +
                        ", id=" + id +
                        ", money='" + money + '\'' +
                        ", payStatus=" + payStatus +
                        ", payableMoney='" + payableMoney + '\'' +
                        ", penalty='" + penalty + '\'' +
                        ", realityMoney='" + realityMoney + '\'' +
                        ", refundMoney='" + refundMoney + '\'' +
                        ", itemsName='" + itemsName + '\'' +
                        ", isShow=" + isShow +
                        ", isChecked=" + isChecked +
                        '}';
            }

            public String getPayablePenalty() {
                return payablePenalty;
            }

            public void setPayablePenalty(String payablePenalty) {
                this.payablePenalty = payablePenalty;
            }

            public String getItemsName() {
                return itemsName;
            }

            public void setItemsName(String itemsName) {
                this.itemsName = itemsName;
            }

            /**
             * Reports only the stored flag; nothing here ties it to isChecked or to the month's
             * isCheckAll.
             */
            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Only stores the flag; the month entry's isCheckAll is not updated, so the caller
             * must keep the two in step.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getBeginDegree() {
                return beginDegree;
            }

            public void setBeginDegree(int beginDegree) {
                this.beginDegree = beginDegree;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getChargesName() {
                return chargesName;
            }

            public void setChargesName(String chargesName) {
                this.chargesName = chargesName;
            }

            public int getChargesType() {
                return chargesType;
            }

            public void setChargesType(int chargesType) {
                this.chargesType = chargesType;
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

            public int getEndDegree() {
                return endDegree;
            }

            public void setEndDegree(int endDegree) {
                this.endDegree = endDegree;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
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

            public String getRealityMoney() {
                return realityMoney;
            }

            public void setRealityMoney(String realityMoney) {
                this.realityMoney = realityMoney;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(String refundMoney) {
                this.refundMoney = refundMoney;
            }



            /**
             * Leaves every String null, every int 0 and both flags false until setters or a parcel
             * read fill them.
             */
            public NotPaidBillsBean() {
            }

            /**
             * Reads in the exact order of writeToParcel, with itemsName fourth and the two flag
             * bytes last; the protected constructor repeats the same sequence.
             */
            public void readFromParcel(Parcel source) {
                this.beginDegree = source.readInt();
                this.beginTime = source.readString();
                this.chargesName = source.readString();
                // itemsName sits between chargesName and chargesType in the parcel; moving this
                // read means moving the matching write and the constructor's read to the same
                // position.
                this.itemsName = source.readString();
                this.chargesType = source.readInt();
                this.depositPrepaid = source.readString();
                this.discounts = source.readString();
                this.endDegree = source.readInt();
                this.endTime = source.readString();
                this.payablePenalty = source.readString();
                this.id = source.readInt();
                this.money = source.readString();
                this.payStatus = source.readInt();
                this.payableMoney = source.readString();
                this.penalty = source.readString();
                this.realityMoney = source.readString();
                this.refundMoney = source.readString();
                // Flags come back from single bytes; any non-zero byte is true.
                this.isShow = source.readByte() != 0;
                this.isChecked = source.readByte() != 0;
            }

            /**
             * Called by CREATOR below; it performs the same reads as readFromParcel on a new
             * object.
             */
            protected NotPaidBillsBean(Parcel in) {
                this.beginDegree = in.readInt();
                this.beginTime = in.readString();
                this.chargesName = in.readString();
                this.itemsName = in.readString();
                this.chargesType = in.readInt();
                this.depositPrepaid = in.readString();
                this.discounts = in.readString();
                this.endDegree = in.readInt();
                this.endTime = in.readString();
                this.payablePenalty = in.readString();
                this.id = in.readInt();
                this.money = in.readString();
                this.payStatus = in.readInt();
                this.payableMoney = in.readString();
                this.penalty = in.readString();
                this.realityMoney = in.readString();
                this.refundMoney = in.readString();
                this.isShow = in.readByte() != 0;
                this.isChecked = in.readByte() != 0;
            }

            /**
             * Found through NotPaidBillsBean's class loader when DataBean reads its unpaid list.
             */
            public static final Parcelable.Creator<NotPaidBillsBean> CREATOR = new Parcelable.Creator<NotPaidBillsBean>() {
                @Override
                public NotPaidBillsBean createFromParcel(Parcel source) {
                    return new NotPaidBillsBean(source);
                }

                @Override
                public NotPaidBillsBean[] newArray(int size) {
                    return new NotPaidBillsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field, flags included, in the order the two readers expect; flags are
             * ignored.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.beginDegree);
                dest.writeString(this.beginTime);
                dest.writeString(this.chargesName);
                // itemsName goes fourth, ahead of chargesType; both readers depend on this
                // position.
                dest.writeString(this.itemsName);
                dest.writeInt(this.chargesType);
                dest.writeString(this.depositPrepaid);
                dest.writeString(this.discounts);
                dest.writeInt(this.endDegree);
                dest.writeString(this.endTime);
                dest.writeString(this.payablePenalty);
                dest.writeInt(this.id);
                dest.writeString(this.money);
                dest.writeInt(this.payStatus);
                dest.writeString(this.payableMoney);
                dest.writeString(this.penalty);
                dest.writeString(this.realityMoney);
                dest.writeString(this.refundMoney);
                // Booleans are written as 1 or 0, then read back as non-zero tests.
                dest.writeByte((byte) (this.isShow ? 1 : 0));
                dest.writeByte((byte) (this.isChecked ? 1 : 0));
            }
        }

        /**
         * The paid list's item type; it has the same fields, accessors and parcel layout as
         * NotPaidBillsBean, but the two share no parent type besides Parcelable, so each CREATOR
         * reads only what its own writeToParcel wrote.
         */
        public static class PaidBillsBean implements Parcelable{
            /**
             * beginDegree : 0
             * beginTime : 2018-12-19
             * chargesName : 电费
             * chargesType : 30
             * depositPrepaid : 0.00
             * discounts : 0
             * endDegree : 0
             * endTime : 2018-12-19
             * payablePenalty : 0.00
             * id : 873
             * money : 0.00
             * payStatus : 1
             * payableMoney : 50.10
             * penalty : 0.00
             * realityMoney : 50.10
             * refundMoney : 5.1
             * itemsName 扩展数据
             * isShow 控制本条账单熟悉显示与隐藏
             * isChecked 控制本账单是否选中
             */

            private int beginDegree;
            private String beginTime;
            private String chargesName;
            private int chargesType;
            private String depositPrepaid;
            private String discounts;
            private int endDegree;
            private String endTime;
            private String payablePenalty;
            private int id;
            private String money;
            private int payStatus;
            private String payableMoney;
            private String penalty;
            private String realityMoney;
            /**
             * In the sample this value is "5.1", with one decimal place where other amounts have
             * two; strings are stored as sent, with no rounding or padding.
             */
            private String refundMoney;
            /**
             * Not in the sample response; it is parcelled fourth, between chargesName and
             * chargesType, as in the unpaid item class.
             */
            private String itemsName;
            private boolean isShow;
            private boolean isChecked;

            public String getPayablePenalty() {
                return payablePenalty;
            }

            public void setPayablePenalty(String payablePenalty) {
                this.payablePenalty = payablePenalty;
            }

            public String getItemsName() {
                return itemsName;
            }

            public void setItemsName(String itemsName) {
                this.itemsName = itemsName;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            /**
             * Reports only the stored selection flag; the month entry's isCheckAll does not change
             * with it.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getBeginDegree() {
                return beginDegree;
            }

            public void setBeginDegree(int beginDegree) {
                this.beginDegree = beginDegree;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getChargesName() {
                return chargesName;
            }

            public void setChargesName(String chargesName) {
                this.chargesName = chargesName;
            }

            public int getChargesType() {
                return chargesType;
            }

            public void setChargesType(int chargesType) {
                this.chargesType = chargesType;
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

            public int getEndDegree() {
                return endDegree;
            }

            public void setEndDegree(int endDegree) {
                this.endDegree = endDegree;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * The sample response repeats id 873 in both month entries, so ids need not be unique
             * across a response.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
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

            public String getRealityMoney() {
                return realityMoney;
            }

            public void setRealityMoney(String realityMoney) {
                this.realityMoney = realityMoney;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(String refundMoney) {
                this.refundMoney = refundMoney;
            }



            /**
             * Leaves every String null, every int 0 and both flags false until setters or a parcel
             * read fill them.
             */
            public PaidBillsBean() {
            }

            /**
             * Reads in the exact order of writeToParcel below, with itemsName fourth and the two
             * flag bytes last; the protected constructor repeats the sequence, so all three must
             * change together.
             */
            public void readFromParcel(Parcel source) {
                this.beginDegree = source.readInt();
                this.beginTime = source.readString();
                this.chargesName = source.readString();
                // Any change to where itemsName sits must be made in the write and in the
                // constructor read as well.
                this.itemsName = source.readString();
                this.chargesType = source.readInt();
                this.depositPrepaid = source.readString();
                this.discounts = source.readString();
                this.endDegree = source.readInt();
                this.endTime = source.readString();
                this.payablePenalty = source.readString();
                this.id = source.readInt();
                this.money = source.readString();
                this.payStatus = source.readInt();
                this.payableMoney = source.readString();
                this.penalty = source.readString();
                this.realityMoney = source.readString();
                this.refundMoney = source.readString();
                // A single byte per flag; any non-zero byte is true.
                this.isShow = source.readByte() != 0;
                this.isChecked = source.readByte() != 0;
            }

            /**
             * Called by CREATOR below; performs the same reads as readFromParcel on a new object.
             */
            protected PaidBillsBean(Parcel in) {
                this.beginDegree = in.readInt();
                this.beginTime = in.readString();
                this.chargesName = in.readString();
                this.itemsName = in.readString();
                this.chargesType = in.readInt();
                this.depositPrepaid = in.readString();
                this.discounts = in.readString();
                this.endDegree = in.readInt();
                this.endTime = in.readString();
                this.payablePenalty = in.readString();
                this.id = in.readInt();
                this.money = in.readString();
                this.payStatus = in.readInt();
                this.payableMoney = in.readString();
                this.penalty = in.readString();
                this.realityMoney = in.readString();
                this.refundMoney = in.readString();
                this.isShow = in.readByte() != 0;
                this.isChecked = in.readByte() != 0;
            }

            /**
             * Found through PaidBillsBean's class loader when DataBean reads its paid list.
             */
            public static final Parcelable.Creator<PaidBillsBean> CREATOR = new Parcelable.Creator<PaidBillsBean>() {
                @Override
                public PaidBillsBean createFromParcel(Parcel source) {
                    return new PaidBillsBean(source);
                }

                @Override
                public PaidBillsBean[] newArray(int size) {
                    return new PaidBillsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field, the UI flags included, in the order both readers expect; flags
             * are ignored.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.beginDegree);
                dest.writeString(this.beginTime);
                dest.writeString(this.chargesName);
                // itemsName goes fourth, ahead of chargesType, matching both readers.
                dest.writeString(this.itemsName);
                dest.writeInt(this.chargesType);
                dest.writeString(this.depositPrepaid);
                dest.writeString(this.discounts);
                dest.writeInt(this.endDegree);
                dest.writeString(this.endTime);
                dest.writeString(this.payablePenalty);
                dest.writeInt(this.id);
                dest.writeString(this.money);
                dest.writeInt(this.payStatus);
                dest.writeString(this.payableMoney);
                dest.writeString(this.penalty);
                dest.writeString(this.realityMoney);
                dest.writeString(this.refundMoney);
                // Booleans are written as 1 or 0 and read back by testing for non-zero.
                dest.writeByte((byte) (this.isShow ? 1 : 0));
                dest.writeByte((byte) (this.isChecked ? 1 : 0));
            }
        }


    }
}
