/*
 * Stand-in for the BLE base library of the module maker (com.melrelix.device.baseblelibaray),
 * which no registry serves. BaseBleManager connects over Android's GATT client and posts each
 * GATT callback to the default EventBus as one of these events.
 */
package com.melrelix.device.baseblelibaray.event;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public class CharacteristicChangedEvent {

    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic characteristic;

    public CharacteristicChangedEvent(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.gatt = gatt;
        this.characteristic = characteristic;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }
}
