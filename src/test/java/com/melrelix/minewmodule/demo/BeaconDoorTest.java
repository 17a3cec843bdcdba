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

import com.evbetra.intelligence.TestSupport;
import com.kyleduo.switchbutton.SwitchButton;
import com.melrelix.minewmodule.MinewModule;
import com.melrelix.minewmodule.constants.ModuleUuids;
import com.melrelix.minewmodule.service.ConnectService;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The beacon demo scans for the door module, connects to it and sends the door password. */
@RunWith(RobolectricTestRunner.class)
public class BeaconDoorTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @Test
    public void scannedDoorModuleIsConnectedAndGetsThePassword() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectService.class),
                Robolectric.setupService(ConnectService.class).onBind(null));

        // the door module is in range, advertising its name "NANE"
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{5, 0x09, 'N', 'A', 'N', 'E'});
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(MAC), record, -50, 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pass)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("蓝牙搜索中...", ShadowToast.getTextOfLatestToast());

        TestSupport.await(() -> !shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(ModuleUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(ModuleUuids.NOTIFY_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(MAC);

        Intent started = TestSupport.awaitStarted(DetilActivity.class);
        assertEquals(MAC, started.<MinewModule>getParcelableExtra("device").getMacAddress());
        DetilActivity detail = Robolectric.buildActivity(DetilActivity.class, started).setup().get();
        ((SwitchButton) detail.findViewById(R.id.btnSwitch)).setChecked(true);
        TestSupport.await(() -> shadowOf(gatt).getLatestWrittenBytes() != null);
        assertEquals("NANE13800000001", new String(shadowOf(gatt).getLatestWrittenBytes(), StandardCharsets.UTF_8));
        TestSupport.await(() -> "门已开,退出".equals(ShadowToast.getTextOfLatestToast()));
    }
}
