/*
 * Stand-in for the BLE module library of the module maker (com.melrelix.minewmodule), which no
 * registry serves. The app sources carry its connection service
 * (com.melrelix.minewmodule.service.ConnectService).
 * Data from and to one connected module.
 */
package com.melrelix.minewmodule;

public interface MinewModuleListener {

    void onReceiveData(byte[] data);

    void onWriteData(boolean success);
}
