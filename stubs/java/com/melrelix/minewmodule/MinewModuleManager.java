/*
 * Stand-in for the BLE module library of the module maker (com.melrelix.minewmodule), which no
 * registry serves. The app sources carry its connection service
 * (com.melrelix.minewmodule.service.ConnectService).
 * Scans with Android's BluetoothLeScanner. Each scan result updates the module kept for its
 * address and calls onAppearDevices (first sighting, that module alone) and onRangeDevices (all
 * modules seen so far); onDisappearDevices is never called. connect() hands the module to the
 * connection service, binding it first when needed; the service is bound by class name so this
 * library compiles without it.
 */
package com.melrelix.minewmodule;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.SparseArray;

import com.melrelix.minewmodule.enums.BluetoothState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MinewModuleManager {

    private static final String SERVICE_CLASS = "com.melrelix.minewmodule.service.ConnectService";

    private static MinewModuleManager sInstance;

    private final Context mContext;
    private final Map<String, InMinewModule> mModules = new LinkedHashMap<>();
    private MinewModuleManagerListener mListener;
    private boolean mBound;
    /** The bound ConnectService. */
    private Object mService;
    private MinewModule mPendingModule;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String address = result.getDevice().getAddress();
            InMinewModule module = mModules.get(address);
            boolean appeared = module == null;
            if (appeared) {
                module = new InMinewModule(address);
                mModules.put(address, module);
            }
            module.rssi = result.getRssi();
            ScanRecord record = result.getScanRecord();
            if (record != null) {
                module.name = record.getDeviceName();
                SparseArray<byte[]> data = record.getManufacturerSpecificData();
                module.manufacturerdata = data != null && data.size() > 0 ? hex(data.valueAt(0)) : null;
            }
            if (mListener != null) {
                if (appeared) {
                    mListener.onAppearDevices(Collections.singletonList(module));
                }
                mListener.onRangeDevices(new ArrayList<>(mModules.values()));
            }
        }
    };

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                mService = binder.getClass().getMethod("getService").invoke(binder);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot reach " + SERVICE_CLASS, e);
            }
            if (mPendingModule != null) {
                MinewModule module = mPendingModule;
                mPendingModule = null;
                connect(module);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    private MinewModuleManager(Context context) {
        mContext = context;
    }

    public static synchronized MinewModuleManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MinewModuleManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public MinewModuleManagerListener getMinewModuleManagerListener() {
        return mListener;
    }

    public void setMinewModuleManagerListener(MinewModuleManagerListener listener) {
        mListener = listener;
    }

    public BluetoothState checkBluetoothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return BluetoothState.BluetoothStateNotSupported;
        }
        return adapter.isEnabled() ? BluetoothState.BluetoothStatePowerOn : BluetoothState.BluetoothStatePowerOff;
    }

    /** Does nothing while Bluetooth is off. */
    public void startScan() {
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.startScan(mScanCallback);
        }
    }

    public void stopScan() {
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
    }

    public void startService() {
        if (!mBound) {
            Intent intent = new Intent().setClassName(mContext, SERVICE_CLASS);
            mBound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void stopService() {
        if (mBound) {
            mContext.unbindService(mConnection);
            mBound = false;
            mService = null;
        }
    }

    public void connect(MinewModule module) {
        if (mService == null) {
            mPendingModule = module;
            startService();
            return;
        }
        try {
            mService.getClass().getMethod("connect", MinewModule.class).invoke(mService, module);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reach " + SERVICE_CLASS, e);
        }
    }

    private static BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
