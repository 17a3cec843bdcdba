/*
 * Models a paged response: an int code and a message wrap a DataBean, which holds page counters
 * and a list of ContentBean records. Only ContentBean implements Parcelable, so a single record
 * can travel in an Android Parcel while the wrapper and the page data cannot. ContentBean writes
 * its 26 fields in one fixed order, alphabetical by field name. Both readFromParcel and the Parcel
 * constructor read them in that same order, so all three methods must be edited together.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SuggestionsBean {

    /**
     * code and msg sit beside data, and no method here reads code, so checking it before using
     * data is up to the caller.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean itself, or null if none was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The page counters are plain ints that default to 0. Nothing checks pageNum against
     * totalPages, or the content size against pageSize.
     */
    public static class DataBean {

        private int totalPages;
        private int totalSize;
        private int pageNum;
        private int pageSize;
        /**
         * Holds the records of the current page as ContentBean objects, each of which can be
         * parcelled on its own.
         */
        private List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * May be null. It returns the list object held here, so edits to it change this DataBean's
         * content.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * This class is static and nested, so records can be created without a DataBean; it is the
         * only one of the three classes that implements Parcelable.
         */
        public static class ContentBean implements Parcelable {

            private String context;
            private String replyContext;
            private String cplainType;
            private String handlePerson;
            /**
             * The int fields personType, handleState, delFlag, roomNode and id default to 0 when
             * unset, so 0 and absent look the same.
             */
            private int personType;
            private String commCode;
            private String uuid;
            private String phoneNum;
            private int handleState;
            private int delFlag;
            private String handleTime;
            private String remark;
            private String updatedBy;
            private String complainImg;
            private int roomNode;
            private String title;
            private String cplainJudge;
            /**
             * createdTime, cplainTime and handleTime are strings while updatedTime is a long, so
             * updatedTime is the only field that the parcel methods handle with writeLong and
             * readLong.
             */
            private String createdTime;
            private String createdBy;
            private String cplainTime;
            private String roomName;
            private String replyImg;
            private String cplainPerson;
            private String cplainMark;
            private int id;
            private long updatedTime;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getReplyContext() {
                return replyContext;
            }

            public void setReplyContext(String replyContext) {
                this.replyContext = replyContext;
            }

            public String getCplainType() {
                return cplainType;
            }

            public void setCplainType(String cplainType) {
                this.cplainType = cplainType;
            }

            public String getHandlePerson() {
                return handlePerson;
            }

            public void setHandlePerson(String handlePerson) {
                this.handlePerson = handlePerson;
            }

            public int getPersonType() {
                return personType;
            }

            public void setPersonType(int personType) {
                this.personType = personType;
            }

            public String getCommCode() {
                return commCode;
            }

            public void setCommCode(String commCode) {
                this.commCode = commCode;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public int getHandleState() {
                return handleState;
            }

            public void setHandleState(int handleState) {
                this.handleState = handleState;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public String getHandleTime() {
                return handleTime;
            }

            public void setHandleTime(String handleTime) {
                this.handleTime = handleTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUpdatedBy() {
                return updatedBy;
            }

            public void setUpdatedBy(String updatedBy) {
                this.updatedBy = updatedBy;
            }

            public String getComplainImg() {
                return complainImg;
            }

            public void setComplainImg(String complainImg) {
                this.complainImg = complainImg;
            }

            public int getRoomNode() {
                return roomNode;
            }

            public void setRoomNode(int roomNode) {
                this.roomNode = roomNode;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCplainJudge() {
                return cplainJudge;
            }

            public void setCplainJudge(String cplainJudge) {
                this.cplainJudge = cplainJudge;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getCplainTime() {
                return cplainTime;
            }

            public void setCplainTime(String cplainTime) {
                this.cplainTime = cplainTime;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getReplyImg() {
                return replyImg;
            }

            public void setReplyImg(String replyImg) {
                this.replyImg = replyImg;
            }

            public String getCplainPerson() {
                return cplainPerson;
            }

            public void setCplainPerson(String cplainPerson) {
                this.cplainPerson = cplainPerson;
            }

            public String getCplainMark() {
                return cplainMark;
            }

            public void setCplainMark(String cplainMark) {
                this.cplainMark = cplainMark;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only strings, ints and one long, with no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes all 26 fields sorted alphabetically by name rather than in declaration
                // order: 20 strings, 5 ints and 1 long. readFromParcel and the Parcel constructor
                // must consume the same types in the same positions. Inserting a field in only one
                // place shifts every later read, e.g. a string is read where an int was written.
                dest.writeString(this.commCode);
                dest.writeString(this.complainImg);
                dest.writeString(this.context);
                dest.writeString(this.cplainJudge);
                dest.writeString(this.cplainMark);
                dest.writeString(this.cplainPerson);
                dest.writeString(this.cplainTime);
                dest.writeString(this.cplainType);
                dest.writeString(this.createdBy);
                dest.writeString(this.createdTime);
                // delFlag is the first int and the 11th value written, and both readers take it
                // 11th as well.
                dest.writeInt(this.delFlag);
                dest.writeString(this.handlePerson);
                dest.writeInt(this.handleState);
                dest.writeString(this.handleTime);
                dest.writeInt(this.id);
                dest.writeInt(this.personType);
                dest.writeString(this.phoneNum);
                dest.writeString(this.remark);
                dest.writeString(this.replyContext);
                dest.writeString(this.replyImg);
                dest.writeString(this.roomName);
                dest.writeInt(this.roomNode);
                dest.writeString(this.title);
                dest.writeString(this.updatedBy);
                // This is the only long, so the readers must call readLong at this same 25th
                // position.
                dest.writeLong(this.updatedTime);
                dest.writeString(this.uuid);
            }

            /**
             * Overwrites every field of an existing record from the parcel, in the same order the
             * Parcel constructor uses, so one instance can be refilled instead of rebuilt. CREATOR
             * does not call this method.
             */
            public void readFromParcel(Parcel source) {
                this.commCode = source.readString();
                this.complainImg = source.readString();
                this.context = source.readString();
                this.cplainJudge = source.readString();
                this.cplainMark = source.readString();
                this.cplainPerson = source.readString();
                this.cplainTime = source.readString();
                this.cplainType = source.readString();
                this.createdBy = source.readString();
                this.createdTime = source.readString();
                this.delFlag = source.readInt();
                this.handlePerson = source.readString();
                this.handleState = source.readInt();
                this.handleTime = source.readString();
                this.id = source.readInt();
                this.personType = source.readInt();
                this.phoneNum = source.readString();
                this.remark = source.readString();
                this.replyContext = source.readString();
                this.replyImg = source.readString();
                this.roomName = source.readString();
                this.roomNode = source.readInt();
                this.title = source.readString();
                this.updatedBy = source.readString();
                this.updatedTime = source.readLong();
                this.uuid = source.readString();
            }

            /**
             * Creates a record with all strings null and all numbers 0.
             */
            public ContentBean() {
            }

            /**
             * Uses the same read sequence as readFromParcel, line for line. A change to the field
             * order must be made here, in readFromParcel and in writeToParcel.
             */
            protected ContentBean(Parcel in) {
                this.commCode = in.readString();
                this.complainImg = in.readString();
                this.context = in.readString();
                this.cplainJudge = in.readString();
                this.cplainMark = in.readString();
                this.cplainPerson = in.readString();
                this.cplainTime = in.readString();
                this.cplainType = in.readString();
                this.createdBy = in.readString();
                this.createdTime = in.readString();
                this.delFlag = in.readInt();
                this.handlePerson = in.readString();
                this.handleState = in.readInt();
                this.handleTime = in.readString();
                this.id = in.readInt();
                this.personType = in.readInt();
                this.phoneNum = in.readString();
                this.remark = in.readString();
                this.replyContext = in.readString();
                this.replyImg = in.readString();
                this.roomName = in.readString();
                this.roomNode = in.readInt();
                this.title = in.readString();
                this.updatedBy = in.readString();
                this.updatedTime = in.readLong();
                this.uuid = in.readString();
            }

            /**
             * Android reads this static CREATOR to unmarshal ContentBean values, for example when
             * a typed list of them is read back from a Parcel. createFromParcel uses the Parcel
             * constructor, and newArray returns an array of nulls of the requested size.
             */
            public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
                @Override
                public ContentBean createFromParcel(Parcel source) {
                    return new ContentBean(source);
                }

                @Override
                public ContentBean[] newArray(int size) {
                    return new ContentBean[size];
                }
            };
        }
    }
}
