/*
 * Login screen that scans for a module named "NANE" and opens DetilActivity once that module
 * connects. onCreate fills the text boxes from saved preferences, starts the manager's service,
 * checks Bluetooth and registers the scan listener. Scanning itself starts only when the login
 * button is pressed with a non-empty name and password. A match stops the scan, connects and shows
 * a progress dialog. On connection the dialog closes and DetilActivity receives the module as
 * "device" and the entered name as "account", while a failed connection is retried with the same
 * module.
 */
package com.melrelix.minewmodule.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melrelix.minewmodule.MinewModule;
import com.melrelix.minewmodule.MinewModuleManager;
import com.melrelix.minewmodule.MinewModuleManagerListener;
import com.melrelix.minewmodule.enums.BluetoothState;
import com.melrelix.minewmodule.enums.DeviceLinkStatus;

import java.util.List;

public class LoginActivity extends Activity {

	private EditText etName;
	private EditText etPass;
	private SharedPreferences sp;
	/**
	 * Set only by the login button. The Connected handler sends this value as "account", so it is
	 * the text entered at the latest press.
	 */
	private String userName;
	private String userPass;
	private MinewModuleManager mMinewModuleManager;
	private MinewModule mMinewModule;
	private AlertDialog dialogue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layou_bluetooth);
		initViewsAndListeners();
		initData();
		initManager();
		mMinewModuleManager.startService();
		checkBluetooth();
		initListeners();
		// The dialog is built after the listener. This works because the callbacks that show it
		// follow a scan, and a scan starts only from the button after onCreate has returned.
		initDialogue();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// DetilActivity installs its own listener through MinewModuleManager.getInstance. Running
		// this again on return puts this screen's handler back in place.
		initListeners();
	}

	@Override
	protected void onDestroy() {
		// Cleared before destruction so the manager keeps no callback into this activity.
		mMinewModuleManager.setMinewModuleManagerListener(null);
		super.onDestroy();
	}

	private void initDialogue() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.layout_progress_dialogue, null);
		builder.setView(view);
		dialogue = builder.create();
	}

	private void initData() {

		SharedPreferences userInfo = getSharedPreferences("_preference",
				MODE_PRIVATE);
		if (userInfo != null) {
			// These locals shadow the fields. The saved values only fill the text boxes and reach
			// userName when the button is pressed.
			String userName = userInfo.getString("UserName", "").trim();
			String userMail = userInfo.getString("userLoginPass", "").trim();
			etName.setText(userName);
			etPass.setText(userMail);
		}
	}

	private void initViewsAndListeners() {

		etName = (EditText) findViewById(R.id.et_name);
		etPass = (EditText) findViewById(R.id.et_pass);
		Button btn=(Button) findViewById(R.id.btnLogin);
		sp = getSharedPreferences("_preference", MODE_PRIVATE);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userName = etName.getText().toString().trim();
				userPass = etPass.getText().toString().trim();

				// The name is checked before the password, so when both are empty only the name
				// prompt shows.
				if (userName != null && !userName.equals("")) {
					if (userPass != null && !userPass.equals("")) {
						if (mMinewModuleManager!=null){
							mMinewModuleManager.startScan();
							Toast.makeText(LoginActivity.this, "蓝牙搜索中...", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	private void initListeners() {

		mMinewModuleManager.setMinewModuleManagerListener(new MinewModuleManagerListener() {
			@Override
			public void onRangeDevices(final List<MinewModule> modules) {
				// Every module named exactly "NANE" posts a stop-scan, connect and dialog show.
				// Each post uses mMinewModule as it is when it runs.
				if (modules.size() > 0)
					for (int i = 0; i < modules.size(); i++) {
						String name = modules.get(i).getName();
						if (name != null && !name.equals("") && name.equals("NANE")) {
							mMinewModule = modules.get(i);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mMinewModuleManager.stopScan();
									mMinewModuleManager.connect(mMinewModule);
									dialogue.show();
								}
							});
						}
					}
				else{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LogHelper.print("未发现蓝牙设备");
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
								dialogue.dismiss();
								Intent intent=new Intent(LoginActivity.this,DetilActivity.class);
								// The module from the callback is sent, not mMinewModule, so
								// DetilActivity gets the module the manager reported as connected.
								intent.putExtra("device",module);
								intent.putExtra("account",userName);
								startActivity(intent);
							}
						});

						break;
					case DeviceLinkStatus_ConnectFailed:
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dialogue.dismiss();
								// Retries at once with mMinewModule, the last module matched by
								// the scan. A device that keeps failing is retried on every
								// failure report.
								mMinewModuleManager.connect(mMinewModule);
							}
						});
						LogHelper.print("连接失败");
						break;
					case DeviceLinkStatus_Disconnect:
						// 连接断开
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dialogue.dismiss();
							}
						});

						LogHelper.print("连接已断开");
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
	}

	private void saveUserInfo(String name, String pass) {

		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userLoginName", name);
		editor.putString("userLoginPass", pass);
		editor.apply();
	}

	private void initManager() {
		mMinewModuleManager = MinewModuleManager.getInstance(this);
	}

	private void checkBluetooth() {
		// A powered-off adapter only shows a toast; only the unsupported case closes the screen.
		BluetoothState bluetoothState = mMinewModuleManager.checkBluetoothState();
		switch (bluetoothState) {
			case BluetoothStatePowerOff:
				//蓝牙没打开
				Toast.makeText(LoginActivity.this,"请打开蓝牙",Toast.LENGTH_SHORT).show();
				break;
			case BluetoothStatePowerOn:
				//蓝牙已打开
				Toast.makeText(LoginActivity.this,"蓝牙已打开",Toast.LENGTH_SHORT).show();
				break;
			case BluetoothStateNotSupported:
				Toast.makeText(LoginActivity.this, "Not Support BLE", Toast.LENGTH_SHORT).show();
				finish();
				break;
		}
	}

}
