/*
 * Holds one vehicle record as public fields that also have getters and setters, and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens the fourteen fields in a
 * fixed order. CREATOR rebuilds an object through the protected Parcel constructor, which must
 * read the same fields in that same order and with the same types.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only two constructors exist, the public fourteen-argument one and the protected Parcel one used
 * by CREATOR, so there is no empty instance to fill by setters.
 */
public class CarBean implements Parcelable {


    /**
     * Fields are public, so any code can write them directly and skip the setters; the setters add
     * no checks either way.
     */
    public String cloudCode;
    public String commCode;
    public String createdBy;
    public String createdTime;
    /**
     * delFlag and recordState are primitive ints and id is a long, so they can never be null and
     * travel through the Parcel as writeInt and writeLong rather than as strings.
     */
    public int delFlag;
    public long id;
    public String plateNumber;
    public int recordState;
    public String regName;
    public String regPhone;
    public String regTime;
    public String removeTime;
    public String updatedBy;
    public String updatedTime;

    /**
     * Arguments are positional in field order and eleven of them are Strings, so swapping two
     * String arguments compiles without error and silently stores values in the wrong fields.
     */
    public CarBean(String cloudCode, String commCode, String createdBy, String createdTime, int delFlag, long id, String plateNumber, int recordState, String regName, String regPhone, String regTime, String removeTime, String updatedBy, String updatedTime) {
        this.cloudCode = cloudCode;
        this.commCode = commCode;
        this.createdBy = createdBy;
        this.createdTime = createdTime;
        this.delFlag = delFlag;
        this.id = id;
        this.plateNumber = plateNumber;
        this.recordState = recordState;
        this.regName = regName;
        this.regPhone = regPhone;
        this.regTime = regTime;
        this.removeTime = removeTime;
        this.updatedBy = updatedBy;
        this.updatedTime = updatedTime;
    }

    public String getCloudCode() {
        return cloudCode;
    }

    public void setCloudCode(String cloudCode) {
        this.cloudCode = cloudCode;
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

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getRecordState() {
        return recordState;
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getRegPhone() {
        return regPhone;
    }

    public void setRegPhone(String regPhone) {
        this.regPhone = regPhone;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getRemoveTime() {
        return removeTime;
    }

    public void setRemoveTime(String removeTime) {
        this.removeTime = removeTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public String toString() {
        // Builds the text with a StringBuffer and quotes every String field, while the two ints
        // and the long are printed bare, for example "..., delFlag=0, id=12, ...".
        final StringBuffer sb = new StringBuffer("CarInfoBean{");
        sb.append("cloudCode='").append(cloudCode).append('\'');
        sb.append(", commCode='").append(commCode).append('\'');
        sb.append(", createdBy='").append(createdBy).append('\'');
        sb.append(", createdTime='").append(createdTime).append('\'');
        sb.append(", delFlag=").append(delFlag);
        sb.append(", id=").append(id);
        sb.append(", plateNumber='").append(plateNumber).append('\'');
        sb.append(", recordState=").append(recordState);
        sb.append(", regName='").append(regName).append('\'');
        sb.append(", regPhone='").append(regPhone).append('\'');
        sb.append(", regTime='").append(regTime).append('\'');
        sb.append(", removeTime='").append(removeTime).append('\'');
        sb.append(", updatedBy='").append(updatedBy).append('\'');
        sb.append(", updatedTime='").append(updatedTime).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Writes fourteen values in declaration order and ignores the flags argument; a null String
     * passes through writeString and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cloudCode);
        dest.writeString(commCode);
        dest.writeString(createdBy);
        dest.writeString(createdTime);
        // These int and long writes must line up with readInt and readLong at the same positions
        // in the Parcel constructor; writing id as an int, for instance, would shift every later
        // read.
        dest.writeInt(delFlag);
        dest.writeLong(id);
        dest.writeString(plateNumber);
        dest.writeInt(recordState);
        dest.writeString(regName);
        dest.writeString(regPhone);
        dest.writeString(regTime);
        dest.writeString(removeTime);
        dest.writeString(updatedBy);
        dest.writeString(updatedTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }
    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<CarBean> CREATOR = new Parcelable.Creator<CarBean>() {

        @Override
        public CarBean createFromParcel(Parcel source) {
            return new CarBean( source);
        }

        @Override
        public CarBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CarBean[size];
        }
    };

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; a new field must be added
     * at the same position in both methods.
     */
    protected CarBean(Parcel in) {
        cloudCode = in.readString();
        commCode = in.readString();
        createdBy = in.readString();
        createdTime = in.readString();
        delFlag = in.readInt();
        id = in.readLong();
        plateNumber = in.readString();
        recordState = in.readInt();
        regName = in.readString();
        regPhone = in.readString();
        regTime = in.readString();
        removeTime = in.readString();
        updatedBy = in.readString();
        updatedTime = in.readString();
    }
}
