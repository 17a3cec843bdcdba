/*
 * Turns the system's Bluetooth on/off broadcast into a power-on or power-off call on the module
 * manager's listener. Other actions are ignored.
 */
package com.melrelix.minewmodule.receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrelix.minewmodule.MinewModuleManager;
import com.melrelix.minewmodule.MinewModuleManagerListener;
import com.melrelix.minewmodule.enums.BluetoothState;

public class BluetoothChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // Reads the adapter's current state instead of the intent's extras, so any state other
            // than enabled, such as turning on, is reported as power off.
            boolean enabled = BluetoothAdapter.getDefaultAdapter().isEnabled();
            MinewModuleManagerListener MinewBeaconManagerListener =
                    MinewModuleManager.getInstance(context.getApplicationContext()).getMinewModuleManagerListener();
            if (enabled) {
                // With no listener registered on the manager, the change is dropped.
                if (MinewBeaconManagerListener != null) {
                    MinewBeaconManagerListener.onUpdateBluetoothState(BluetoothState.BluetoothStatePowerOn);
                }
            } else {
                if (MinewBeaconManagerListener != null) {
                    MinewBeaconManagerListener.onUpdateBluetoothState(BluetoothState.BluetoothStatePowerOff);
                }
            }
        }

    }
}
