/*
 * Lets a user reset a password with a phone verification code, using three requests that all
 * report back to onResponse on this activity. The get-code link posts the phone number and, on
 * success, starts a countdown on that link. The next button validates the form and posts the code
 * check. A successful check posts the reset with the confirmed password, and a successful reset
 * opens the login screen with the phone number. Focus-driven underlines and a text watcher that
 * toggles the next button handle the form's look.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.entity.MassageBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.CountDownTimerUtils;
import com.evbetra.intelligence.utils_view.TextChangerCheckUtils;

public class NumBackActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener{

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.pass_word_et)
    EditText passWordEt;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.pass_qr_et)
    EditText passQrEt;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.vcode_et)
    EditText vcodeEt;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.getcode_tv)
    TextView getCode;
    @BindView(R.id.next_btn)
    Button resetBtn;
    /**
     * Countdown shown on the get-code link. It is kept so a new code request can cancel the
     * running one and onDestroy can stop it.
     */
    private CountDownTimerUtils timerUtils;
    /**
     * One listener is shared by the four inputs and picks the underline by view id, so a new input
     * needs its own case here and a setOnFocusChangeListener call in initEvent.
     */
    private View.OnFocusChangeListener focusChangeListener =new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            switch (view.getId()){
                case R.id.phone_num_et:
                    changeLineBack(line1,b);
                    break;
                case R.id.pass_word_et:
                    changeLineBack(line2,b);
                    break;
                case R.id.pass_qr_et:
                    changeLineBack(line3,b);
                    break;
                case R.id.vcode_et:
                    changeLineBack(line4,b);
                    break;
            }
        }
    };

    @Override
    public int setView() {
        return R.layout.activity_phoneback;
    }

    @Override
    public void initEvent() {
        title_tv.setText(R.string.find_password_tv_text);
        edtextlistener();
        phoneNumEt.setOnFocusChangeListener(focusChangeListener);
        passWordEt.setOnFocusChangeListener(focusChangeListener);
        passQrEt.setOnFocusChangeListener(focusChangeListener);
        vcodeEt.setOnFocusChangeListener(focusChangeListener);
    }
    /**
     * Reached through the generated binding, which wraps each listed view in a debouncing listener
     * that forwards here.
     */
    @OnClick({R.id.left_iv,R.id.next_btn,R.id.getcode_tv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.left_iv:
                finish();
                break;
            case R.id.next_btn:
                checkIdentifyingCode();
                break;
            case R.id.getcode_tv:
                getIdentifyingCode();
                break;
        }
    }
    /**
     * Highlights the underline while its field has focus and restores the other colour when focus
     * leaves.
     */
    private void changeLineBack(View line,boolean focus){
        if(focus){
            line.setBackgroundColor(mResources.getColor(R.color.background_yellow));
        }else {
            line.setBackgroundColor(mResources.getColor(R.color.stroke_linelan));
        }
    }

    /**
     * Registers all four inputs with a watcher built around the next button, and the button's
     * enabled state follows the boolean the utility reports. The callback is set through a static
     * setter on TextChangerCheckUtils.
     */
    public void edtextlistener() {
        TextChangerCheckUtils.textChangeListener myTextWatcher = new TextChangerCheckUtils.textChangeListener(resetBtn);
        myTextWatcher.addAllEditText(phoneNumEt, passWordEt, passQrEt, vcodeEt);
        TextChangerCheckUtils.setChangeListener(aBoolean -> {
            if (aBoolean) {
                resetBtn.setEnabled(true);
            } else {
                resetBtn.setEnabled(false);
            }
        });
    }
    /**
     * Sends only once the phone number passes Utils.isMobileNO. The 2 passed here is also passed
     * by the code check below, so both requests carry the same value.
     */
    private void getIdentifyingCode(){
        if (!Utils.isMobileNO(getEditTextStr(phoneNumEt))){
            showToast("请输入正确的手机号码");
            return;
        }
        String jsonToString = RequestFactory.getInstance().getIdentifyingCode(getEditTextStr(phoneNumEt), 2);
        OkhttpUtil.postJSONBody(Constans.getIdentifyingCode,jsonToString,this);
    }
    /**
     * Checks run in order and stop at the first failure with a toast. Equality is tested before
     * emptiness, so "abc" against "abd" reports a mismatch. Two empty password fields pass the
     * equality test and are then caught by the new-password check. The reset is not sent here; it
     * waits for a successful code check in onResponse.
     */
    private void checkIdentifyingCode(){
        if (!Utils.isMobileNO(getEditTextStr(phoneNumEt))){
            showToast("请输入正确的手机号码");
            return;
        }
        if (!getEditTextStr(passWordEt).equals(getEditTextStr(passQrEt))) {
            showToast("两次输入密码不一致");
            return;
        }
        if (getEditTextStr(passWordEt).isEmpty()){
            showToast("请输入新密码");
            return;
        }
        if (getEditTextStr(passQrEt).isEmpty()){
            showToast("请确认新密码");
            return;
        }
        if (getEditTextStr(vcodeEt).isEmpty()){
            showToast("请输入验证码");
            return;
        }
        String jsonToString = RequestFactory.getInstance().checkIdentifyingCode(getEditTextStr(phoneNumEt),getEditTextStr(vcodeEt), 2);
        OkhttpUtil.postJSONBody(Constans.checkIdentifyingCode,jsonToString,this);
    }
    /**
     * Sent only from onResponse after the code check succeeds. It reads the confirm field, which
     * by then matched the password field.
     */
    private void resetPassWord(){
        String json=  RequestFactory.getInstance().resetPassword(getEditTextStr(phoneNumEt), getEditTextStr(passQrEt));
        OkhttpUtil.postJSONBody(Constans.resetPassword,json,this);
    }

    @Override
    public void onResponse(String apiId, String result) {
        // A null result is ignored. The body is parsed as BaseBean for every request, and each
        // apiId branch acts on its own outcome.
        if (result!=null){
            BaseBean baseBean = JsonUtil.fromJson(result, BaseBean.class);
            if (Constans.checkIdentifyingCode.equals(apiId)){
                if (baseBean.isResult()){
                    resetPassWord();
                }else {
                    showToast(baseBean.getMessage());
                }
            }
            if (Constans.getIdentifyingCode.equals(apiId)){
                // The get-code reply is parsed again, as MassageBean. On success any running
                // countdown is cancelled before a new one starts on the link, so a repeat request
                // does not leave an old timer running alongside the new one.
                MassageBean massage = JsonUtil.getObjFromJson(result, MassageBean.class);
                if (massage.isResult()){
                    if (timerUtils!=null){
                        timerUtils.cancel();
                    }
                    timerUtils=new CountDownTimerUtils(getCode);
                    timerUtils.start();
                }else {
                    Utils.showToast(this,massage.getMessage());
                }
            }
            if (Constans.resetPassword.equals(apiId)){
                if (baseBean.isResult()){
                    // The login screen gets the phone number typed here. It is started before
                    // finishAllActivity is called.
                    Intent intent=new Intent(this,LoginActivity.class);
                    // The phone number is read from the field when the reply arrives, so that is
                    // the value the login screen receives.
                    intent.putExtra("phone",getEditTextStr(phoneNumEt));
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivity();
                }else {
                    showToast(baseBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(String apiId, String error) {

    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown before the activity is torn down.
        if (timerUtils!=null){
            timerUtils.cancel();
        }
        super.onDestroy();
    }
}
