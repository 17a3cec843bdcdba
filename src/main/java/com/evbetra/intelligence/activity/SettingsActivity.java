/*
 * Drives the settings screen: initEvent fills the title and version text and wires the Bluetooth
 * switch, onResume refreshes the cache size and switch state, and onClick routes each bound row to
 * its action. Logout, account deletion and the update check send requests through OkhttpUtil with
 * this activity as listener. onResponse and onFailure then choose the follow-up by matching the
 * request flag against Constans endpoints. Every logout reply and a successful deletion end in
 * exit(), which clears stored login data and restarts at LoginActivity. The ringtone row may first
 * pass through PermissionsActivity, and onActivityResult resumes it using indexClick.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.LoginOff;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.PermissionsChecker;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.tools.Tools;
import com.evbetra.intelligence.utils_cs.AutoStartUtil;
import com.evbetra.intelligence.utils_cs.DataCleanManager;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.ConfirmDialog;

/**
 * 系统设置
 */

public class SettingsActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.version)
    TextView version;
    private boolean isBluetoothOpen = false;
    @BindView(R.id.cache_size)
    TextView cache_Size;
    @BindView(R.id.lanya_switch)  Switch ly_Switch;
    private BluetoothAdapter blueadapter;
    @BindView(R.id.set_wifi)  TextView setHost;
    private ConfirmDialog cancellationDialog;
    private PermissionsChecker mPermissionsChecker;

    // 定位点击下标
    private int indexClick = -1;

    /**
     * Storage permissions checked before the ringtone picker opens; the same array is handed to
     * PermissionsActivity when they are lacking.
     */
    static final String[] PERMISSIONS = new String[]
            {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
    /**
     * Request code for the ringtone picker; onActivityResult treats every code other than
     * REQUEST_PERMISSION as a picker result.
     */
    private static final int REQUEST_CODE_PICK_RINGTONE = 1;
    private static final int REQUEST_PERMISSION = 4; // 请求码
    /**
     * Last ringtone picked in this activity instance; while it is null, doPickRingtone preselects
     * the system default ringtone instead.
     */
    private Uri mRingtoneUri = null;
    @Override
    public void initEvent() {
        title_tv.setText(R.string.settings);
        // Joins the versionName from getVersion() with the text returned by Tools.getVersion.
        version.setText(getVersion() + Tools.getVersion(SettingsActivity.this));
        mPermissionsChecker = new PermissionsChecker(this);
        // onPause calls isShowing on this dialog without a null check, so it has to be built here
        // before the first pause.
        initDialogue();

        ly_Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                // Turns the system adapter on or off to follow the switch; the same listener also
                // fires when initBluetooth sets the switch from code.
                if (ischecked) {
                    BluetoothAdapter.getDefaultAdapter().enable();
                } else {
                    BluetoothAdapter.getDefaultAdapter().disable();
                }
            }
        });

    }

    @Override
    public int setView() {
        return R.layout.activity_settings;
    }

    @Override
    public void onResume() {
        super.onResume();
        isBluetoothOpen = false;
        getCacheSize();
        // Re-reads the adapter state on every resume so the switch reflects changes made outside
        // this screen.
        initBluetooth();
    }

    private void initBluetooth() {
        blueadapter = BluetoothAdapter.getDefaultAdapter();
        boolean enabled = blueadapter.isEnabled();
        // setChecked also triggers the listener from initEvent, which then requests the state the
        // adapter already has.
        ly_Switch.setChecked(enabled);
    }


    private AlertDialog dialogue;
    private AlertDialog alertDialog2;

    @Override
    public void onPause() {
        super.onPause();
        // Hides the progress dialog when the screen leaves the foreground.
        if (dialogue.isShowing()) {
            dialogue.dismiss();
        }
    }

    /**
     * SettingsActivity_ViewBinding attaches every listed id to this one handler, which switches on
     * the clicked view's id.
     */
    @OnClick({R.id.left_iv, R.id.set_out_start, R.id.logout_btn, R.id.pass_reset_tv, R.id.wifi_layout, R.id.set_ovi, R.id.update_layout, R.id.clear_cache, R.id.zhuxiao_layout, R.id.notific_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_out_start: // 自启动设置
                AutoStartUtil.openStart(this);
                break;
            case R.id.left_iv://返回
                finish();
                break;
            case R.id.clear_cache: // 清除缓存
                cleanCache();
                break;
            case R.id.wifi_layout: // 网络服务器地址设置（测试还是正式）
                showYxTimeAlertDialog();
                break;
            case R.id.pass_reset_tv://修改登陆密码

                startActivity(AlertPassWordActivity.class, false);

                break;
            case R.id.notific_setting: // 消息通知
                KLog.d("包名+" + getPackageName());
                Intent localIntent = new Intent();
                // Opens the system application-details page for this package; NEW_TASK lets it run
                // in its own task.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                localIntent.setData(uri);
                startActivity(localIntent);
                break;
            case R.id.zhuxiao_layout: // 账号注销
                // Only confirming the warning leads on to the password prompt in cancellation();
                // cancelling does nothing.
                cancellationDialog = new ConfirmDialog(this, "", "提交申请后，将删除用户所有数据，永久注销", "取消", "确认，并继续");
                cancellationDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        cancellation();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                cancellationDialog.show();
                break;
            case R.id.logout_btn: // 退出登录
                // Stays disabled until exit() re-enables it, so repeated taps cannot send several
                // logout requests while one is pending.
                findViewById(R.id.logout_btn).setEnabled(false);
                loginOut();

                break;
            case R.id.update_layout: // 检查版本更新
                getVersionUpdate();
                break;
            case R.id.set_ovi:
                // Records that the ringtone row started any permission flow, so onActivityResult
                // knows to continue with the picker afterwards.
                indexClick = 2;
                // When mPermissionsChecker reports the storage permissions lacking, the picker
                // waits for PermissionsActivity; otherwise it opens right away.
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    doPickRingtone();
                }
                break;
        }
    }

    /**
     * 账户注销
     */
    private void cancellation() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View viewLayout = LayoutInflater.from(getBaseContext()).inflate(R.layout.input_pwd_dialog, null, false);
        builder.setView(viewLayout);
        // Not cancelable, so only the two buttons close the prompt; an empty entry shows a toast
        // and keeps it open.
        builder.setCancelable(false);
        final AlertDialog show = builder.show();
        EditText xlh_edit = (EditText) viewLayout.findViewById(R.id.xlh_edit);
        viewLayout.findViewById(R.id.cancel_txt).setOnClickListener(view -> show.dismiss());
        viewLayout.findViewById(R.id.confirm_txt).setOnClickListener(view -> {
            String xlh = xlh_edit.getText().toString().trim();
            if (xlh.isEmpty()) {
                showToast("请输入登录密码");
                return;
            }
            // Sends the trimmed password; the dialog is dismissed right away, without waiting for
            // the server reply.
            loginOff(xlh);
            show.dismiss();
        });

    }

    private void loginOff(String xlhMD5) {
        // Hashes the entered password twice with Utils.MD5, appending a fixed suffix before the
        // second pass, and sends characters 8 through 23 of the result, a 16-character slice.
        String psd = Utils.MD5(Utils.MD5(xlhMD5) + "PASSWORD_SALT_PLACEHOLDER").substring(8, 24);
        String loginOffParams = RequestFactory.getInstance().loginOff(psd);
        // The endpoint constant doubles as the flag that onResponse and onFailure test with
        // contains.
        OkhttpUtil.postJSONBodyCL(Constans.loginOff, loginOffParams, this);
    }

    /**
     * 检查版本更新
     */
    private void getVersionUpdate() {
        // Query parameters built from the current version are appended to the endpoint; onResponse
        // recognises the reply by flag.contains(Constans.getVersionUpdate).
        String loginName = RequestFactory.getInstance().getApkDownloadParams(Tools.getVersion2(SettingsActivity.this));
        KLog.d(loginName);
        OkhttpUtil.downJSON(Constans.getVersionUpdate + loginName, this);
    }



    /**
     * 退出登录
     */
    public void loginOut() {
        String phone = SharePrefsUtil.getInstance().getmobile();
        String mem = SharePrefsUtil.getInstance().getToken();
        String lognName = SharePrefsUtil.getInstance().getMemberNo();
        String loginName = SharePrefsUtil.getInstance().getLoginName();
        // The third argument is the stored login name and the fourth the member number.
        String loginOutParams = RequestFactory.getInstance().loginOut(phone, mem, loginName, lognName);
        OkhttpUtil.postJSONBody(Constans.loginOut, loginOutParams, this);
    }


    @Override
    public void onFailure(String flag, String msg) {
        KLog.d(flag + msg);
        // A failed logout still ends the local session through exit(); a failed deletion only
        // shows a toast and leaves the user logged in.
        if (Constans.loginOut.equals(flag)) {
            exit();
        } else if (flag.contains(Constans.loginOff)) {
            showToast("用户注销失败");
        }
    }

    @Override
    public void onResponse(String flag, String msg) {
        KLog.d(flag + msg);
        // A null body is ignored whatever the flag, so none of the branches below runs for it.
        if (msg == null) {
        } else if (Constans.loginOut.equals(flag)) { // 登出  成功/错误回调
            // Any logout reply, success or error, ends the local session.
            exit();
        } else {
            if (flag.contains(Constans.loginOff)) {
                LoginOff loginOff = JsonUtil.getObjFromJson(msg, LoginOff.class);
                // On success the account no longer exists, so the local session is ended too;
                // otherwise the server's message is shown.
                if (loginOff.isResult()) {
                    showToast("账号注销成功");
                    exit();
                } else {
                    showToast(loginOff.getMessage());
                }
            } else if (flag.contains(Constans.getVersionUpdate)) { // 版本更新结果
                // The update reply is parsed with the same LoginOff shape and only its message is
                // shown; nothing is downloaded here.
                showToast(JsonUtil.getObjFromJson(msg, LoginOff.class).getMessage());
            }
        }
    }

    private void exit() {
        // Re-enables the logout button that onClick disabled before sending the request.
        findViewById(R.id.logout_btn).setEnabled(true);
        Bundle bundle = getBundle();
        // The login name is read before SharePrefsUtil.exit() is called and goes to LoginActivity
        // inside the bundle.
        bundle.putString("loginName", SharePrefsUtil.getInstance().getLoginName());
        SharePrefsUtil.getInstance().exit();
        // 结束所有的Activity
        AppManager.getAppManager().finishAllActivity();
        // 跳转登录界面
        startActivity(LoginActivity.class, true, bundle);
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersion() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Returns this package's versionName; when the lookup throws NameNotFoundException,
            // null is returned instead.
            info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            Log.d("DownloadServices", "versionName = " + info.versionName);
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initDialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Holds only the progress layout; it is created here but not shown.
        builder.setView(View.inflate(this, R.layout.layout_progress_dialogue, null));
        dialogue = builder.create();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the deletion confirm dialog if one was ever created, so it does not outlive
        // the activity.
        if (cancellationDialog != null) {
            cancellationDialog.dismiss();
        }
        cancellationDialog = null;
    }

    private void startPermissionsActivity() {
        // PermissionsActivity reports back through onActivityResult with REQUEST_PERMISSION.
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    /**
     * 跳转系统铃声设置界面
     */
    private void doPickRingtone() {
        // Launch picker to choose ringtone
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // 显示“默认”选项
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        // 选择界面标题
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "设置铃声");
        // 如果不显示静音选项，那么在声明铃声时就不要使用 RingtoneManager.TYPE_ALL，而应该指定一种具体的类型
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        // 不显示“静音”选项
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        // 指定已经选中的铃声
        Uri uri = mRingtoneUri;
        if (uri == null) { // 使用默认系统铃声
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
        // The chosen URI comes back in onActivityResult under REQUEST_CODE_PICK_RINGTONE.
        startActivityForResult(intent, REQUEST_CODE_PICK_RINGTONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION) {
            // Any result other than PERMISSIONS_DENIED continues the ringtone pick, but only when set_ovi
            // started the permission flow.
            if (resultCode != 1) {
                if (indexClick == 2) {
                    doPickRingtone();
                }
            }
        } else {
            // Every other request code is handled as a ringtone result; when the picker is
            // cancelled data can be null, the read throws, and the catch leaves the saved ringtone
            // untouched.
            Uri pickedUri = null;
            try {
                pickedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                // The pick is persisted through SharePrefsUtil first, then kept in mRingtoneUri so
                // the next picker launch preselects it.
                SharePrefsUtil.getInstance().saveRingtoneUri(pickedUri);
                mRingtoneUri = pickedUri;
                KLog.i("pickedUri", mRingtoneUri.toString() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 获取缓存
    private String getCacheSize() {
        String cacheSize = "";
        try {
            // Any exception while measuring leaves the label unchanged and returns the empty
            // string.
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            cache_Size.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * 清理缓存
     */
    private void cleanCache() {
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setTitle("清理缓存")
                .setMessage("你确定清空缓存吗")
                .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Clears through DataCleanManager, then writes the zero label directly
                        // instead of measuring again; onResume measures afresh next time.
                        DataCleanManager.clearAllCache(SettingsActivity.this);
                        showToast("清理成功");
                        cache_Size.setText("0.0MB");
                    }
                })
                .setNegativeButton("取消", null);
        AlertDialog dialog = builer.create();
        dialog.show();
    }


    // 默认选中第一项
    private int yx_select = 0;

    public void showYxTimeAlertDialog() {
        // Reset to 0 to match the item checked by default, so confirming without a tap selects the
        // production server.
        yx_select = 0;
        final String[] yxTime = new String[]{"正式环境服务器", "测试环境服务器"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setTitle("选择服务器地址");
        builder.setSingleChoiceItems(yxTime, 0, (dialog, which) -> {
            yx_select = which;
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            KLog.e("当前选择" + yx_select);
            // Index 0 is the production server and 1 the test server; tapping the second item sets
            // yx_select to 1, shows 测试环境 and stores 1.
            if (yx_select == 0) {
                setHost.setText("正式环境");
            } else {
                setHost.setText("测试环境");
            }
            // Stores the index through saveHostAdd, then opens LoginActivity with NEW_TASK and
            // CLEAR_TASK so every existing screen is dropped and login starts fresh after the
            // switch.
            SharePrefsUtil.getInstance().saveHostAdd(yx_select);
            showToast("网络服务器地址更换成功，请重新登录");
            Intent intent = new Intent(this, LoginActivity.class);
            // The stored login name is passed under the "phone" extra.
            intent.putExtra("phone", SharePrefsUtil.getInstance().getLoginName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            alertDialog2.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            alertDialog2.dismiss();
        });
        alertDialog2 = builder.create();
        alertDialog2.show();
    }


}
