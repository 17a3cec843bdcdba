/*
 * Wraps a list of records in a BaseBean subclass; each record, BodyBean, can be sent through an
 * Android Parcel and can be sorted. writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor, which CREATOR calls, reads them back in that same order, so those two
 * methods must change together. Sorting uses compareTo, which orders records by their createTime
 * strings with the newest first.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RepairHistoryBean extends BaseBean {

    /**
     * May be null or empty. getBody returns the stored list itself, so changes made to that list
     * show through this object.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Because it implements both Parcelable and Comparable, a list of these can be passed in a
     * Parcel and sorted with Collections.sort without a separate comparator.
     */
    public static class BodyBean implements Parcelable, Comparable<BodyBean> {
        @Override
        public String toString() {
            return "BodyBean{" +
                    "id='" + id + '\'' +
                    ", phoneNo='" + phoneNo + '\'' +
                    ", appId='" + appId + '\'' +
                    ", sysCommoNo='" + sysCommoNo + '\'' +
                    ", name='" + name + '\'' +
                    ", title='" + title + '\'' +
                    ", memo='" + memo + '\'' +
                    ", createUser='" + createUser + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", handleStatus=" + handleStatus +
                    ", handleMsg='" + handleMsg + '\'' +
                    ", deleteFlag=" + deleteFlag +
                    ", create_timestamp=" + create_timestamp +
                    ", is_upload=" + is_upload +
                    '}';
        }

        private String id;
        private String phoneNo;
        private String appId;
        private String sysCommoNo;
        private String name;
        private String title;
        private String memo;
        private String createUser;
        private String createTime;
        private String updateTime;
        /**
         * The int fields handleStatus, deleteFlag, create_timestamp and is_upload default to 0
         * when unset, so 0 cannot be told apart from a missing value.
         */
        private int handleStatus;
        private String handleMsg;
        private int deleteFlag;
        /**
         * create_timestamp is an int while createTime is a string, and compareTo uses only
         * createTime.
         */
        private int create_timestamp;
        private int is_upload;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getSysCommoNo() {
            return sysCommoNo;
        }

        public void setSysCommoNo(String sysCommoNo) {
            this.sysCommoNo = sysCommoNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        public void setHandleStatus(int handleStatus) {
            this.handleStatus = handleStatus;
        }

        public String getHandleMsg() {
            return handleMsg;
        }

        public void setHandleMsg(String handleMsg) {
            this.handleMsg = handleMsg;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public int getCreate_timestamp() {
            return create_timestamp;
        }

        public void setCreate_timestamp(int create_timestamp) {
            this.create_timestamp = create_timestamp;
        }

        public int getIs_upload() {
            return is_upload;
        }

        public void setIs_upload(int is_upload) {
            this.is_upload = is_upload;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and ints and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 11 strings and 4 ints in declaration order. The Parcel constructor must read
            // exactly the same sequence of types, or every later field is read out of line.
            dest.writeString(this.id);
            dest.writeString(this.phoneNo);
            dest.writeString(this.appId);
            dest.writeString(this.sysCommoNo);
            dest.writeString(this.name);
            dest.writeString(this.title);
            dest.writeString(this.memo);
            dest.writeString(this.createUser);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeInt(this.handleStatus);
            dest.writeString(this.handleMsg);
            dest.writeInt(this.deleteFlag);
            dest.writeInt(this.create_timestamp);
            dest.writeInt(this.is_upload);
        }

        /**
         * Creates an empty record with all strings null and all ints 0.
         */
        public BodyBean() {
        }

        /**
         * Rebuilds a record by reading in the order writeToParcel wrote. For example, the 11th
         * read is an int into handleStatus because the 11th write was handleStatus.
         */
        protected BodyBean(Parcel in) {
            this.id = in.readString();
            this.phoneNo = in.readString();
            this.appId = in.readString();
            this.sysCommoNo = in.readString();
            this.name = in.readString();
            this.title = in.readString();
            this.memo = in.readString();
            this.createUser = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.handleStatus = in.readInt();
            this.handleMsg = in.readString();
            this.deleteFlag = in.readInt();
            this.create_timestamp = in.readInt();
            this.is_upload = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to unmarshal BodyBean values.
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * nulls of the given size.
         */
        public static final Parcelable.Creator<BodyBean> CREATOR = new Parcelable.Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel source) {
                return new BodyBean(source);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };

        // Descending by createTime: newest entries sort first.
        @Override
        public int compareTo(BodyBean bodyBean) {
            // The strings are compared lexicographically with the operands swapped: if this
            // record's createTime is "a" and the other's is "b", the result is positive, so "b"
            // sorts first. A null createTime on either record throws NullPointerException.
            return bodyBean.getCreateTime().compareTo(getCreateTime());
        }
    }
}
