package com.evbetra.intelligence.entity;

/**
 * Stop push payload. Only its send time is read, to tell whether the stop is newer than the
 * call being shown.
 */
public class JpushStopBean {

    /**
     * Time the push was sent, in milliseconds. The key is capitalised as in JPushCall_Bean.
     */
    private long SendTime;

    public long getSendTime() {
        return SendTime;
    }
}
