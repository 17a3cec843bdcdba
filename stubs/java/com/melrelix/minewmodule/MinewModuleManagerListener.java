/*
 * Stand-in for the BLE module library of the module maker (com.melrelix.minewmodule), which no
 * registry serves. The app sources carry its connection service
 * (com.melrelix.minewmodule.service.ConnectService).
 */
package com.melrelix.minewmodule;

import com.melrelix.minewmodule.enums.BluetoothState;
import com.melrelix.minewmodule.enums.DeviceLinkStatus;

import java.util.List;

public interface MinewModuleManagerListener {

    void onAppearDevices(List<MinewModule> modules);

    void onDisappearDevices(List<MinewModule> modules);

    void onRangeDevices(List<MinewModule> modules);

    void onUpdateBluetoothState(BluetoothState state);

    void onDeviceChangeStatus(MinewModule module, DeviceLinkStatus status);
}
