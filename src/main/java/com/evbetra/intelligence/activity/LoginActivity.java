/*
 * Login screen that shows a two-stage consent dialog on first launch, fills the account field,
 * lets the user pick the production or test server, and posts a login request. A text-change
 * callback over both input fields enables the login button. Tapping it opens a progress dialog,
 * hashes the password and posts JSON through OkhttpUtil, which reports back to onResponse or
 * onFailure on this activity. A successful reply writes the account fields and push alias to
 * SharePrefsUtil, moves the static index from 1 to 2 and opens MainActivity. A handler and push
 * receiver pair retries setting the push alias a minute after result code 6002.
 */
package com.evbetra.intelligence.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.LoginResult;
import com.evbetra.intelligence.entity.TagAliasBean;
import com.evbetra.intelligence.jpush.TagAliasOperatorHelper;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.tools.Tools;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.ConfirmDialogTip;
import com.evbetra.intelligence.utils_view.TextChangerCheckUtils;

public class LoginActivity extends BaseActivity
        implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.rl_username)
    RelativeLayout rlUsername;
    @BindView(R.id.pass_word_et)
    EditText passWordEt;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.find_password_tv)
    TextView findPasswordTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.houst_add)
    TextView setHost;

    private ConfirmDialogTip confirmDialogTip;
    /**
     * Counts consent-dialog dismissals. It starts at 0, so the first dismissal swaps in the second
     * text and reopens the dialog, and a dismissal while it is 1 closes the activity.
     */
    private double step;

    @Override
    public int setView() {
        return R.layout.login_layout;
    }
    /**
     * Alias from the last successful login, read by the handler when a delayed retry message 100
     * arrives.
     */
    private String jgAlias = null;
    private static final int REQUEST_PERMISSION = 4;
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    private String loginName;
    /**
     * The empty initial value is always replaced in initEvent, by the phone extra or, if that is
     * null or empty, by the saved login name.
     */
    private String savedLoginName = "";
    private String regid = null;

    @Override
    public void initEvent() {
        // Called with false before the consent dialog is shown; nothing in this class calls it
        // again with true.
        JCollectionAuth.setAuth(this,false);
        savedLoginName = getIntent().getStringExtra("phone");
        boolean show = getIntent().getBooleanExtra("show", false);
        // Resets the shared static index to 1 each time this screen starts; only a successful
        // login sets it to 2.
        setIndex(1);
        initDisclaimerDialoh();
        if (savedLoginName == null || savedLoginName.isEmpty()) {
            //获取保存的号码
            savedLoginName = SharePrefsUtil.getInstance().getLoginName();
        }
        initViews();
        edtextlistener();
        // The show extra defaults to false, so the toast appears only when the caller sets it
        // explicitly.
        if (show) {
            showToast("会员已在别的设备登录");
        }
    }

    /**
     * Shows the consent dialog only while the first-open preference is true. Back and outside
     * touches cannot cancel it, so the user must press one of its two buttons.
     */
    private void initDisclaimerDialoh() {
        boolean isFrist = SharePrefsUtil.getInstance().getIsFristOpen();
        if (isFrist) {
            confirmDialogTip = new ConfirmDialogTip(this, "用户协议与隐私政策提示", "同意并使用", "不同意并退出");
            confirmDialogTip.setOnConfirmClickListener(new ConfirmDialogTip.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    // Clearing the flag here makes later launches skip the dialog; declining never
                    // clears it, so the dialog returns on the next launch.
                    SharePrefsUtil.getInstance().commitFrist(false);
                }

                @Override
                public void onDismiss() {
                    // step is a double compared with 1; it only ever holds 0 or 1 here, so the
                    // comparison is exact.
                    if (step == 1) {
                        finish();
                    } else {
                        step = 1;
                        confirmDialogTip.setContent(getString(R.string.disclaimer2));
                        confirmDialogTip.setTextCancel("不同意并退出");
                        confirmDialogTip.show();
                    }
                }
            });
            confirmDialogTip.setCancelable(false);
            confirmDialogTip.setCanceledOnTouchOutside(false);
            confirmDialogTip.show();
        }
    }


    /**
     * Static, so the value is shared by every instance and outlives the activity; this class
     * changes it only through setIndex.
     */
    public static int index = 1;

    static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO",
            "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.DELETE_PACKAGES",
            "android.permission.CALL_PHONE", "android.permission.BLUETOOTH_ADMIN", "android.permission.INTERNET",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The phone extra wins over savedLoginName. Because initEvent already copied that extra into
     * savedLoginName, both branches show the extra when it is present.
     */
    private void initViews() {
        String phone = getIntent().getStringExtra("phone");
        if (phone != null && !phone.isEmpty()) {
            phoneNumEt.setText(phone);
        } else {
            phoneNumEt.setText(savedLoginName);
        }
        // Each field's focus listener colours its underline view yellow while focused and back to
        // the stroke colour when focus leaves.
        phoneNumEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                line1.setBackgroundColor(mResources.getColor(R.color.background_yellow));
            } else {
                line1.setBackgroundColor(mResources.getColor(R.color.stroke_linelan));
            }
        });
        passWordEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                line2.setBackgroundColor(mResources.getColor(R.color.background_yellow));
            } else {
                line2.setBackgroundColor(mResources.getColor(R.color.stroke_linelan));
            }
        });
    }

    /**
     * One handler for four views, registered by the view binding; setwifi_btn opens the
     * server-choice dialog.
     */
    @OnClick({R.id.login_btn, R.id.register_tv, R.id.find_password_tv, R.id.setwifi_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.register_tv:
                startActivity(RegisterActivity.class, false);
                break;
            case R.id.find_password_tv:
                startActivity(NumBackActivity.class, false);
                break;
            case R.id.setwifi_btn:
                showYxTimeAlertDialog();
                break;
        }
    }

    private AlertDialog alertDialog2;    //服务器选择dialog
    /**
     * 0 means production and 1 means test, matching the item's position in the dialog list.
     */
    private int yx_select = 0; // 服务器选择，默认正式环境


    //    选择服务器环境
    public void showYxTimeAlertDialog() {
        // Reset before the dialog is built so the value matches the pre-checked first item.
        // Without it, a choice of 1 from an earlier cancelled dialog would be saved when the user
        // presses OK without tapping an item.
        yx_select = 0;
        String[] yx_time = {"正式环境服务器", "测试环境服务器"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择服务器地址");
        builder.setSingleChoiceItems(yx_time, 0, (dialog, which) -> yx_select = which);
        builder.setPositiveButton("确定", (dialog, which) -> {
            KLog.e("当前选择" + yx_select);
            if (yx_select==0){
                setHost.setText("正式环境");
            }else{
                setHost.setText("测试环境");
            }
            // Only the index is stored; this class does not restore the label text from it.
            SharePrefsUtil.getInstance().saveHostAdd(yx_select);
            alertDialog2.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> alertDialog2.dismiss());
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    public void edtextlistener() {
        TextChangerCheckUtils.textChangeListener textChangeListener = new TextChangerCheckUtils.textChangeListener(loginBtn);
        textChangeListener.addAllEditText(phoneNumEt, passWordEt);
        // Whatever state TextChangerCheckUtils reports is copied straight to the login button's
        // enabled flag.
        TextChangerCheckUtils.setChangeListener(state -> {
            if (state) {
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }
        });

    }

    public void login() {
        // The progress dialog opened here is closed in both onResponse and onFailure.
        showDialog(LoginActivity.this);
        String password = getEditTextStr(passWordEt);
        try {
            // MD5 is applied, a fixed salt string is appended, MD5 is applied again, and
            // characters 8 through 23 are kept, which is 16 of the 32 hex digits. If hashing
            // throws, the exception is only printed and password keeps the entered text.
            password = Utils.MD5(Utils.MD5(password) + "PASSWORD_SALT_PLACEHOLDER").substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON body carries the login name, the hashed password, the package name, the app
        // version and regid.
        String login = RequestFactory.getInstance().login(this, getEditTextStr(phoneNumEt), password, getPackageName(), Tools.getVersion(this), regid);
        // The call returns at once; the reply arrives later through onResponse or onFailure with
        // Constans.newlogin as url.
        OkhttpUtil.postJSONBody(Constans.newlogin, login, this);
    }


    @Override
    public void onResponse(String url, String result) {
        KLog.d("登录返回" + result);
        // Runs before any checks, so the dialog also closes when result is null or the url does
        // not match.
        closeDialog();
        if (result != null) {
            // Replies for any other url are ignored; this listener only handles the login request.
            if (Constans.newlogin.equals(url)) {
                LoginResult loginresult = JsonUtil.getObjFromJson(result, LoginResult.class);
                if (loginresult.isResult()) {
                    setIndex(2);
                    jgAlias = loginresult.getBody().getJgAlias();
                    // Each profile field from the reply body goes into preferences before the
                    // screen changes, so later screens and launches can read them. The stored
                    // login name also pre-fills this screen next time.
                    SharePrefsUtil.getInstance().setAlias(loginresult.getBody().getJgAlias());
                    SharePrefsUtil.getInstance().CommitRealName(loginresult.getBody().getRealName());
                    SharePrefsUtil.getInstance().CommitID(loginresult.getBody().getId());
                    SharePrefsUtil.getInstance().Commitmobile(loginresult.getBody().getMobile());
                    SharePrefsUtil.getInstance().CommitToken(loginresult.getBody().getToken());
                    SharePrefsUtil.getInstance().CommitLoginName(loginresult.getBody().getLoginName());
                    SharePrefsUtil.getInstance().CommitMemberNo(loginresult.getBody().getMemberNo());
                    SharePrefsUtil.getInstance().CommitSex(loginresult.getBody().getSex());
                    SharePrefsUtil.getInstance().CommitNickName(loginresult.getBody().getNickName());
                    startActivity(MainActivity.class, true);
                } else {
                    // On a failed login the server's message is shown, and the user stays on this
                    // screen with the fields unchanged.
                    Utils.showToast(LoginActivity.this, loginresult.getMessage());
                }

            }

        }
    }

    @Override
    public void onFailure(String url, String error) {
        KLog.d(url + "登陆错误信息" + error);
        // Only connection failures get a toast; other errors are just logged before the dialog
        // closes.
        if (error != null && !error.isEmpty() && error.contains("Failed to connect to")) {
            showToast("服务器异常");
        }
        closeDialog();
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        LoginActivity.index = index;
    }

    /**
     * Uses the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity. Message 100 calls JPush setAlias with sequence 1 and the alias saved
     * from the login reply; other what values are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 100:
                    JPushInterface.setAlias(getApplicationContext(), 1, jgAlias);
                    break;
            }
        }
    };

    private JPushMessageReceiver jPushMessageReceiver = new JPushMessageReceiver() {
        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            // Only result code 6002 schedules message 100 one minute later; every other code,
            // including success, is only logged.
            if (jPushMessage.getErrorCode() == 6002) {
                Message message = Message.obtain();
                message.what = 100;
                //1分钟后重试
                mHandler.sendMessageDelayed(message, 1000 * 60);
            } else {
                Log.e("onAliasOperatorResult: ", jPushMessage.getErrorCode() + "");
            }
        }
    };

    //    别名
    private void setAlias() {
        // Does nothing when the saved alias is empty. Otherwise it bumps the shared static
        // sequence counter of TagAliasOperatorHelper so each request carries a new number, and
        // hands the helper a bean with action 2 and the alias.
        String alias = SharePrefsUtil.getInstance().getAlias();
        KLog.d("当前别名" + alias);
        if (!alias.isEmpty()) {
            TagAliasBean tagAliasBean = new TagAliasBean();
            tagAliasBean.setAction(2);
            TagAliasOperatorHelper.sequence++;
            tagAliasBean.setAlias(alias);
            tagAliasBean.setAliasAction(true);
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }
    }
}
