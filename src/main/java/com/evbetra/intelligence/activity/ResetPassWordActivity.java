/*
 * Lets a user set a new password for the phone number passed in by the starting Intent, then goes
 * to the login screen on success. initEvent reads the number and ties the confirm button's look to
 * the two new-password fields. onClick checks that both entries match before resetPassword posts
 * the JSON request. onResponse handles the server reply by its tag.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.MassageBean;
import com.evbetra.intelligence.interfaces.IEditTextchangeListener;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.TextChangerCheckUtils;

/**
 * 重置密码
 */

public class ResetPassWordActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.old_pwd_et)
    EditText oldPwdEt;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.new_pwd_reset)
    EditText newPwdReset;
    @BindView(R.id.comfirm_btn)
    Button comfirmBtn;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.rl_old_pw)
    RelativeLayout rl_old_pw;
    /**
     * Set in initEvent from the "phoneNumber" extra, which the starting Intent must carry; it
     * names the account the reset targets.
     */
    String phoneNumber;

    @Override
    public int setView() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initEvent() {

        title_tv.setText(R.string.reset_pwd);
        phoneNumber = getIntent().getExtras().getString("phoneNumber");

        edtextlistener();
    }

    @OnClick({R.id.left_iv, R.id.comfirm_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.comfirm_btn:
                // The request is sent only when both new-password fields hold identical text:
                // "abc1" and "abc1" go through, while "abc1" and "abc2" stay local and show a
                // toast.
                if (getEditTextStr(newPwdEt).equals(getEditTextStr(newPwdReset))) {
                    resetPassword();
                } else {
                    Utils.showToast(this, "新旧密码不一致");
                }
                break;
        }
    }

    public void edtextlistener() {
        // The helper watches newPwdEt and newPwdReset for the confirm button; a true report gives
        // the button the select_login_btn background, and a false report leaves the background
        // unchanged.
        new TextChangerCheckUtils.textChangeListener(comfirmBtn).addAllEditText(newPwdEt, newPwdReset);
        TextChangerCheckUtils.setChangeListener(new IEditTextchangeListener() {
            @Override
            public void textChange(boolean b) {
                if (b) {
                    comfirmBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_login_btn));
                }
            }
        });
    }

    public void resetPassword() {
        String json = RequestFactory.getInstance().resetPassword(phoneNumber, getEditTextStr(newPwdEt));
        // onResponse matches the reply by comparing its tag with this same constant.
        OkhttpUtil.postJSONBody(Constans.resetPassword, json, this);
    }

    @Override
    public void onResponse(String tag, String response) {
        // A null body is dropped without any message to the user.
        if (response == null) return;
        if (tag.equals(Constans.resetPassword)) {
            MassageBean mb = JsonUtil.getObjFromJson(response, MassageBean.class);
            // Both outcomes show the server's message; only a true result also calls
            // SharePrefsUtil's exit() and then opens LoginActivity.
            if (mb.isResult()) {
                Utils.showToast(this, mb.getMessage());
                SharePrefsUtil.getInstance().exit();
                startActivity(LoginActivity.class, true);
            } else {
                Utils.showToast(this, mb.getMessage());
            }
        }
    }

    @Override
    public void onFailure(String tag, String response) {

    }

}
