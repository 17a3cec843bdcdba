/*
 * Holds a three-level tree of plain data: a MeterBean wraps an int code, a msg string and a list
 * of DataBean records. Each DataBean carries node, audit and name fields plus a list of
 * MeterDataListBean records with per-meter readings, amounts and communication settings. Values
 * enter only through setters or, for the two nested types, by reading a Parcel; nothing is
 * validated, converted or computed. DataBean and MeterDataListBean implement Parcelable:
 * writeToParcel writes fields in one fixed sequence, and both the Parcel constructor used by
 * CREATOR and readFromParcel must read that same sequence back.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike its nested types it does not implement Parcelable, so only the DataBean items it holds
 * can be written to a Parcel; code and msg would have to be passed separately.
 */
public class MeterBean {
    /**
     * Defaults to 0 until setCode is called; no range or meaning is enforced, so any int given to
     * the setter is kept unchanged.
     */
    private int code;
    /**
     * Null until setData is called; getData returns this same list object, so callers that add or
     * remove items change this bean directly.
     */
    private List<DataBean> data;
    private String msg;

    @Override
    public String toString() {
        // Builds a one-line debug string in which msg is wrapped in single quotes and code is not.
        // The data list is rendered through List.toString, which calls DataBean.toString on each
        // element and so prints every nested meter as well. For code 200, msg "ok" and an empty
        // list the result is MeterBean{code=200, data=[], msg='ok'}, and a null msg prints as
        // msg='null'.
        return "MeterBean{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    public int getCode() {
        // Returns the raw int as stored, 0 when nothing was set.
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        // Returns the stored reference, not a copy, so the result may be null and any changes made
        // through it are seen by every holder of this bean.
        return data;
    }

    public void setData(List<DataBean> data) {
        // Stores the caller's list reference directly; later changes the caller makes to that list
        // show up here too.
        this.data = data;
    }

