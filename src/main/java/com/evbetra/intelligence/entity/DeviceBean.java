/*
 * Holds the Gson-read reply of getRoomDeviceList, each entry carrying a device id, alias and type.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of getRoomDeviceList, one entry per door or elevator the room can use.
 */
public class DeviceBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String deviceId;
        private String deviceAlias;
        private int deviceType;
        /**
         * Written through setClick; when the reply JSON has no such key, Gson leaves it false.
         */
        private boolean click;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceAlias() {
            return deviceAlias;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
