/*
 * End-to-end checks of the home tab's pull-to-open over Bluetooth LE, against a door controller
 * played by Robolectric shadows. pullNearDoor prepares the device environment, registers the fake
 * door through door, logs in and waits for the room data, then drags the list with pull and waits
 * for the first write on the intercepted connection. Each test then reads what the app wrote with
 * written and waits for the app to close the connection. Before this class can be used, the scan
 * result and the connection interceptor must exist, so door runs before the activity is built.
 */
package com.evbetra.intelligence.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.bluetooth_util.ConstantUtils;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentBleTest {

    /**
     * With device id D0203 the app sends an openDoor command. The room id in that command begins
     * with the appId 440300001 that the door returns on a read.
     */
    @Test
    public void pullDownOpensTheDoorOverBluetooth() {
        BluetoothGatt gatt = pullNearDoor("D0203");
        // pullNearDoor returns after the first write of any kind, so this waits again until the
        // openDoor command replaces it as the latest write.
        TestSupport.await(() -> written(gatt).startsWith("openDoor"));
        assertEquals("openDoor:13800000001:4403000010102031101", written(gatt));
        // The exchange only counts as finished once the app has closed its connection, not when
        // the write happens.
        TestSupport.await(() -> shadowOf(gatt).isClosed());
    }

    @Test
    public void doorOfAnotherBuildingIsRefused() {
        // D2201 is the door that the refusal test reports on. The app answers with a toast and
        // then drops the connection.
        BluetoothGatt gatt = pullNearDoor("D2201");
        TestSupport.await(() -> "01区02栋03单元101号没有开门权限".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.await(() -> shadowOf(gatt).isClosed());
        // The latest write is still the first one the app made, so no openDoor command followed
        // the refusal.
        assertEquals("naneBle", written(gatt));
    }

    /** Logs in, lets the home tab load, and pulls its list down next to a door with this device id; returns the app's connection to it. */
    static BluetoothGatt pullNearDoor(String devId) {
        // The call to TestSupport.server() happens before the login and before any fragment is
        // built, which is when the app starts making its requests.
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // BLE support, fine-location permission, the GPS provider and an enabled adapter are all
        // made to report as available, so that nothing on the app's path to scanning stops early.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // This one-slot array lets the interceptor lambda hand out the connection the app opens,
        // which a local variable could not do.
        BluetoothGatt[] gatt = new BluetoothGatt[1];
        door(adapter, devId, gatt);

        MainActivity main = DoorSupport.main();
        // The pull is held back until the home tab has stored the member rooms, the community
        // number and a non-empty device id list. Without this, the pull could arrive before the
        // data it depends on.
        TestSupport.await(() -> !SharePrefsUtil.getInstance().getMemberRoomList().isEmpty() && !SharePrefsUtil.getInstance().getSysCommoNo().isEmpty()
                && SharePrefsUtil.getInstance().getDeviceIDlist() != null && !SharePrefsUtil.getInstance().getDeviceIDlist().isEmpty());

        pull(main.findViewById(R.id.lin_refresh));
        // Virtual time moves forward 200 ms so that delayed work on the main looper after the
        // release can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestSupport.await(() -> gatt[0] != null && !written(gatt[0]).isEmpty());
        return gatt[0];
    }

    static String written(BluetoothGatt gatt) {
        // Only the most recent write survives. The result is "" until the app writes anything,
        // which is the state the waits in this class poll against.
        byte[] bytes = shadowOf(gatt).getLatestWrittenBytes();
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The door controller, a BLE device the shadows play: it advertises its service and answers reads with its ids. */
    static void door(BluetoothAdapter adapter, String devId, BluetoothGatt[] gatt) {
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        BluetoothGattService service = new BluetoothGattService(ConstantUtils.UUID_SERVERd, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(ConstantUtils.UUID_READ,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        // The app reads this JSON value back over the read characteristic. devId is the only field
        // that changes from one test to the next.
        read.setValue("{\"code\":1,\"data\":{\"SN\":\"S0203\",\"appId\":\"440300001\",\"devId\":\"" + devId + "\"}}");
        service.addCharacteristic(read);
        service.addCharacteristic(new BluetoothGattCharacteristic(ConstantUtils.UUID_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The interceptor runs when the app connects to this device. It records the connection and
        // gives it the door's service.
        shadowOf(device).setGattConnectionInterceptor(g -> {
            gatt[0] = g;
            shadowOf(g).addDiscoverableService(service);
            // The connection callback is posted to the main looper, so it reaches the app only
            // after connectGatt has returned, as happens on real hardware.
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(g).notifyConnection(device.getAddress()));
        });
        // advertising data: flags, then the complete list of 128-bit service UUIDs (little-endian)
        byte[] adv = new byte[21];
        adv[0] = 2; adv[1] = 1; adv[2] = 6; adv[3] = 17; adv[4] = 7;
        java.nio.ByteBuffer uuid = java.nio.ByteBuffer.allocate(16)
                .putLong(ConstantUtils.UUID_SERVERd.getMostSignificantBits()).putLong(ConstantUtils.UUID_SERVERd.getLeastSignificantBits());
        // The UUID sits big-endian in the buffer and is copied into indices 20 down to 5 in
        // reverse order. The first 5 bytes hold the headers, which gives 5 + 16 = 21 bytes.
        for (int i = 0; i < 16; i++) {
            adv[5 + i] = uuid.get(15 - i);
        }
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(adv), -50, SystemClock.elapsedRealtimeNanos()));
    }

    /** A finger pulls the list down past the header and lets go. */
    static void pull(View view) {
        // Every event shares one down time, and each event time is offset by its y value. The drag
        // therefore appears to take 500 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Seven moves run at y = 140, 180 and so on up to 380, since 420 is past the limit. The
        // release then comes at y = 400, 300 px below where the touch started.
        for (int y = 140; y <= 400; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
