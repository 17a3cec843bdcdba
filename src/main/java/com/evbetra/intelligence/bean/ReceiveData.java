/*
 * Plain mutable holder for one received message: nine private fields, each read and written
 * through public accessors, and a toString that prints all of them. Nothing here validates or
 * copies values, so a field stays null, or 0 for Status, until its setter is called.
 */
package com.evbetra.intelligence.bean;

public class ReceiveData {

    private String ID;
    private String CMD;
    private String DeviceID;
    private String RoomID;
    private String AppID;
    /**
     * As a primitive int, Status reads 0 when never set, so "not set" and an explicit 0 look the
     * same.
     */
    private int Status;

    private String RTSPA;
    private String RTSPV;

    private String RTSP;


    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getRTSP() {
        return RTSP;
    }

    public void setRTSP(String RTSP) {
        this.RTSP = RTSP;
    }

    public String getRTSPA() {
        return RTSPA;
    }

    public void setRTSPA(String RTSPA) {
        this.RTSPA = RTSPA;
    }

    public String getRTSPV() {
        return RTSPV;
    }

    public void setRTSPV(String RTSPV) {
        this.RTSPV = RTSPV;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCMD() {
        return CMD;
    }

    public void setCMD(String CMD) {
        this.CMD = CMD;
    }

    /**
     * Second accessor pair over the same DeviceID field as getDeviceID/setDeviceID; a value set
     * through either pair is returned by both, and the last call wins.
     */
    public String getDeviceId() {
        return DeviceID;
    }

    public void setDeviceId(String deviceId) {
        this.DeviceID = deviceId;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        this.RoomID = roomID;
    }

    @Override
    public String toString() {
        // String fields print in single quotes and null fields print as the text null; Status
        // prints without quotes.
        return "ReceiveData{" +
                "ID='" + ID + '\'' +
                ", CMD='" + CMD + '\'' +
                ", DeviceID='" + DeviceID + '\'' +
                ", RoomID='" + RoomID + '\'' +
                ", AppID='" + AppID + '\'' +
                ", Status=" + Status +
                ", RTSPA='" + RTSPA + '\'' +
                ", RTSPV='" + RTSPV + '\'' +
                ", RTSP='" + RTSP + '\'' +
                '}';
    }
}
