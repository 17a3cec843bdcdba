/*
 * Plain mutable holder for one outgoing message: seven private fields, each behind a public
 * getter/setter pair. Unlike ReceiveData it has no toString, so printing it gives only the default
 * Object form.
 */
package com.evbetra.intelligence.bean;

public class SendData {


    /**
     * UserID : 智能侧ID
     * ID : 消息ID
     * CMD   : 命令
     * DeviceId   : 设备ID
     * RoomID   : 定向ID,单独传送某个APP端
     * AppID : APPID
     * Status :状态
     */

    private String UserID;
    private String ID;
    private String CMD;
    private String DeviceId;
    private String RoomID;
    private String AppID;
    /**
     * Primitive int, so Status is 0 until setStatus is called. The device field here is named
     * DeviceId, while ReceiveData's is DeviceID.
     */
    private int Status;
    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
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

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }
}
