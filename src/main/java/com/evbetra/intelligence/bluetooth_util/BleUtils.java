package com.evbetra.intelligence.bluetooth_util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * BLE helpers of the home screen's Bluetooth door opening.
 */
public class BleUtils {
    private static final String TAG = "BleUtils";

    /**
     * Registers the app with the system's Bluetooth manager as an app using BLE (what the system
     * does for an app that scans), so that scanning works again after the system dropped the
     * app's BLE use. Does nothing below Android 6 or when Bluetooth is off; when the hidden calls
     * are missing it only logs.
     */
    public static void refreshBleAppFromSystem(Activity activity, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        try {
            Field managerField = BluetoothAdapter.class.getDeclaredField("mManagerService");
            managerField.setAccessible(true);
            Object manager = managerField.get(adapter);
            Method isBleAppPresent = manager.getClass().getDeclaredMethod("isBleAppPresent");
            isBleAppPresent.setAccessible(true);
            if ((Boolean) isBleAppPresent.invoke(manager)) {
                return;
            }
            Field tokenField = BluetoothAdapter.class.getDeclaredField("mToken");
            tokenField.setAccessible(true);
            Object token = tokenField.get(adapter);
            Method updateBleAppCount = manager.getClass().getDeclaredMethod("updateBleAppCount", IBinder.class, boolean.class, String.class);
            updateBleAppCount.setAccessible(true);
            updateBleAppCount.invoke(manager, token, true, packageName);
        } catch (Exception e) {
            Log.e(TAG, "refreshBleAppFromSystem: " + e);
        }
    }
}
