/*
 * Stand-in for the BLE module library of the module maker (com.melrelix.minewmodule), which no
 * registry serves. The app sources carry its connection service
 * (com.melrelix.minewmodule.service.ConnectService).
 * A module seen by the scan. It is parcelable so a screen can pass it on; the listener is not
 * parcelled. Every instance is an InMinewModule.
 */
package com.melrelix.minewmodule;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrelix.device.baseblelibaray.BaseBleManager;
import com.melrelix.minewmodule.constants.ModuleUuids;

public abstract class MinewModule implements Parcelable {

    String macAddress;
    String name;
    float rssi;
    String manufacturerdata;
    private MinewModuleListener minewModuleListener;

    MinewModule(String macAddress) {
        this.macAddress = macAddress;
    }

    MinewModule(Parcel in) {
        macAddress = in.readString();
        name = in.readString();
        rssi = in.readFloat();
        manufacturerdata = in.readString();
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public float getRssi() {
        return rssi;
    }

    /** The first manufacturer specific data of the advertisement, in hex, or null. */
    public String getManufacturerdata() {
        return manufacturerdata;
    }

    public MinewModuleListener getMinewModuleListener() {
        return minewModuleListener;
    }

    public void setMinewModuleListener(MinewModuleListener listener) {
        minewModuleListener = listener;
    }

    /**
     * Writes to the module's data characteristic; the module must be connected. The result comes
     * to the listener's onWriteData.
     */
    public void writeData(byte[] data) {
        BluetoothGatt gatt = BaseBleManager.getInstance().getGatt(macAddress);
        BluetoothGattCharacteristic characteristic = gatt.getService(ModuleUuids.SERVICE_UUID)
                .getCharacteristic(ModuleUuids.NOTIFY_CHARACTERISTIC_UUID);
        characteristic.setValue(data);
        gatt.writeCharacteristic(characteristic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(macAddress);
        dest.writeString(name);
        dest.writeFloat(rssi);
        dest.writeString(manufacturerdata);
    }

    public static final Creator<MinewModule> CREATOR = new Creator<MinewModule>() {
        @Override
        public MinewModule createFromParcel(Parcel in) {
            return new InMinewModule(in);
        }

        @Override
        public MinewModule[] newArray(int size) {
            return new MinewModule[size];
        }
    };
}
