/*
 * Carries one intercom push event from the notification into an Activity. It is parsed from JSON,
 * then crosses the Intent as a Parcel, so writeToParcel and the Parcel constructor must keep the
 * same field order. toString lists every field for logging. Only getters are public, so values
 * come only from parsing or from the Parcel.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Intercom push payload, parsed from the "CMD" string of the notification extras. CMD names the
 * event (Call, Stop, accpetwatch, stopwatch, EventWarn). The keys keep their capitalised form,
 * as in ReceiveData. Parcelable so PushMessageReceiver can hand it to VideoActivity.
 */
public class JPushCall_Bean implements Parcelable {

    private String ID;
    private String CMD;
    private String DeviceID;
    private String RoomID;
    private String AppID;
    private String RTSPA;
    private String StreamID;
    /**
     * Time the push was sent, in milliseconds.
     */
    private long SendTime;

    /**
     * No-argument constructor for building the bean from JSON; the fields stay null or 0 until the
     * parser sets them.
     */
    public JPushCall_Bean() {
    }

    public String getID() {
        return ID;
    }

    public String getCMD() {
        return CMD;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public String getAppID() {
        return AppID;
    }

    public String getRTSPA() {
        return RTSPA;
    }

    public String getStreamID() {
        return StreamID;
    }

    public long getSendTime() {
        return SendTime;
    }

    @Override
    public String toString() {
        return "JPushCall_Bean{" +
                "ID='" + ID + '\'' +
                ", CMD='" + CMD + '\'' +
                ", DeviceID='" + DeviceID + '\'' +
                ", RoomID='" + RoomID + '\'' +
                ", AppID='" + AppID + '\'' +
                ", RTSPA='" + RTSPA + '\'' +
                ", StreamID='" + StreamID + '\'' +
                ", SendTime=" + SendTime +
                '}';
    }

    /**
     * Returns 0 because the bean holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings and then one long, which the Parcel constructor reads back in this
        // exact order. A field added or moved here must be added or moved there too, or every
        // later value shifts.
        dest.writeString(ID);
        dest.writeString(CMD);
        dest.writeString(DeviceID);
        dest.writeString(RoomID);
        dest.writeString(AppID);
        dest.writeString(RTSPA);
        dest.writeString(StreamID);
        dest.writeLong(SendTime);
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild the bean on
     * the receiving side.
     */
    public static final Parcelable.Creator<JPushCall_Bean> CREATOR = new Parcelable.Creator<JPushCall_Bean>() {

        @Override
        public JPushCall_Bean createFromParcel(Parcel source) {
            return new JPushCall_Bean(source);
        }

        @Override
        public JPushCall_Bean[] newArray(int size) {
            return new JPushCall_Bean[size];
        }
    };

    protected JPushCall_Bean(Parcel in) {
        ID = in.readString();
        CMD = in.readString();
        DeviceID = in.readString();
        RoomID = in.readString();
        AppID = in.readString();
        RTSPA = in.readString();
        StreamID = in.readString();
        SendTime = in.readLong();
    }
}
