package com.evbetra.intelligence.entity;

/**
 * Data a Bluetooth door device sends back, parsed once its "code" is 1. appId is looked up in the
 * stored room list, devId names the door.
 */
public class BleResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appId;
        private String devId;

        public String getAppId() {
            return appId;
        }

        public String getDevId() {
            return devId;
        }
    }
}
