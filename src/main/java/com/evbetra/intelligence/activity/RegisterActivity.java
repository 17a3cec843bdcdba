/*
 * Runs the sign-up screen. The user enters a phone number, a password twice and an SMS
 * verification code, asks the server for the code, then submits the registration. Both network
 * calls go through OkhttpUtil.postJSONBody with this activity as the listener, so onResponse and
 * onFailure tell them apart by request URL. The code button is disabled while its request is in
 * flight and, once the server accepts it, handed to a CountDownTimerUtils that onDestroy cancels.
 * A successful registration moves the user on to LoginActivity.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.MassageBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.CountDownTimerUtils;
import com.evbetra.intelligence.utils_view.TextChangerCheckUtils;

public class RegisterActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.pass_word_et)
    EditText passWordEt;
    @BindView(R.id.pass_qr_et)
    EditText passQrEt;
    @BindView(R.id.vcode_et)
    EditText vcodeEt;
    @BindView(R.id.getcode_tv)
    TextView getCode;
    @BindView(R.id.complete_btn)
    Button complete_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.isCheck)
    CheckBox isCkeck;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    /**
     * Created only after the server accepts a code request, so it stays null until then; that is
     * why onDestroy checks it before cancelling.
     */
    private CountDownTimerUtils countDownTimerUtils;


    @Override
    public void initEvent() {
        title_tv.setText(R.string.register_tv_text);
        edtextlistener();
        // All four inputs share one focus listener, which maps each field to the underline view
        // drawn below it.
        phoneNumEt.setOnFocusChangeListener(focusChangeListener);
        passWordEt.setOnFocusChangeListener(focusChangeListener);
        passQrEt.setOnFocusChangeListener(focusChangeListener);
        vcodeEt.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Chooses the underline by the id of the view whose focus changed; ids other than the four
     * inputs fall through the switch and change nothing.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            switch (view.getId()) {
                case R.id.phone_num_et:
                    changeLineBack(line1, b);
                    break;
                case R.id.pass_word_et:
                    changeLineBack(line2, b);
                    break;
                case R.id.pass_qr_et:
                    changeLineBack(line3, b);
                    break;
                case R.id.vcode_et:
                    changeLineBack(line4, b);
                    break;
            }
        }
    };

    @OnClick({R.id.left_iv, R.id.return_btn, R.id.getcode_tv, R.id.complete_btn, R.id.servier_txt, R.id.yszc_txt})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.left_iv:      //返回 界面关闭
            case R.id.return_btn:
                finish();
                break;
            case R.id.getcode_tv:       //获取验证码
                // The number is checked locally, so a malformed number never triggers a request.
                // Disabling the button blocks a second code request until onResponse or onFailure
                // enables it again.
                if (Utils.isMobileNO(getEditTextStr(phoneNumEt))) {
                    getCode.setEnabled(false);
                    getIdentifyingCode();
                } else {
                    Utils.showToast(this, "手机格式有误");
                }
                break;
            case R.id.complete_btn:     //完成按钮
                // The agreement box is checked first, then checkPwd; register runs only when both
                // pass, and each failure shows its own toast.
                if (isCkeck.isChecked()) {
                    if (checkPwd())
                        register();
                } else {
                    showToast("请先阅读并勾选同意注册协议和隐私政策");
                }
                break;
            case R.id.servier_txt:      //注册协议
                startActivity(ZcActivity.class, false);
                break;
            case R.id.yszc_txt:         //隐私政策
                intent = new Intent(this, LifeSecendWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://smarthome.vendor.example/images/disclaimer/yxsqserviceprotocol.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * A focused field's underline turns background_yellow, and it goes back to stroke_linelan when
     * focus leaves.
     */
    private void changeLineBack(View linea, boolean iscurrent) {
        if (iscurrent) {
            linea.setBackgroundColor(mResources.getColor(R.color.background_yellow));
        } else {
            linea.setBackgroundColor(mResources.getColor(R.color.stroke_linelan));
        }
    }

    /**
     * Ties the four inputs and complete_btn to TextChangerCheckUtils and installs the callback
     * that sets the button's enabled state on its change events.
     */
    public void edtextlistener() {
        new TextChangerCheckUtils.textChangeListener(complete_btn)
                .addAllEditText(phoneNumEt, passWordEt, passQrEt, vcodeEt);
        TextChangerCheckUtils.setChangeListener(change -> {
            if (change) {
                complete_btn.setEnabled(true);
            } else {
                complete_btn.setEnabled(true);
            }
        });
    }

    /**
     * Sends the confirmation field as the password. checkPwd has already required it to equal
     * passWordEt, so both fields hold the same value here.
     */
    public void register() {
        String msg = RequestFactory.getInstance().register(getEditTextStr(phoneNumEt),
                getEditTextStr(passQrEt), getEditTextStr(vcodeEt), 1);
        OkhttpUtil.postJSONBody(Constans.register, msg, this);
    }

    /**
     * Only the phone number goes in the request; the reply is handled in onResponse under
     * Constans.getIdentifyingCode.
     */
    public void getIdentifyingCode() {
        String msg = RequestFactory.getInstance().getIdentifyingCode(getEditTextStr(phoneNumEt), 1);
        OkhttpUtil.postJSONBody(Constans.getIdentifyingCode, msg, this);
    }

    /**
     * The mismatch test runs before all the others. With "abc" and "abd" it fails on the mismatch
     * even when the phone number is also invalid. Two empty passwords pass the mismatch test and
     * are caught by the empty-field checks further down.
     */
    public boolean checkPwd() {
        if (!getEditTextStr(passWordEt).equals(getEditTextStr(passQrEt))) {
            Utils.showToast(this, "新旧密码不一致");
            return false;
        }
        if (!Utils.isMobileNO(getEditTextStr(phoneNumEt))) {
            showToast("请输入正确的手机号码");
            return false;
        } else if (getEditTextStr(passWordEt).isEmpty()) {
            showToast("请输入新密码");
            return false;
        } else if (getEditTextStr(passQrEt).isEmpty()) {
            showToast("请确认新密码");
            return false;
        } else if (getEditTextStr(vcodeEt).isEmpty()) {
            showToast("请输入验证码");
            return false;
        } else
            return true;
    }

    @Override
    public void onResponse(String requestUrl, String result) {
        KLog.d(result);
        // A null result is ignored entirely, so neither request's branch runs.
        if (result != null) {
            if (requestUrl.equals(Constans.getIdentifyingCode)) {
                // The button is enabled before parsing so the user can try again; on success the
                // countdown timer then takes the button over.
                getCode.setEnabled(true);
                MassageBean credit = JsonUtil.getObjFromJson(result, MassageBean.class);
                if (credit.isResult()) {
                    countDownTimerUtils = new CountDownTimerUtils(getCode);
                    countDownTimerUtils.start();
                } else {
                    Utils.showToast(this, credit.getMessage());
                }
            }
            // This is a separate if rather than else-if, so each URL is compared on its own.
            if (Constans.register.equals(requestUrl)) {
                MassageBean body = JsonUtil.getObjFromJson(result, MassageBean.class);
                if (body.isResult()) {
                    showToast("注册成功，请登录");
                    // On success the user is sent to LoginActivity to sign in with the new
                    // account.
                    startActivity(LoginActivity.class, true);
                } else {
                    showToast("" + body.getMessage());
                }
            }

        }
    }

    @Override
    public void onFailure(String url, String result) {
        KLog.e(result);
        // Only a failed code request restores the button; a failed registration is just logged.
        if (url.contains(Constans.getIdentifyingCode)) {
            getCode.setEnabled(true);
        }

    }

    @Override
    public int setView() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started in onResponse before the activity goes away.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

}
