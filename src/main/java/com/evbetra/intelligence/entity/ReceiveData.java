/*
 * Carries one received record of string identifiers, a command, an int status and three RTSP
 * strings, exposed through getters, setters and a toString that prints every field.
 */
package com.evbetra.intelligence.entity;

public class ReceiveData {

    private String ID;
    private String CMD;
    private String DeviceID;
    private String RoomID;
    private String AppID;
    /**
     * Primitive int, so an absent status reads as 0.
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
     * This is a second accessor pair for the same DeviceID field as getDeviceID and setDeviceID,
     * so writing through either pair changes what both getters return.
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
        RoomID = roomID;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and Status is not. A null string prints as
        // the word null inside the quotes, e.g. ID='null', so a missing value looks the same as
        // that literal text.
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
