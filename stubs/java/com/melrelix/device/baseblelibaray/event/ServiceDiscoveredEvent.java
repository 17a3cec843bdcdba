/*
 * Stand-in for the BLE base library of the module maker (com.melrelix.device.baseblelibaray),
 * which no registry serves. BaseBleManager connects over Android's GATT client and posts each
 * GATT callback to the default EventBus as one of these events.
 */
package com.melrelix.device.baseblelibaray.event;

import android.bluetooth.BluetoothGatt;

public class ServiceDiscoveredEvent {

    private final BluetoothGatt gatt;
    private final int status;

    public ServiceDiscoveredEvent(BluetoothGatt gatt, int status) {
        this.gatt = gatt;
        this.status = status;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public int getStatus() {
        return status;
    }
}
