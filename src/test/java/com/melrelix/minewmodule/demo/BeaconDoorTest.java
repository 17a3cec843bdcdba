/*
 * These Robolectric tests drive the beacon demo's screens against shadowed Bluetooth. setUp turns
 * the adapter on and creates ConnectService. It registers that service's binder so the app's
 * bindService reaches it, and it queues one LE scan result for MAC advertising the name "NANE".
 * logInAndConnect taps log-in, waits for the app to open its n-th GATT connection to that device,
 * and gives the connection a service with the module's characteristic. It then reports the link as
 * connected and waits for DetilActivity to start. The tests check the password written over GATT,
 * a second log-in after the detail screen closes, and the scan list in MainActivity.
 */
package com.melrelix.minewmodule.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.TestSupport;
import com.kyleduo.switchbutton.SwitchButton;
import com.melrelix.minewmodule.MinewModule;
import com.melrelix.minewmodule.constants.ModuleUuids;
import com.melrelix.minewmodule.service.ConnectService;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The beacon demo scans for the door module, connects to it and sends the door password. */
@RunWith(RobolectricTestRunner.class)
public class BeaconDoorTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private BluetoothAdapter adapter;
    private ServiceController<ConnectService> connectService;

    /** Bluetooth is on and the door module is in range, advertising its name "NANE". */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        connectService = Robolectric.buildService(ConnectService.class).create();
        // Without this mapping, bindService to ConnectService would not reach the instance created
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectService.class),
                connectService.get().onBind(null));
        // The advertisement holds one AD structure: length 5 covers type 0x09, the complete local
        // name, plus the four name bytes "NANE".
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{5, 0x09, 'N', 'A', 'N', 'E'});
        // The scan result carries an RSSI of -50 and a timestamp of 0.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(MAC), record, -50, 0));
    }

    /** The service stays registered with the EventBus until it is destroyed. */
    @After
    public void tearDown() {
        // setUp creates a fresh service for every test, so destroying it here leaves only one
        // instance alive at a time.
        connectService.destroy();
    }

    /** Taps log-in, lets the module accept the connection number {@code n} and waits for the detail screen. */
    private Intent logInAndConnect(LoginActivity login, int n) {
        login.findViewById(R.id.btnLogin).performClick();
        // The toast is checked right after the click, so it must be shown on the click itself,
        // before any scan result arrives.
        assertEquals("蓝牙搜索中...", ShadowToast.getTextOfLatestToast());
        // The shadow keeps every GATT the app opened on this device, so the n-th connection is at
        // index n - 1.
        TestSupport.await(() -> shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().size() == n);
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().get(n - 1);
        BluetoothGattService service = new BluetoothGattService(ModuleUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The characteristic is writable, so the app can send the password through it once
        // services are discovered.
        service.addCharacteristic(new BluetoothGattCharacteristic(ModuleUuids.NOTIFY_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Reports the link as connected to the app's GATT callback, which leads on to the detail
        // screen.
        shadowOf(gatt).notifyConnection(MAC);
        // The detail screen is not built here; the test builds it later from this returned intent.
        return TestSupport.awaitStarted(DetilActivity.class);
    }

    private LoginActivity filledLogin(ActivityController<LoginActivity> controller) {
        // setup runs the log-in screen through create, start and resume before the fields are
        // filled.
        LoginActivity login = controller.setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pass)).setText("123456");
        return login;
    }

    @Test
    public void scannedDoorModuleIsConnectedAndGetsThePassword() {
        Intent started = logInAndConnect(filledLogin(Robolectric.buildActivity(LoginActivity.class)), 1);
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        // The detail screen receives the scanned module as a parcelable extra carrying its MAC.
        assertEquals(MAC, started.<MinewModule>getParcelableExtra("device").getMacAddress());
        DetilActivity detail = Robolectric.buildActivity(DetilActivity.class, started).setup().get();
        ((SwitchButton) detail.findViewById(R.id.btnSwitch)).setChecked(true);
        TestSupport.await(() -> shadowOf(gatt).getLatestWrittenBytes() != null);
        // The written bytes are the advertised name "NANE" followed by the phone number typed into
        // et_name, "13800000001".
        assertEquals("NANE13800000001", new String(shadowOf(gatt).getLatestWrittenBytes(), StandardCharsets.UTF_8));
        // The test ends only once the toast that follows the write is shown.
        TestSupport.await(() -> "门已开,退出".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInAgainAfterTheDetailScreenClosesOpensItAgain() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class);
        Intent started = logInAndConnect(filledLogin(login), 1);
        // The log-in screen is paused and stopped, as when the detail screen covers it.
        login.pause().stop();
        // the detail screen closes: the log-in screen comes back before the detail screen is destroyed
        ActivityController<DetilActivity> detail = Robolectric.buildActivity(DetilActivity.class, started).setup().pause();
        // Resuming log-in before the detail screen is destroyed follows the order Android uses
        // when the top screen finishes.
        login.restart().start().resume();
        detail.stop().destroy();
        // the detail screen turned Bluetooth off on closing; the user turns it on again
        shadowOf(adapter).setEnabled(true);
        // The first GATT stays in the shadow's list, so the new connection is the second one.
        logInAndConnect(login.get(), 2);
    }

    @Test
    public void scannedModuleIsListedAfterTappingScan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView scan = main.findViewById(R.id.start_scan);
        scan.performClick();
        // The label switches to "Stop" as soon as scanning starts.
        assertEquals("Stop", scan.getText().toString());
        RecyclerView list = main.findViewById(R.id.recycle);
        // Exactly one row is expected because setUp queued a single scan result.
        TestSupport.await(() -> list.getChildCount() == 1);
        assertEquals(MAC, ((TextView) list.getChildAt(0).findViewById(R.id.mac)).getText().toString());
    }
}
