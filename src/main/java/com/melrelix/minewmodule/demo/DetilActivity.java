/*
 * Sends an unlock message to a connected module and then turns the phone's Bluetooth off. onCreate
 * builds the views, gets the manager, checks Bluetooth support, reads the "device" module and
 * "account" string from the starting intent, and installs the listeners. That order matters
 * because each later step uses fields set by the earlier ones. Turning the switch on writes "NANE"
 * plus the account to the module. A successful write reported through ConnectService.mModule shows
 * a toast and closes the screen one second later. Every exit path disables the Bluetooth adapter.
 */
package com.melrelix.minewmodule.demo;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kyleduo.switchbutton.SwitchButton;
import com.melrelix.minewmodule.MinewModule;
import com.melrelix.minewmodule.MinewModuleListener;
import com.melrelix.minewmodule.MinewModuleManager;
import com.melrelix.minewmodule.MinewModuleManagerListener;
import com.melrelix.minewmodule.enums.BluetoothState;
import com.melrelix.minewmodule.enums.DeviceLinkStatus;
import com.melrelix.minewmodule.service.ConnectService;

import java.util.List;

public class DetilActivity extends AppCompatActivity {

    private String account;
    private MinewModule mMinewModule;
    private SwitchButton btnSwitch;

    private MinewModuleManager mMinewModuleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detil);
        // LoginActivity starts this screen from its connected callback, so the toast announces a
        // connection that already exists.
        Toast.makeText(DetilActivity.this, "蓝牙连接成功", Toast.LENGTH_SHORT).show();
        initView();
        initManager();
        checkBluetooth();
        initdata();
        initListener();
    }

    private void initdata() {
        Intent intent = getIntent();
        // This is the module LoginActivity put in the intent. onRangeDevices may later replace it
        // with a newly found module named "NANE".
        mMinewModule = intent.getParcelableExtra("device");
        account = intent.getStringExtra("account");
    }

    private void initView() {
        TextView title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("蓝牙开锁");
        btnSwitch = (SwitchButton) findViewById(R.id.btnSwitch);
        btnSwitch.setThumbSize(100, 100);

        ImageView iv = (ImageView) findViewById(R.id.left_iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon takes the same exit as the post-write timer: it disables the
                // adapter and then closes the screen.
                closePhoneBlueTooth();
                finish();
            }
        });
    }

    private void initManager() {
        mMinewModuleManager = MinewModuleManager.getInstance(this);
    }

    private void initListener() {

        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the change to on sends data; turning the switch off writes nothing.
                if (isChecked) {
                    // For account "alice", the payload is the bytes of "NANEalice" in the platform
                    // default charset.
                    String pass = "NANE"+account;
                    mMinewModule.writeData(pass.getBytes());
                }
            }
        });

        // The write result is watched on the static ConnectService.mModule, not on mMinewModule.
        // When that field is null, no write result is handled here.
        MinewModule mModule = ConnectService.mModule;
        if (mModule != null) {
            mModule.setMinewModuleListener(new MinewModuleListener() {
                @Override
                public void onReceiveData(byte[] pwd) {
                }

                @Override
                public void onWriteData(boolean isSus) {
                    if (isSus) {
                        // 成功写入数据
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogHelper.print("信息已发送，门已开！");
                                Toast.makeText(DetilActivity.this, "门已开,退出", Toast.LENGTH_LONG).show();
                                // Created on the main thread, this Handler runs the delayed step
                                // there too. The 1000 ms delay lets the toast appear before
                                // Bluetooth is disabled and the screen closes.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closePhoneBlueTooth();
                                        finish();
                                    }
                                },1000);
                            }
                        });
                    }
                }
            });
        }

        mMinewModuleManager.setMinewModuleManagerListener(new MinewModuleManagerListener() {

            @Override
            public void onUpdateBluetoothState(BluetoothState state) {
                switch (state) {
                    case BluetoothStatePowerOn:
                        LogHelper.print("BluetoothStatePowerOn");
                        break;
                    case BluetoothStatePowerOff:
                        LogHelper.print("BluetoothStatePowerOff");
                        break;
                }

            }

            @Override
            public void onRangeDevices(final List<MinewModule> modules) {

                // Each module named exactly "NANE" posts a stop-scan and connect. Each posted
                // runnable reads mMinewModule when it runs, so with several matches they can all
                // connect to the last match.
                if (modules.size() > 0)
                    for (int i = 0; i < modules.size(); i++) {
                        String name = modules.get(i).getName();
                        if (name != null && !name.equals("") && name.equals("NANE")) {
                            mMinewModule = modules.get(i);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogHelper.print("扫描到正确的蓝牙设备");
                                    mMinewModuleManager.stopScan();
                                    mMinewModuleManager.connect(mMinewModule);
                                }
                            });
                        }
                    }
                else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogHelper.print("正在搜索蓝牙设备");
                        }
                    });
                }
            }

            @Override
            public void onAppearDevices(List<MinewModule> modules) {

            }

            @Override
            public void onDisappearDevices(List<MinewModule> modules) {

            }

            @Override
            public void onDeviceChangeStatus(final MinewModule module, DeviceLinkStatus status) {
                switch (status) {
                    case DeviceLinkStatus_Connected:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stops any scan still running once the link is up.
                                mMinewModuleManager.stopScan();
                                LogHelper.print("蓝牙连接成功");

                            }
                        });

                        break;
                    case DeviceLinkStatus_Disconnect:
                        LogHelper.print("蓝牙断开连接");
                        break;
                    case DeviceLinkStatus_ConnectFailed:
                        LogHelper.print("蓝牙连接失败");
                        break;
                }
            }

        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Stops the manager's service, then disables Bluetooth like the other exit paths.
        mMinewModuleManager.stopService();
        closePhoneBlueTooth();
    }

    private void checkBluetooth() {

        // Only an unsupported adapter ends the screen; a powered-off adapter is just logged.
        BluetoothState bluetoothState = mMinewModuleManager.checkBluetoothState();
        switch (bluetoothState) {
            case BluetoothStatePowerOff:
                //蓝牙没打开
                LogHelper.print("请打开蓝牙");
                break;
            case BluetoothStatePowerOn:
                //蓝牙已打开
                LogHelper.print("蓝牙已打开");
                break;
            case BluetoothStateNotSupported:
                Toast.makeText(DetilActivity.this, "Not Support BLE", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
        }
    }

    private void closePhoneBlueTooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();
        }
    }
}