    public String getMsg() {
        // Returns msg exactly as set, including null.
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One record in the top-level data list, holding node identifiers kept as Strings, audit
     * fields with long timestamps and its own list of meters. Its fields are written and read in
     * declaration order. The Android framework locates its static CREATOR field by name to rebuild
     * instances, for example when they are taken back out of a Bundle.
     */
    public static class DataBean implements Parcelable {
        /**
         * The node fields here are Strings, while MeterDataListBean holds areaNode, houseNode,
         * roomNode and unitNode as ints, so copying values between the two levels needs an
         * explicit conversion.
         */
        private String areaNode;
        private String commCode;
        private String createdBy;
        /**
         * A long here, whereas MeterDataListBean keeps createdTime and updatedTime as Strings;
         * this class does not fix the unit of the number.
         */
        private long createdTime;
        /**
         * Plain int with no restriction; a bean built with the no-argument constructor holds 0
         * until it is set.
         */
        private int delFlag;
        private String houseNode;
        private int id;
        /**
         * Null on a freshly constructed bean until setMeterDataList is called, but after being
         * read from a Parcel it holds a new ArrayList, which may be empty.
         */
        private List<MeterDataListBean> meterDataList;
        /**
         * Held as a single String, not as a list; it is written and read with writeString and
         * never parsed here.
         */
        private String meterTypeDataList;
        private String name;
        private String remark;
        private String roomNode;
        private String unitNode;
        private String updatedBy;
        private long updatedTime;

        @Override
        public String toString() {
            // Produces a debug string with String fields single-quoted and numeric fields bare.
            // meterDataList expands through List.toString into each MeterDataListBean.toString, so
            // a record with many meters yields a very long single line.
            return "DataBean{" +
                    "areaNode='" + areaNode + '\'' +
                    ", commCode='" + commCode + '\'' +
                    ", createdBy='" + createdBy + '\'' +
                    ", createdTime=" + createdTime +
                    ", delFlag=" + delFlag +
                    ", houseNode='" + houseNode + '\'' +
                    ", id=" + id +
                    ", meterDataList=" + meterDataList +
                    ", meterTypeDataList='" + meterTypeDataList + '\'' +
                    ", name='" + name + '\'' +
                    ", remark='" + remark + '\'' +
                    ", roomNode='" + roomNode + '\'' +
                    ", unitNode='" + unitNode + '\'' +
                    ", updatedBy='" + updatedBy + '\'' +
                    ", updatedTime=" + updatedTime +
                    '}';
        }

        public String getAreaNode() {
            return areaNode;
        }

        public void setAreaNode(String areaNode) {
            this.areaNode = areaNode;
        }

        public String getCommCode() {
            return commCode;
        }

        public void setCommCode(String commCode) {
            this.commCode = commCode;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public String getHouseNode() {
            return houseNode;
        }

        public void setHouseNode(String houseNode) {
            this.houseNode = houseNode;
        }

        public int getId() {
            // Returns 0 on a bean that was neither set nor read from a Parcel, because int fields
            // default to 0.
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<MeterDataListBean> getMeterDataList() {
            // May return null on a bean built with the no-argument constructor, while a bean built
            // from a Parcel returns a non-null list; callers iterating it need to allow for both.
            return meterDataList;
        }

        public void setMeterDataList(List<MeterDataListBean> meterDataList) {
            // Keeps the given reference without copying, so a later writeToParcel writes whatever
            // the list holds at that moment.
            this.meterDataList = meterDataList;
        }

        public String getMeterTypeDataList() {
            return meterTypeDataList;
        }

        public void setMeterTypeDataList(String meterTypeDataList) {
            this.meterTypeDataList = meterTypeDataList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getUnitNode() {
            return unitNode;
        }

        public void setUnitNode(String unitNode) {
            this.unitNode = unitNode;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public long getUpdatedTime() {
            // Returns the long as stored; 0 means the value was never set or was written as 0.
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        @Override
        public int describeContents() {
            // Returns 0 to report that none of the flattened values need special marshalling such
            // as a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes every field in declaration order with no names or tags, so the Parcel
            // constructor and readFromParcel can recover values only by reading in exactly this
            // order with matching types. The flags argument is not consulted, so the output is the
            // same for any flag value. Adding a field means inserting its write here and its read
            // in both readers at the same position.
            dest.writeString(this.areaNode);
            dest.writeString(this.commCode);
            dest.writeString(this.createdBy);
            // Written as a long, so both readers must use readLong at this slot; reading it with
            // readInt would leave the rest of the sequence misaligned and corrupt every later
            // value.
            dest.writeLong(this.createdTime);
            dest.writeInt(this.delFlag);
            dest.writeString(this.houseNode);
            dest.writeInt(this.id);
            // writeList stores the element count followed by each element through writeValue;
            // since each element is a Parcelable, its class name and its own writeToParcel output
            // are stored, which lets the reader find MeterDataListBean's CREATOR.
            dest.writeList(this.meterDataList);
            // Follows the list in the sequence, so readList must consume the list's entire encoded
            // length before this String can be read correctly.
            dest.writeString(this.meterTypeDataList);
            dest.writeString(this.name);
            dest.writeString(this.remark);
            dest.writeString(this.roomNode);
            dest.writeString(this.unitNode);
            dest.writeString(this.updatedBy);
            // Last value of the record; in a Parcel holding several DataBean objects, the next one
            // starts right after it.
            dest.writeLong(this.updatedTime);
        }

        /**
         * Refills an existing instance from a Parcel in the order writeToParcel uses, overwriting
         * every field. It repeats the Parcel constructor step for step, so a change to either must
         * be mirrored in the other. It is not part of the Parcelable interface and CREATOR does
         * not call it; it runs only when a caller invokes it on an existing bean.
         */
        public void readFromParcel(Parcel source) {
            this.areaNode = source.readString();
            this.commCode = source.readString();
            this.createdBy = source.readString();
            this.createdTime = source.readLong();
            this.delFlag = source.readInt();
            this.houseNode = source.readString();
            this.id = source.readInt();
            // readList adds into a list the caller supplies instead of returning one, so a fresh
            // ArrayList is assigned first; this also discards any meters the instance held before
            // the read.
            this.meterDataList = new ArrayList<MeterDataListBean>();
            // The class loader of MeterDataListBean is passed so readList can resolve the class
            // name stored with each element and reach its CREATOR; a loader that cannot see that
            // class would make the read fail.
            source.readList(this.meterDataList, MeterDataListBean.class.getClassLoader());
            this.meterTypeDataList = source.readString();
            this.name = source.readString();
            this.remark = source.readString();
            this.roomNode = source.readString();
            this.unitNode = source.readString();
            this.updatedBy = source.readString();
            this.updatedTime = source.readLong();
        }

        /**
         * Leaves every object field null and every number 0; values arrive later through the
         * setters.
         */
        public DataBean() {
        }

        /**
         * Rebuilds a bean from a Parcel positioned where writeToParcel started writing. Trace for
         * a record with id 7 and name "A": the reads take three Strings, a long, an int for
         * delFlag, a String for houseNode, then the int 7 for id, then the list, then
         * meterTypeDataList, and only then "A" for name, because that is the slot where
         * writeToParcel placed it.
         */
        protected DataBean(Parcel in) {
            this.areaNode = in.readString();
            this.commCode = in.readString();
            this.createdBy = in.readString();
            this.createdTime = in.readLong();
            this.delFlag = in.readInt();
            this.houseNode = in.readString();
            this.id = in.readInt();
            // Same list handling as in readFromParcel: the target list must exist before readList
            // adds the decoded meters to it.
            this.meterDataList = new ArrayList<MeterDataListBean>();
            in.readList(this.meterDataList, MeterDataListBean.class.getClassLoader());
            this.meterTypeDataList = in.readString();
            this.name = in.readString();
            this.remark = in.readString();
            this.roomNode = in.readString();
            this.unitNode = in.readString();
            this.updatedBy = in.readString();
            this.updatedTime = in.readLong();
        }

        /**
         * Must be public, static, final and named CREATOR, because the Android framework looks the
         * field up by that name when it unmarshals a DataBean.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes exactly the values one
                // writeToParcel call produced and leaves the Parcel at whatever follows.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the framework fills
                // it when unmarshalling arrays of DataBean.
                return new DataBean[size];
            }
        };

        /**
         * Per-meter record held in DataBean.meterDataList. Identifiers such as areaNode,
         * meterModelId or concentratorId are ints, while id, readings, dates and amount-like
         * values are Strings, so this class does no numeric parsing or date handling. Its fields
         * are parceled in declaration order under the same fixed-order scheme as DataBean.
         */
        public static class MeterDataListBean implements Parcelable {
            private String apportioned;
            private String areaName;
            /**
             * An int here although DataBean keeps the matching node field as a String; an unset
             * value reads as 0, not null.
             */
            private int areaNode;
            /**
             * Stored as text, as are money, oweMoney, freeAmount, price, rate, loss and
             * thisAmount; comparing or summing them requires parsing first, and null or
             * non-numeric text is left for the caller to handle.
             */
            private String balance;
            private String commCode;
            private String commName;
            private int communicationModel;
            private String communicationProtocol;
            private int communicationProtocolId;
            private String communicationType;
            private int communicationTypeId;
            private int concentratorId;
            private String concentratorName;
            private String concentratorSn;
            private String createdBy;
            /**
             * A String here, unlike the long createdTime in DataBean, so it is parceled with
             * writeString and printed in quotes.
             */
            private String createdTime;
            private String currentDate;
            /**
             * Readings, including previousReading, initialReading, leastReading and
             * fullScaleReading, are all Strings kept exactly as set; no arithmetic or ordering
             * check happens between them.
             */
            private String currentReading;
            private int delFlag;
            private String deviceSn;
            private int flowDirection;
            private String formulaMode;
            private String freeAmount;
            private String fullScaleReading;
            private String houseName;
            private int houseNode;
            /**
             * The record id is a String, unlike DataBean's int id, so comparing the two requires a
             * conversion.
             */
            private String id;
            private String initialDate;
            private String initialReading;
            private String itemsId;
            private String itemsName;
            private String lastMeterReadId;
            private String leastReading;
            private String loss;
            private int meterModelId;
            private String meterModelName;
            private int meterReadingFlag;
            private int meterTypeDataId;
            private String meterTypeDataName;
            private int meterTypeId;
            private String meterTypeName;
            private String money;
            private String name;
            /**
             * Status values such as onlineStatus and onoffStatus are plain ints with no named
             * constants or range checks; any integer set is stored, printed and parceled
             * unchanged.
             */
            private int onlineStatus;
            private int onoffStatus;
            private String oweMoney;
            private int paymentModel;
            private String previousDate;
            private String previousReading;
            private String price;
            private String rate;
            private int recordStatus;
            private String remark;
            private String roomName;
            private int roomNode;
            private String sim;
            /**
             * simBeginTime and simEndTime are Strings, but toString prints them without
             * surrounding quotes, unlike the other String fields, which matters only when reading
             * log output.
             */
            private String simBeginTime;
            private String simEndTime;
            private String smartFlag;
            private String standardId;
            private String standardName;
            private String thisAmount;
            private int timeSharingBilling;
            private String unitName;
            private int unitNode;
            private String updatedBy;
            private String updatedTime;

            @Override
            public String toString() {
                // Debug representation listing every field in declaration order; it has no side
                // effects, and null Strings appear as 'null' rather than being skipped.
                return "MeterDataListBean{" +
                        "apportioned='" + apportioned + '\'' +
                        ", areaName='" + areaName + '\'' +
                        ", areaNode=" + areaNode +
                        ", balance='" + balance + '\'' +
                        ", commCode='" + commCode + '\'' +
                        ", commName='" + commName + '\'' +
                        ", communicationModel=" + communicationModel +
                        ", communicationProtocol='" + communicationProtocol + '\'' +
                        ", communicationProtocolId=" + communicationProtocolId +
                        ", communicationType='" + communicationType + '\'' +
                        ", communicationTypeId=" + communicationTypeId +
                        ", concentratorId=" + concentratorId +
                        ", concentratorName='" + concentratorName + '\'' +
                        ", concentratorSn='" + concentratorSn + '\'' +
                        ", createdBy='" + createdBy + '\'' +
                        ", createdTime='" + createdTime + '\'' +
                        ", currentDate='" + currentDate + '\'' +
                        ", currentReading='" + currentReading + '\'' +
                        ", delFlag=" + delFlag +
                        ", deviceSn='" + deviceSn + '\'' +
                        ", flowDirection=" + flowDirection +
                        ", formulaMode='" + formulaMode + '\'' +
                        ", freeAmount='" + freeAmount + '\'' +
                        ", fullScaleReading='" + fullScaleReading + '\'' +
                        ", houseName='" + houseName + '\'' +
                        ", houseNode=" + houseNode +
                        ", id='" + id + '\'' +
                        ", initialDate='" + initialDate + '\'' +
                        ", initialReading='" + initialReading + '\'' +
                        ", itemsId='" + itemsId + '\'' +
                        ", itemsName='" + itemsName + '\'' +
                        ", lastMeterReadId='" + lastMeterReadId + '\'' +
                        ", leastReading='" + leastReading + '\'' +
                        ", loss='" + loss + '\'' +
                        ", meterModelId=" + meterModelId +
                        ", meterModelName='" + meterModelName + '\'' +
                        ", meterReadingFlag=" + meterReadingFlag +
                        ", meterTypeDataId=" + meterTypeDataId +
                        ", meterTypeDataName='" + meterTypeDataName + '\'' +
                        ", meterTypeId=" + meterTypeId +
                        ", meterTypeName='" + meterTypeName + '\'' +
                        ", money='" + money + '\'' +
                        ", name='" + name + '\'' +
                        ", onlineStatus=" + onlineStatus +
                        ", onoffStatus=" + onoffStatus +
                        ", oweMoney='" + oweMoney + '\'' +
                        ", paymentModel=" + paymentModel +
                        ", previousDate='" + previousDate + '\'' +
                        ", previousReading='" + previousReading + '\'' +
                        ", price='" + price + '\'' +
                        ", rate='" + rate + '\'' +
                        ", recordStatus=" + recordStatus +
                        ", remark='" + remark + '\'' +
                        ", roomName='" + roomName + '\'' +
                        ", roomNode=" + roomNode +
                        ", sim='" + sim + '\'' +
                        ", simBeginTime=" + simBeginTime +
                        ", simEndTime=" + simEndTime +
                        ", smartFlag='" + smartFlag + '\'' +
                        ", standardId='" + standardId + '\'' +
                        ", standardName='" + standardName + '\'' +
                        ", thisAmount='" + thisAmount + '\'' +
                        ", timeSharingBilling=" + timeSharingBilling +
                        ", unitName='" + unitName + '\'' +
                        ", unitNode=" + unitNode +
                        ", updatedBy='" + updatedBy + '\'' +
                        ", updatedTime='" + updatedTime + '\'' +
                        '}';
            }

            public String getApportioned() {
                return apportioned;
            }

            public void setApportioned(String apportioned) {
                this.apportioned = apportioned;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getAreaNode() {
                // Returns 0 when nothing was set, which cannot be told apart from a node value of
                // 0.
                return areaNode;
            }

            public void setAreaNode(int areaNode) {
                this.areaNode = areaNode;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getCommCode() {
                return commCode;
            }

            public void setCommCode(String commCode) {
                this.commCode = commCode;
            }

            public String getCommName() {
                return commName;
            }

            public void setCommName(String commName) {
                this.commName = commName;
            }

            public int getCommunicationModel() {
                return communicationModel;
            }

            public void setCommunicationModel(int communicationModel) {
                this.communicationModel = communicationModel;
            }

            public String getCommunicationProtocol() {
                return communicationProtocol;
            }

            public void setCommunicationProtocol(String communicationProtocol) {
                this.communicationProtocol = communicationProtocol;
            }

            public int getCommunicationProtocolId() {
                return communicationProtocolId;
            }

            public void setCommunicationProtocolId(int communicationProtocolId) {
                this.communicationProtocolId = communicationProtocolId;
            }

            public String getCommunicationType() {
                return communicationType;
            }

            public void setCommunicationType(String communicationType) {
                this.communicationType = communicationType;
            }

            public int getCommunicationTypeId() {
                return communicationTypeId;
            }

            public void setCommunicationTypeId(int communicationTypeId) {
                this.communicationTypeId = communicationTypeId;
            }

            public int getConcentratorId() {
                return concentratorId;
            }

            public void setConcentratorId(int concentratorId) {
                this.concentratorId = concentratorId;
            }

            public String getConcentratorName() {
                return concentratorName;
            }

            public void setConcentratorName(String concentratorName) {
                this.concentratorName = concentratorName;
            }

            public String getConcentratorSn() {
                return concentratorSn;
            }

            public void setConcentratorSn(String concentratorSn) {
                this.concentratorSn = concentratorSn;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getCurrentDate() {
                return currentDate;
            }

            public void setCurrentDate(String currentDate) {
                this.currentDate = currentDate;
            }

            public String getCurrentReading() {
                return currentReading;
            }

            public void setCurrentReading(String currentReading) {
                this.currentReading = currentReading;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public String getDeviceSn() {
                return deviceSn;
            }

            public void setDeviceSn(String deviceSn) {
                this.deviceSn = deviceSn;
            }

            public int getFlowDirection() {
                // Plain int with no checks; whatever value was set or read from the Parcel is
                // returned.
                return flowDirection;
            }

            public void setFlowDirection(int flowDirection) {
                this.flowDirection = flowDirection;
            }

            public String getFormulaMode() {
                return formulaMode;
            }

            public void setFormulaMode(String formulaMode) {
                this.formulaMode = formulaMode;
            }

            public String getFreeAmount() {
                return freeAmount;
            }

            public void setFreeAmount(String freeAmount) {
                this.freeAmount = freeAmount;
            }

            public String getFullScaleReading() {
                return fullScaleReading;
            }

            public void setFullScaleReading(String fullScaleReading) {
                this.fullScaleReading = fullScaleReading;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public int getHouseNode() {
                return houseNode;
            }

            public void setHouseNode(int houseNode) {
                this.houseNode = houseNode;
            }

            public String getId() {
                // Returns null until set, since id is a String rather than an int.
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInitialDate() {
                return initialDate;
            }

            public void setInitialDate(String initialDate) {
                this.initialDate = initialDate;
            }

            public String getInitialReading() {
                return initialReading;
            }

            public void setInitialReading(String initialReading) {
                this.initialReading = initialReading;
            }

            public String getItemsId() {
                return itemsId;
            }

            public void setItemsId(String itemsId) {
                this.itemsId = itemsId;
            }

            public String getItemsName() {
                return itemsName;
            }

            public void setItemsName(String itemsName) {
                this.itemsName = itemsName;
            }

            public String getLastMeterReadId() {
                return lastMeterReadId;
            }

            public void setLastMeterReadId(String lastMeterReadId) {
                this.lastMeterReadId = lastMeterReadId;
            }

            public String getLeastReading() {
                return leastReading;
            }

            public void setLeastReading(String leastReading) {
                this.leastReading = leastReading;
            }

            public String getLoss() {
                return loss;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }

            public int getMeterModelId() {
                return meterModelId;
            }

            public void setMeterModelId(int meterModelId) {
                this.meterModelId = meterModelId;
            }

            public String getMeterModelName() {
                return meterModelName;
            }

            public void setMeterModelName(String meterModelName) {
                this.meterModelName = meterModelName;
            }

            public int getMeterReadingFlag() {
                // Plain int; no mapping of its values to meanings exists in this class.
                return meterReadingFlag;
            }

            public void setMeterReadingFlag(int meterReadingFlag) {
                this.meterReadingFlag = meterReadingFlag;
            }

            public int getMeterTypeDataId() {
                return meterTypeDataId;
            }

            public void setMeterTypeDataId(int meterTypeDataId) {
                this.meterTypeDataId = meterTypeDataId;
            }

            public String getMeterTypeDataName() {
                return meterTypeDataName;
            }

            public void setMeterTypeDataName(String meterTypeDataName) {
                this.meterTypeDataName = meterTypeDataName;
            }

            public int getMeterTypeId() {
                return meterTypeId;
            }

            public void setMeterTypeId(int meterTypeId) {
                this.meterTypeId = meterTypeId;
            }

            public String getMeterTypeName() {
                return meterTypeName;
            }

            public void setMeterTypeName(String meterTypeName) {
                this.meterTypeName = meterTypeName;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public int getOnoffStatus() {
                return onoffStatus;
            }

            public void setOnoffStatus(int onoffStatus) {
                this.onoffStatus = onoffStatus;
            }

            public String getOweMoney() {
                return oweMoney;
            }

            public void setOweMoney(String oweMoney) {
                this.oweMoney = oweMoney;
            }

            public int getPaymentModel() {
                // Stored and returned unchanged; no validation of allowed values happens here.
                return paymentModel;
            }

            public void setPaymentModel(int paymentModel) {
                this.paymentModel = paymentModel;
            }

            public String getPreviousDate() {
                return previousDate;
            }

            public void setPreviousDate(String previousDate) {
                this.previousDate = previousDate;
            }

            public String getPreviousReading() {
                return previousReading;
            }

            public void setPreviousReading(String previousReading) {
                this.previousReading = previousReading;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public int getRecordStatus() {
                return recordStatus;
            }

            public void setRecordStatus(int recordStatus) {
                this.recordStatus = recordStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public int getRoomNode() {
                return roomNode;
            }

            public void setRoomNode(int roomNode) {
                this.roomNode = roomNode;
            }

            public String getSim() {
                // Returns the text as given; no format check is applied.
                return sim;
            }

            public void setSim(String sim) {
                this.sim = sim;
            }

            public String getSimBeginTime() {
                return simBeginTime;
            }

            public void setSimBeginTime(String simBeginTime) {
                this.simBeginTime = simBeginTime;
            }

            public String getSimEndTime() {
                return simEndTime;
            }

            public void setSimEndTime(String simEndTime) {
                this.simEndTime = simEndTime;
            }

            public String getSmartFlag() {
                return smartFlag;
            }

            public void setSmartFlag(String smartFlag) {
                this.smartFlag = smartFlag;
            }

            public String getStandardId() {
                return standardId;
            }

            public void setStandardId(String standardId) {
                this.standardId = standardId;
            }

            public String getStandardName() {
                return standardName;
            }

            public void setStandardName(String standardName) {
                this.standardName = standardName;
            }

            public String getThisAmount() {
                return thisAmount;
            }

            public void setThisAmount(String thisAmount) {
                this.thisAmount = thisAmount;
            }

            public int getTimeSharingBilling() {
                return timeSharingBilling;
            }

            public void setTimeSharingBilling(int timeSharingBilling) {
                this.timeSharingBilling = timeSharingBilling;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public int getUnitNode() {
                return unitNode;
            }

            public void setUnitNode(int unitNode) {
                this.unitNode = unitNode;
            }

            public String getUpdatedBy() {
                return updatedBy;
            }

            public void setUpdatedBy(String updatedBy) {
                this.updatedBy = updatedBy;
            }

            public String getUpdatedTime() {
                // Returns the String as set, null when the value was never set and no Parcel was
                // read.
                return updatedTime;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            @Override
            public int describeContents() {
                // Returns 0 for the same reason as in DataBean: no file descriptors are among the
                // written values.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in lockstep with both readers below; the sequence follows field
                // declaration order, so the three lists can be checked side by side. Any
                // insertion, removal or type change shifts all later slots. Inside DataBean's
                // writeList this output sits between neighbouring elements, so a misaligned read
                // here also corrupts the remaining meters and the rest of the enclosing DataBean.
                dest.writeString(this.apportioned);
                dest.writeString(this.areaName);
                // The first int slot; ints and Strings alternate irregularly from here on, so each
                // reader must call readInt exactly where a writeInt appears.
                dest.writeInt(this.areaNode);
                dest.writeString(this.balance);
                dest.writeString(this.commCode);
                dest.writeString(this.commName);
                dest.writeInt(this.communicationModel);
                dest.writeString(this.communicationProtocol);
                dest.writeInt(this.communicationProtocolId);
                dest.writeString(this.communicationType);
                dest.writeInt(this.communicationTypeId);
                dest.writeInt(this.concentratorId);
                dest.writeString(this.concentratorName);
                dest.writeString(this.concentratorSn);
                dest.writeString(this.createdBy);
                dest.writeString(this.createdTime);
                dest.writeString(this.currentDate);
                dest.writeString(this.currentReading);
                dest.writeInt(this.delFlag);
                dest.writeString(this.deviceSn);
                dest.writeInt(this.flowDirection);
                dest.writeString(this.formulaMode);
                dest.writeString(this.freeAmount);
                dest.writeString(this.fullScaleReading);
                dest.writeString(this.houseName);
                dest.writeInt(this.houseNode);
                // id is written with writeString, so both readers use readString at this slot;
                // changing id to an int means editing all three places and changes the layout of
                // the data.
                dest.writeString(this.id);
                dest.writeString(this.initialDate);
                dest.writeString(this.initialReading);
                dest.writeString(this.itemsId);
                dest.writeString(this.itemsName);
                dest.writeString(this.lastMeterReadId);
                dest.writeString(this.leastReading);
                dest.writeString(this.loss);
                dest.writeInt(this.meterModelId);
                dest.writeString(this.meterModelName);
                dest.writeInt(this.meterReadingFlag);
                dest.writeInt(this.meterTypeDataId);
                dest.writeString(this.meterTypeDataName);
                dest.writeInt(this.meterTypeId);
                dest.writeString(this.meterTypeName);
                dest.writeString(this.money);
                dest.writeString(this.name);
                dest.writeInt(this.onlineStatus);
                dest.writeInt(this.onoffStatus);
                dest.writeString(this.oweMoney);
                dest.writeInt(this.paymentModel);
                dest.writeString(this.previousDate);
                dest.writeString(this.previousReading);
                dest.writeString(this.price);
                dest.writeString(this.rate);
                dest.writeInt(this.recordStatus);
                dest.writeString(this.remark);
                dest.writeString(this.roomName);
                dest.writeInt(this.roomNode);
                dest.writeString(this.sim);
                dest.writeString(this.simBeginTime);
                dest.writeString(this.simEndTime);
                dest.writeString(this.smartFlag);
                dest.writeString(this.standardId);
                dest.writeString(this.standardName);
                dest.writeString(this.thisAmount);
                dest.writeInt(this.timeSharingBilling);
                dest.writeString(this.unitName);
                dest.writeInt(this.unitNode);
                dest.writeString(this.updatedBy);
                // Final value of the meter; in a DataBean parcel the next list element, or
                // DataBean's meterTypeDataList once the list ends, starts right after it.
                dest.writeString(this.updatedTime);
            }

            /**
             * Overwrites all fields of this instance using the same sequence as writeToParcel. It
             * duplicates the Parcel constructor and is not invoked by CREATOR, so any reordering
             * there must be copied here.
             */
            public void readFromParcel(Parcel source) {
                this.apportioned = source.readString();
                this.areaName = source.readString();
                this.areaNode = source.readInt();
                this.balance = source.readString();
                this.commCode = source.readString();
                this.commName = source.readString();
                this.communicationModel = source.readInt();
                this.communicationProtocol = source.readString();
                this.communicationProtocolId = source.readInt();
                this.communicationType = source.readString();
                this.communicationTypeId = source.readInt();
                this.concentratorId = source.readInt();
                this.concentratorName = source.readString();
                this.concentratorSn = source.readString();
                this.createdBy = source.readString();
                this.createdTime = source.readString();
                this.currentDate = source.readString();
                this.currentReading = source.readString();
                this.delFlag = source.readInt();
                this.deviceSn = source.readString();
                this.flowDirection = source.readInt();
                this.formulaMode = source.readString();
                this.freeAmount = source.readString();
                this.fullScaleReading = source.readString();
                this.houseName = source.readString();
                this.houseNode = source.readInt();
                this.id = source.readString();
                this.initialDate = source.readString();
                this.initialReading = source.readString();
                this.itemsId = source.readString();
                this.itemsName = source.readString();
                this.lastMeterReadId = source.readString();
                this.leastReading = source.readString();
                this.loss = source.readString();
                this.meterModelId = source.readInt();
                this.meterModelName = source.readString();
                this.meterReadingFlag = source.readInt();
                this.meterTypeDataId = source.readInt();
                this.meterTypeDataName = source.readString();
                this.meterTypeId = source.readInt();
                this.meterTypeName = source.readString();
                this.money = source.readString();
                this.name = source.readString();
                this.onlineStatus = source.readInt();
                this.onoffStatus = source.readInt();
                this.oweMoney = source.readString();
                this.paymentModel = source.readInt();
                this.previousDate = source.readString();
                this.previousReading = source.readString();
                this.price = source.readString();
                this.rate = source.readString();
                this.recordStatus = source.readInt();
                this.remark = source.readString();
                this.roomName = source.readString();
                this.roomNode = source.readInt();
                this.sim = source.readString();
                this.simBeginTime = source.readString();
                this.simEndTime = source.readString();
                this.smartFlag = source.readString();
                this.standardId = source.readString();
                this.standardName = source.readString();
                this.thisAmount = source.readString();
                this.timeSharingBilling = source.readInt();
                this.unitName = source.readString();
                this.unitNode = source.readInt();
                this.updatedBy = source.readString();
                this.updatedTime = source.readString();
            }

            /**
             * Leaves Strings null and ints 0, so getters on a fresh instance return null or 0
             * rather than empty text.
             */
            public MeterDataListBean() {
            }

            /**
             * Consumes exactly the values one writeToParcel call produced. For a meter with
             * areaName "B" and areaNode 3, the first readString yields apportioned, the second
             * yields "B", and the first readInt yields 3; reading areaNode before areaName would
             * instead try to take an int from where the String was written.
             */
            protected MeterDataListBean(Parcel in) {
                this.apportioned = in.readString();
                this.areaName = in.readString();
                this.areaNode = in.readInt();
                this.balance = in.readString();
                this.commCode = in.readString();
                this.commName = in.readString();
                this.communicationModel = in.readInt();
                this.communicationProtocol = in.readString();
                this.communicationProtocolId = in.readInt();
                this.communicationType = in.readString();
                this.communicationTypeId = in.readInt();
                this.concentratorId = in.readInt();
                this.concentratorName = in.readString();
                this.concentratorSn = in.readString();
                this.createdBy = in.readString();
                this.createdTime = in.readString();
                this.currentDate = in.readString();
                this.currentReading = in.readString();
                this.delFlag = in.readInt();
                this.deviceSn = in.readString();
                this.flowDirection = in.readInt();
                this.formulaMode = in.readString();
                this.freeAmount = in.readString();
                this.fullScaleReading = in.readString();
                this.houseName = in.readString();
                this.houseNode = in.readInt();
                this.id = in.readString();
                this.initialDate = in.readString();
                this.initialReading = in.readString();
                this.itemsId = in.readString();
                this.itemsName = in.readString();
                this.lastMeterReadId = in.readString();
                this.leastReading = in.readString();
                this.loss = in.readString();
                this.meterModelId = in.readInt();
                this.meterModelName = in.readString();
                this.meterReadingFlag = in.readInt();
                this.meterTypeDataId = in.readInt();
                this.meterTypeDataName = in.readString();
                this.meterTypeId = in.readInt();
                this.meterTypeName = in.readString();
                this.money = in.readString();
                this.name = in.readString();
                this.onlineStatus = in.readInt();
                this.onoffStatus = in.readInt();
                this.oweMoney = in.readString();
                this.paymentModel = in.readInt();
                this.previousDate = in.readString();
                this.previousReading = in.readString();
                this.price = in.readString();
                this.rate = in.readString();
                this.recordStatus = in.readInt();
                this.remark = in.readString();
                this.roomName = in.readString();
                this.roomNode = in.readInt();
                this.sim = in.readString();
                this.simBeginTime = in.readString();
                this.simEndTime = in.readString();
                this.smartFlag = in.readString();
                this.standardId = in.readString();
                this.standardName = in.readString();
                this.thisAmount = in.readString();
                this.timeSharingBilling = in.readInt();
                this.unitName = in.readString();
                this.unitNode = in.readInt();
                this.updatedBy = in.readString();
                this.updatedTime = in.readString();
            }

            /**
             * readList in DataBean reaches this field through the class name stored with each
             * element and the supplied class loader, and uses it to rebuild the meters one by one.
             */
            public static final Parcelable.Creator<MeterDataListBean> CREATOR = new Parcelable.Creator<MeterDataListBean>() {
                @Override
                public MeterDataListBean createFromParcel(Parcel source) {
                    // Each call reads one meter and leaves the Parcel positioned at the next
                    // element or at the data that follows the list.
                    return new MeterDataListBean(source);
                }

                @Override
                public MeterDataListBean[] newArray(int size) {
                    // Array slots start as null; callers unmarshalling arrays of meters fill them.
                    return new MeterDataListBean[size];
                }
            };
        }
    }
}
