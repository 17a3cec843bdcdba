/*
 * Scan screen that lists nearby modules and connects to the one the user taps. onCreate sets up
 * the list and adapter, starts the manager's service and checks Bluetooth, asking the system to
 * enable it when it is off. It then builds the progress dialog and the listeners, which use that
 * dialog. Each onRangeDevices report is sorted with comp and handed to the adapter. A tap stops
 * scanning and connects, and a failed or lost connection closes the dialog with a toast. The
 * Start/Stop label and isScanning change together, and onDestroy uses isScanning to decide whether
 * to stop a scan.
 */
package com.melrelix.minewmodule.demo;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelix.minewmodule.MinewModule;
import com.melrelix.minewmodule.MinewModuleManager;
import com.melrelix.minewmodule.MinewModuleManagerListener;
import com.melrelix.minewmodule.enums.BluetoothState;
import com.melrelix.minewmodule.enums.DeviceLinkStatus;

import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private RecyclerView mRecycle;
    private TextView mStart_scan;
    private MinewModuleManager mMinewModuleManager;
    private ProgressDialog mpDialog;
    private BeaconListAdapter mAdapter;

    /**
     * Request code sent with the enable-Bluetooth intent. onActivityResult gets it back but only
     * forwards it to super.
     */
    private static final int REQUEST_ENABLE_BT = 2;

    /**
     * Tracks whether a scan started from this screen is running. The toggle and item taps keep it
     * in step with the Start/Stop label.
     */
    private boolean isScanning;
    /**
     * Comparator applied to each ranged list before display; its ordering is defined in UserRssi.
     */
    UserRssi comp = new UserRssi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_02);
        initView();
        initManager();
        // Started before checkBluetooth and the listeners; onDestroy stops it.
        mMinewModuleManager.startService();
        checkBluetooth();
        // Must run before any item tap, because the tap handler sets a message on mpDialog and
        // shows it.
        dialogshow();
        initListener();
    }

    private void initView() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mRecycle = (RecyclerView) findViewById(R.id.recycle);
        mStart_scan = (TextView) findViewById(R.id.start_scan);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        mRecycle.setLayoutManager(layout);
        mAdapter = new BeaconListAdapter();
        mRecycle.setAdapter(mAdapter);
        mRecycle.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
    }

    private void initManager() {
        mMinewModuleManager = MinewModuleManager.getInstance(this);

    }

    private void checkBluetooth() {
        BluetoothState bluetoothState = mMinewModuleManager.checkBluetoothState();
        switch (bluetoothState) {
            case BluetoothStateNotSupported:
                //不支持BLE
                Toast.makeText(this, "Not Support BLE", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BluetoothStatePowerOff:
                //蓝牙没打开，开启蓝牙
                showBLEDialog();

                break;
            case BluetoothStatePowerOn:
                //蓝牙已打开
                break;
        }
    }

    private void initListener() {

        mMinewModuleManager.setMinewModuleManagerListener(new MinewModuleManagerListener() {
            @Override
            public void onRangeDevices(List<MinewModule> modules) {
                Log.e("tagmou", "" + modules.size());
                // Sorts the reported list in place, then passes that same list to the adapter,
                // which keeps it as its data.
                Collections.sort(modules, comp);
                mAdapter.setData(modules);
            }

            @Override
            public void onAppearDevices(List<MinewModule> modules) {
            }

            @Override
            public void onDisappearDevices(List<MinewModule> modules) {
            }

            @Override
            public void onDeviceChangeStatus(MinewModule module, DeviceLinkStatus status) {
                switch (status) {
                    case DeviceLinkStatus_Connected:
                        //连接成功
                        break;
                    // No break, so a failed connection takes the same path as a disconnect.
                    case DeviceLinkStatus_ConnectFailed:
                        //连接失败
                    case DeviceLinkStatus_Disconnect:
                        // 连接断开
                        if (null != mpDialog) {
                            mpDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(
                                            MainActivity.this.getApplicationContext(),
                                            "连接断开",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        break;

                }
            }

            @Override
            public void onUpdateBluetoothState(BluetoothState state) {
                switch (state) {
                    case BluetoothStateNotSupported:
                        break;
                    case BluetoothStatePowerOff:
                        Toast.makeText(getApplicationContext(), "BluetoothStatePowerOff", Toast.LENGTH_SHORT).show();
                        break;
                    case BluetoothStatePowerOn:
                        Toast.makeText(getApplicationContext(), "BluetoothStatePowerOn", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });

        mAdapter.setOnItemClickLitener(new BeaconListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {


                // 开启进度转圈
                mpDialog.setMessage(getString(R.string.connecting)
                        + mAdapter.getData(position).getName());
                mpDialog.show();

                // Scanning is stopped before connecting. isScanning and the label are reset so the
                // next toggle press starts a new scan instead of stopping one.
                mMinewModuleManager.stopScan();
                isScanning = false;
                mStart_scan.setText("Start");
                // The module is looked up by position in the adapter's current list at the moment
                // of the tap.
                mMinewModuleManager.connect(mAdapter.getData(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mStart_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isScanning) {
                    mMinewModuleManager.stopScan();
                    mStart_scan.setText("Start");
                } else {
                    mMinewModuleManager.startScan();
                    mStart_scan.setText("Stop");
                }
                // Flipped after the call, so the flag reflects the state just entered. For
                // example, a first press with false starts the scan, shows "Stop" and sets the
                // flag to true.
                isScanning = !isScanning;
            }
        });
    }

    private void showBLEDialog() {
        // 请求系统弹窗，让用户开启蓝牙
        Intent enableBtIntent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    protected void dialogshow() {
        // 创建进度条

        mpDialog = new ProgressDialog(this);
        mpDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mpDialog.setTitle(null);
        mpDialog.setIcon(null);

        mpDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Back can cancel the spinner but a touch outside cannot. The cancel listener is empty, so
        // cancelling runs no code here.
        mpDialog.setCancelable(true);
        mpDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onDestroy() {

        super.onDestroy();
        // Only a scan started by the toggle is stopped; after an item tap, isScanning is already
        // false.
        if (isScanning) {
            mMinewModuleManager.stopScan();
        }
        mMinewModuleManager.stopService();
    }
}
