/*
 * Walks the user through two steps, first choosing a sex and then typing a nickname, and posts
 * both to the update-info endpoint. Checking a radio button records sexIndex and shows next. Next
 * hides the group and shows the nickname box, and typing text in the box shows ok. Ok sends the
 * request, with this activity as the callback. The nickname is stored locally only when the
 * reply's result is true, and the screen finishes after any reply or after a failed update
 * request. Key events are intercepted so that back cannot leave the screen.
 */
package com.evbetra.intelligence.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 性别与昵称设置
 */
public class HomeShowSetSexActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.sex_RadioGroup)
    RadioGroup sexRadioGroup;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.nick_input)
    EditText nickInput;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.tip_txt)
    TextView tipTxt;

    private int sexIndex = 0;//0未知，1男，2女

    @Override
    public void initEvent() {
        initView();
    }

    private void initView() {
        // Checking either button sets sexIndex to 1 or 2 and reveals next; switching between them
        // just overwrites the value.
        sexRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.nan_radio:
                    nextBtn.setVisibility(View.VISIBLE);
                    sexIndex = 1;
                    break;
                case R.id.nv_radio:
                    nextBtn.setVisibility(View.VISIBLE);
                    sexIndex = 2;
                    break;
            }
        });

        nickInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Ok is visible only while the box holds at least one character. A box holding
                // only spaces still shows ok, and the trimmed nickname sent is then empty.
                okBtn.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int setView() {
        return R.layout.set_sex_nick_activity;
    }


    @OnClick({R.id.next_btn, R.id.ok_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                // Moves from the sex step to the nickname step; sexIndex can no longer change
                // because the group is hidden.
                sexRadioGroup.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                nickInput.setVisibility(View.VISIBLE);
                tipTxt.setText("请填写您的昵称");
                break;
            case R.id.ok_btn:
                KLog.d("当前选择性别" + sexIndex + "当前设置昵称:" + nickInput.getText().toString());
                // The request carries the nickname trimmed, matching the local copy.
                String params = RequestFactory.getInstance().upMenberInfo(sexIndex, nickInput.getText().toString().trim());
                OkhttpUtil.postJSONBody(Constans.updateInfo, params, this);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false without calling the superclass keeps the back key from being dispatched,
        // so it never reaches onBackPressed and cannot close this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Every other key event is consumed by the true below, so none reach the focused EditText;
        // for that reason delete is handled here by hand.
        int keyAction = event.getAction();
        if (keyAction == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                String content = nickInput.getText().toString();
                if (content.length() > 0) {
                    // Removes the last character whatever the cursor position: "abc" becomes "ab",
                    // and the cursor is then moved to the end, index 2.
                    String newContent = content.substring(0, content.length() - 1);
                    nickInput.setText(newContent);
                    nickInput.setSelection(newContent.length());
                }
            }
        }
        return true;
    }

    @Override
    public void onResponse(String url, String s) {
        KLog.d(url + s);
        try {
            JSONObject res = new JSONObject(s);
            // Only update-info replies are handled. The nickname saved locally is read from the
            // box again and trimmed, so it matches the sent value unless the box changed in
            // between.
            if (url.contains(Constans.updateInfo)) {
                if (res.optBoolean("result")) {
                    SharePrefsUtil.getInstance().CommitNickName(nickInput.getText().toString().trim());
                    showToast("设置成功");
                } else {
                    showToast("设置失败，请前往个人信息中修改");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs for every reply, including one that fails to parse, so the screen always closes
        // after a response.
        finish();
    }

    @Override
    public void onFailure(String url, String s1) {
        KLog.e(url + s1);
        // A failure on any other URL leaves the screen open.
        if (url.contains(Constans.updateInfo)) {
            showToast("设置失败，请前往个人信息中修改");
            finish();
        }
    }
}
