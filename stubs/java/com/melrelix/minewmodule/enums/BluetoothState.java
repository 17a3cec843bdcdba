/*
 * Stand-in for the BLE module library of the module maker (com.melrelix.minewmodule), which no
 * registry serves. The app sources carry its connection service
 * (com.melrelix.minewmodule.service.ConnectService).
 */
package com.melrelix.minewmodule.enums;

public enum BluetoothState {
    BluetoothStatePowerOn, BluetoothStatePowerOff, BluetoothStateNotSupported
}
