package com.evbetra.intelligence.fragment;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Robolectric's ShadowBluetoothGatt answers a read, a write or a disconnect by calling the app's
 * BluetoothGattCallback before the call returns. A device answers later, from another thread;
 * HomeFragment's read-write exchange relies on that (each callback starts the next request, and
 * only its close message, run in between, ends the exchange), and with the immediate answers it
 * recurses without end. This shadow hands those answers to the main looper instead; a closed
 * connection answers nothing, as on a device.
 */
@Implements(BluetoothGatt.class)
public class AsyncGattShadow extends ShadowBluetoothGatt {

    private final Handler air = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        air.post(() -> {
            if (!isClosed()) {
                super.readCharacteristic(characteristic);
            }
        });
        return true;
    }

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        air.post(() -> {
            if (!isClosed()) {
                characteristic.setValue(value);
                super.writeCharacteristic(characteristic);
            }
        });
        return true;
    }

    @Implementation
    @Override
    protected void disconnect() {
        air.post(super::disconnect);
    }
}
