/*
 * Stand-in for the BLE base library of the module maker (com.melrelix.device.baseblelibaray),
 * which no registry serves. BaseBleManager connects over Android's GATT client and posts each
 * GATT callback to the default EventBus as one of these events.
 */
package com.melrelix.device.baseblelibaray;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.melrelix.device.baseblelibaray.event.CharacteristicChangedEvent;
import com.melrelix.device.baseblelibaray.event.CharacteristicReadEvent;
import com.melrelix.device.baseblelibaray.event.CharacteristicWriteEvent;
import com.melrelix.device.baseblelibaray.event.ConnectionStateChangedEvent;
import com.melrelix.device.baseblelibaray.event.ReadRemoteRssiEvent;
import com.melrelix.device.baseblelibaray.event.ServiceDiscoveredEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BaseBleManager {

    private static BaseBleManager sInstance;

    private final Map<String, BluetoothGatt> mGatts = new HashMap<>();

    private final BluetoothGattCallback mCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            EventBus.getDefault().post(new ConnectionStateChangedEvent(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            EventBus.getDefault().post(new ServiceDiscoveredEvent(gatt, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            EventBus.getDefault().post(new CharacteristicReadEvent());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            EventBus.getDefault().post(new CharacteristicWriteEvent(gatt, characteristic, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            EventBus.getDefault().post(new CharacteristicChangedEvent(gatt, characteristic));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            EventBus.getDefault().post(new ReadRemoteRssiEvent());
        }
    };

    private BaseBleManager() {
    }

    public static synchronized BaseBleManager getInstance() {
        if (sInstance == null) {
            sInstance = new BaseBleManager();
        }
        return sInstance;
    }

    /** Connects to the device; a former connection to the same address is closed. */
    public void connect(Context context, String macAddress) {
        BluetoothGatt gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
                .connectGatt(context, false, mCallback);
        BluetoothGatt former = mGatts.put(macAddress, gatt);
        if (former != null) {
            former.close();
        }
    }

    public void disconnect(String macAddress) {
        BluetoothGatt gatt = mGatts.get(macAddress);
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /** The GATT client of the last connect to this address, or null. */
    public BluetoothGatt getGatt(String macAddress) {
        return mGatts.get(macAddress);
    }
}
