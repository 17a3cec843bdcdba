/*
 * Connects to one module over BLE through BaseBleManager and turns that library's EventBus events
 * into calls on the module's and the manager's listeners. Clients bind to get ConnectBinder and
 * call connect or disConnect. The module being handled is kept in the static mModule, which every
 * event handler reads, so connect must run before its events arrive. Once connected, the service
 * discovers services and enables notifications on the notify characteristic. Incoming values then
 * go to onReceiveData, and write results go to onWriteData.
 */
package com.melrelix.minewmodule.service;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.melrelix.device.baseblelibaray.BaseBleManager;
import com.melrelix.device.baseblelibaray.event.CharacteristicChangedEvent;
import com.melrelix.device.baseblelibaray.event.CharacteristicReadEvent;
import com.melrelix.device.baseblelibaray.event.CharacteristicWriteEvent;
import com.melrelix.device.baseblelibaray.event.ConnectionStateChangedEvent;
import com.melrelix.device.baseblelibaray.event.ReadRemoteRssiEvent;
import com.melrelix.device.baseblelibaray.event.ServiceDiscoveredEvent;
import com.melrelix.minewmodule.InMinewModule;
import com.melrelix.minewmodule.MinewModule;
import com.melrelix.minewmodule.MinewModuleListener;
import com.melrelix.minewmodule.MinewModuleManager;
import com.melrelix.minewmodule.MinewModuleManagerListener;
import com.melrelix.minewmodule.constants.ModuleUuids;
import com.melrelix.minewmodule.enums.DeviceLinkStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConnectService extends Service {

    private BaseBleManager mBaseBleManager;
    private MinewModuleManager mMinewModuleManager;
    /**
     * Static, so it is shared by every instance. It is set only by connect and read by the event
     * handlers as the device the events belong to.
     */
    public static MinewModule mModule;
    /**
     * Holds one of the three int fields below, which serve as state codes: 0 means no attempt yet.
     */
    public int CONNECT_STATE = 0;//初始化连接状态
    public int CONNECT_SUC = 1;
    public int CONNECT_FAIL = -1;
    public int CONNECTTING = 2;


    /**
     * Lets a bound client reach this service instance directly to call connect and disConnect.
     */
    public class ConnectBinder extends Binder {
        public ConnectService getService() {
            return ConnectService.this;
        }
    }

    private void initManager() {
        mBaseBleManager = BaseBleManager.getInstance();
        mMinewModuleManager = MinewModuleManager.getInstance(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration must come before any connection so the BLE library's events reach the
        // @Subscribe methods. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        initManager();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ConnectBinder();
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void connect(MinewModule beacon) {
        Log.i("tag", "connectToDevice");
        InMinewModule inBeacon = ((InMinewModule) beacon);
        // A call made while an attempt is pending is ignored and leaves mModule unchanged. A
        // second connect before any state event does nothing.
        if (CONNECT_STATE != CONNECTTING) {
            ConnectService.mModule = beacon;
            Log.e("tag", "正在连接" + inBeacon.getMacAddress());
            mBaseBleManager.connect(ConnectService.this, inBeacon.getMacAddress());
            mMinewModuleManager.getMinewModuleManagerListener().onDeviceChangeStatus(mModule, DeviceLinkStatus.DeviceLinkStatus_Connecting);
        }
        // The state stays CONNECTTING until a connection-state event sets it to success or
        // failure.
        CONNECT_STATE = CONNECTTING;
    }

    public void disConnect(MinewModule mbeacon) {
        // Works by MAC address. The outcome arrives later as a ConnectionStateChangedEvent.
        mBaseBleManager.disconnect(mbeacon.getMacAddress());
    }

    @Subscribe
    public void onCharacteristicChangedEvent(CharacteristicChangedEvent Characteristic) {
        Log.v("tag", "CharacteristicChanged");
        Characteristic.getGatt();
        BluetoothGattCharacteristic ch = Characteristic.getCharacteristic();

        // The notified value is passed to the current module's listener as raw bytes.
        MinewModuleListener listener = mModule.getMinewModuleListener();
        if (listener != null) {
            byte[] value = ch.getValue();
            listener.onReceiveData(value);
        }
    }


    @Subscribe
    public void onCharacteristicReadEvent(CharacteristicReadEvent characteristicRead) {


    }

    @Subscribe
    public void onCharacteristicWriteEvent(CharacteristicWriteEvent characteristicWrite) {
        Log.v("tag", "CharacteristicWrite");
        characteristicWrite.getGatt();
        characteristicWrite.getCharacteristic();
        characteristicWrite.getStatus();
        MinewModuleListener listener = mModule.getMinewModuleListener();
        if (listener != null) {
            // Reports true only when the write status equals GATT_SUCCESS.
            listener.onWriteData(characteristicWrite.getStatus() == BluetoothGatt.GATT_SUCCESS);
        }

    }

    @Subscribe
    public void onConnectionStateChangedEvent(ConnectionStateChangedEvent connectionStateChanged) {
        BluetoothGatt gatt = connectionStateChanged.getGatt();
        int status = connectionStateChanged.getStatus();
        int newState = connectionStateChanged.getNewState();
        // Status 0 is GATT_SUCCESS. Any other status counts as a failed connection: the gatt is
        // disconnected and closed, and the listener gets ConnectFailed.
        switch (status) {
            case 0:
                // 2 and 0 are BluetoothProfile's STATE_CONNECTED and STATE_DISCONNECTED. Other
                // states, such as connecting (1), change nothing.
                switch (newState) {
                    case 2:
                        Log.v("tag", "STATE_CONNECTED");
                        CONNECT_STATE = CONNECT_SUC;
                        // Starting discovery here leads to onServiceDiscoveredEvent, where
                        // notifications are enabled.
                        gatt.discoverServices();
                        InMinewModule beacon = (InMinewModule) mModule;
                        beacon.setConnected(true);
                        MinewModuleManagerListener listener = mMinewModuleManager.getMinewModuleManagerListener();
                        if (listener != null) {
                            listener.onDeviceChangeStatus(beacon, DeviceLinkStatus.DeviceLinkStatus_Connected);
                        }

                        break;

                    case 0:
                        Log.v("tag", "STATE_DISCONNECTED");
                        // A disconnect also sets CONNECT_FAIL, which takes the state out of
                        // CONNECTTING so connect accepts a new attempt.
                        CONNECT_STATE = CONNECT_FAIL;
                        InMinewModule beacon1 = (InMinewModule) mModule;
                        beacon1.setConnected(false);
                        MinewModuleManagerListener listener1 = mMinewModuleManager.getMinewModuleManagerListener();
                        if (listener1 != null) {
                            listener1.onDeviceChangeStatus(beacon1, DeviceLinkStatus.DeviceLinkStatus_Disconnect);
                        }
                        break;
                }
                break;
            default:
                Log.v("tag", "STATE_CONNECTFAILED");
                CONNECT_STATE = CONNECT_FAIL;
                // close releases the GATT client, so a later connect has to make a new one.
                gatt.disconnect();
                gatt.close();
                InMinewModule inMinewModule = (InMinewModule) mModule;
                inMinewModule.setConnected(false);
                MinewModuleManagerListener listener2 = mMinewModuleManager.getMinewModuleManagerListener();
                if (listener2 != null) {
                    listener2.onDeviceChangeStatus(inMinewModule, DeviceLinkStatus.DeviceLinkStatus_ConnectFailed);
                }

                break;
        }

    }


    @Subscribe
    public void onReadRemoteRssiEvent(ReadRemoteRssiEvent readRemoteRssi) {

    }


    @Subscribe
    public void onServiceDiscoveredEvent(ServiceDiscoveredEvent serviceDiscovered) {
        Log.v("tag", "ServiceDiscovered");
        BluetoothGatt gatt = serviceDiscovered.getGatt();
        int status = serviceDiscovered.getStatus();
        // Discovery status is checked first. A missing service or notify characteristic then ends
        // this handler without any callback.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothGattService service = gatt.getService(ModuleUuids.SERVICE_UUID);
            if (service != null) {
                BluetoothGattCharacteristic bc = service.getCharacteristic(ModuleUuids.NOTIFY_CHARACTERISTIC_UUID);
                if (bc != null) {
                    // enable notifications on the characteristic
                    gatt.setCharacteristicNotification(bc, true);
                    // Notifications need both the local setCharacteristicNotification call and
                    // ENABLE_NOTIFICATION_VALUE written to the device's client configuration
                    // descriptor. Without the write, the peripheral does not send values.
                    BluetoothGattDescriptor descriptor = bc.getDescriptor(ModuleUuids.CLIENT_CONFIG_DESCRIPTOR_UUID);
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }
        }

    }


}
