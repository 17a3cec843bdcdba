package com.evbetra.intelligence.event;

/**
 * Posted by NetWorkBroadcastReceiver when connectivity changes. isNet is false when the network
 * is lost.
 */
public class EventNetworkChange {

    private boolean isNet;

    public EventNetworkChange(boolean isNet) {
        this.isNet = isNet;
    }

    public boolean isNet() {
        return isNet;
    }
}
