/*
 * Collects a type, a title and content from the form and posts them as JSON to addSuggestions,
 * together with the user's stored details. A submit shows a progress dialog that onResponse or
 * onFailure closes. A reply with code 200 shows a toast and closes the screen; any other code
 * shows the server's msg.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.AddSuggestionsBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉建议: submits one complaint or suggestion (addSuggestions). "投诉记录" opens
 * SuggestionsListActivity.
 */
public class SuggestionsActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    /**
     * These fields are assigned by SuggestionsActivity_ViewBinding and are null again after
     * unbind.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.type_group)
    RadioGroup typeGroup;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    @Override
    public int setView() {
        return R.layout.activity_suggestions_submit;
    }

    @Override
    public void initEvent() {
        title_tv.setText("投诉建议");
        tv_record.setText("投诉记录");
        tv_record.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.left_iv, R.id.tv_record, R.id.commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_record:
                startActivity(SuggestionsListActivity.class, false);
                break;
            case R.id.commit_btn:
                // Both fields are checked before any request, so an incomplete form never reaches
                // commitSuggestions.
                if (checkEditTextStr(titleEdit) || checkEditTextStr(contentEdit)) {
                    showToast("请填写标题和内容");
                    return;
                }
                commitSuggestions();
                break;
        }
    }

    private void commitSuggestions() {
        showDialog(this);
        // With the type_suggest button checked the type sent is 建议; with any other button, or with
        // none checked (id -1), it is 投诉.
        AddSuggestionsBean bean = new AddSuggestionsBean();
        bean.setCloudCode(SharePrefsUtil.getInstance().getCommoCode());
        bean.setCommCode("");
        // The type is sent as the label itself; SuggestionsDetailsActivity shows it as it comes.
        bean.setCplainType(typeGroup.getCheckedRadioButtonId() == R.id.type_suggest ? "建议" : "投诉");
        bean.setTitle(getEditTextStr(titleEdit).trim());
        bean.setContext(getEditTextStr(contentEdit).trim());
        bean.setCplainPerson(SharePrefsUtil.getInstance().getRealName());
        bean.setPhoneNum(SharePrefsUtil.getInstance().getmobile());
        bean.setRoomName(SharePrefsUtil.getInstance().getCommoRelationAddress());
        bean.setRoomNode(SharePrefsUtil.getInstance().getextextRoomId());
        // The reply comes back through this activity's onResponse or onFailure, which receive the
        // URL.
        OkhttpUtil.postJSONBodyCL(Constans.addSuggestions, JsonUtil.getJsonFromObj(bean), this);
    }

    @Override
    public void onResponse(String url, String s) {
        KLog.d(url + s);
        // The dialog is closed before the URL check, so a reply for any URL ends the progress
        // shown by commitSuggestions.
        closeDialog();
        if (!url.contains(Constans.addSuggestions)) return;
        try {
            JSONObject res = new JSONObject(s);
            // optInt returns 0 when code is absent or not a number, which takes the else branch.
            if (res.optInt("code") == 200) {
                showToast("提交成功");
                finish();
            } else {
                showToast(res.optString("msg"));
            }
        } catch (JSONException e) {
            // A body that is not JSON only logs the trace; the dialog is already closed and the
            // screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, String s) {
        closeDialog();
        runOnUiThread(() -> showToast("提交失败!"));
    }
}
