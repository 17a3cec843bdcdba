/*
 * Lets the user set a new password. Two password fields get underline colours that follow focus,
 * and the submit button is enabled only when TextChangerCheckUtils reports the fields ready. On
 * submit, checkEdit requires both fields to be filled and identical before a reset request is
 * posted with the stored login name. A successful reply opens LoginActivity with that login name
 * passed as "phone", then finishes this screen.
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
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_view.TextChangerCheckUtils;

/**
 * 修改密码
 */
public class AlertPassWordActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.new_pwd_et)
    EditText new_Pwd;
    @BindView(R.id.reput_pwd)
    EditText qr_Pwd;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.next_btn)
    Button comitBtn;


    @Override
    public void initEvent() {
        title_tv.setText(R.string.alert_password_tv_text);
        // line2 turns the highlight colour while new_Pwd has focus and reverts on blur. line3 does
        // the same for qr_Pwd.
        new_Pwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                line2.setBackgroundColor(mResources.getColor(R.color.background_yellow));
            }else {
                line2.setBackgroundColor(mResources.getColor(R.color.stroke_linelan));

            }
        });

        qr_Pwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                line3.setBackgroundColor(mResources.getColor(R.color.background_yellow));
            }else {
                line3.setBackgroundColor(mResources.getColor(R.color.stroke_linelan));

            }
        });

        edtextlistener();
    }

    @OnClick({R.id.left_iv,R.id.next_btn})
    public void onClick(View view){

        switch (view.getId()) {

            case R.id.next_btn:
                // 检查输入框的合法性，输入是否正确
                if (checkEdit()) {
                    alerPwd();

                }

                break;
            case R.id.left_iv:
                finish();
                break;


        }

    }


    public void edtextlistener() {
        // Registers both EditTexts with a TextChangerCheckUtils watcher tied to comitBtn. The
        // static change listener set below receives a boolean and copies it onto the button's
        // enabled state.
        new TextChangerCheckUtils.textChangeListener(comitBtn).addAllEditText(new_Pwd, qr_Pwd);
        TextChangerCheckUtils.setChangeListener(enable -> {
            if (enable) {
                comitBtn.setEnabled(true);
            } else {
                comitBtn.setEnabled(false);
            }
        });
    }

    @Override
    public int setView() {
        return R.layout.activity_alertpasswor;
    }

    /**
     * 检查输入框的合法性，输入错误给出提示
     *
     * @return 是否合法
     */
    private boolean checkEdit() {
        // A true result from checkEditTextStr is treated as a missing entry. The checks run in
        // order (new password, confirmation, then equality), and the first failure shows its toast
        // and returns false.
        if (checkEditTextStr(new_Pwd)) {
            new_Pwd.setFocusable(true);
            showToast("请输入新密码");
            return false;
        }

        if (checkEditTextStr(qr_Pwd)) {
            qr_Pwd.setFocusable(true);
            showToast("请确认新密码");
            return false;
        }

        //检验两次密码是否输入一致
        if (!new_Pwd.getText().toString().equals(qr_Pwd.getText().toString())) {
            qr_Pwd.setFocusable(true);
            showToast("两次密码不一致，请重新确认");
            return false;
        }
        return true;
    }


    /**
     * 修改密码
     */
    public void alerPwd() {

        // The confirmation field is sent. After checkEdit passes, its text equals new_Pwd's.
        String jsonStr = RequestFactory.getInstance().resetPassword(SharePrefsUtil.getInstance().getLoginName(), getEditTextStr(qr_Pwd));

        // No progress dialog is shown. The reply reaches onResponse or onFailure together with
        // this URL.
        OkhttpUtil.postJSONBody(Constans.resetPassword, jsonStr, this);

    }

    @Override
    public void onResponse(String requestUrl, String result) {
        if (result!= null){
            // equals is enough here because the reset URL is posted without any suffix.
            if (Constans.resetPassword.equals(requestUrl)){
                BaseBean bean = JsonUtil.fromJson(result, BaseBean.class);
                // The parsed bean is used without a null check. When isResult() is false, nothing
                // is shown and the user stays on this screen.
                if (bean.isResult()){

                    Intent intent=new Intent(AlertPassWordActivity.this,LoginActivity.class);
                    intent.putExtra("phone",SharePrefsUtil.getInstance().getLoginName());
                    startActivity(intent);
                    finish();

                }

            }

        }

    }

    @Override
    public void onFailure(String requestUrl, String errmsg) {

        // The error message from the HTTP helper is shown to the user as given.
        showToast(errmsg);

    }
}
