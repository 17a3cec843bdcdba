/*
 * Stand-in for the BLE module library of the module maker (com.melrelix.minewmodule), which no
 * registry serves. The app sources carry its connection service
 * (com.melrelix.minewmodule.service.ConnectService).
 * The module as the library keeps it; the connection service records its link state.
 */
package com.melrelix.minewmodule;

import android.os.Parcel;

public class InMinewModule extends MinewModule {

    private boolean connected;

    InMinewModule(String macAddress) {
        super(macAddress);
    }

    InMinewModule(Parcel in) {
        super(in);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
