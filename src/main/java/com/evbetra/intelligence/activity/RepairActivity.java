/*
 * Shows a repair-report form in one of two modes, chosen in initEvent by whether the launching
 * intent carries a parcelable "data" extra. With the extra, every field is filled from it and made
 * read-only, the submit button is hidden and the handling message is shown. Without it, the fields
 * stay editable and a shared TextWatcher enables the submit button only while checkEdit passes.
 * Submitting builds a request from the trimmed fields and posts it through OkhttpUtil, which
 * reports back to this activity's onResponse or onFailure as its listener.
 */
package com.evbetra.intelligence.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.entity.RepairHistoryBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

public class RepairActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {


    private RepairHistoryBean.BodyBean bodyBean;//用来判断是正常的报修界面还是查看报修详情

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.re_title)
    EditText reTitle;
    @BindView(R.id.re_name)
    EditText reName;
    @BindView(R.id.re_phone)
    EditText rePhone;
    @BindView(R.id.re_memo)
    EditText reMemo;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.hand_msg)
    LinearLayout hand_layout;
    @BindView(R.id.hand_txt)
    EditText handTXT;


    /**
     * All three bound clicks arrive here. The submit case runs validation again with messages
     * turned on, so the user is told which field is wrong.
     */
    @OnClick({R.id.left_iv, R.id.commit_btn, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.commit_btn:
                if (checkEdit(true)) {
                    rePair();
                }
                break;
            case R.id.tv_record:
                startActivity(RepairHistoryOldActivity.class, false);
                break;
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        bodyBean = getIntent().getParcelableExtra("data");
        if (null != bodyBean) {
            mTitle.setText("报修详情");
            tvRecord.setVisibility(View.INVISIBLE);
            // Disabling the field, removing its focusability and clearing its key listener
            // together keep it from being edited or focused in detail mode.
            reTitle.setEnabled(false);
            reTitle.setFocusable(false);
            reTitle.setKeyListener(null);
            reName.setEnabled(false);
            reName.setFocusable(false);
            reName.setKeyListener(null);
            rePhone.setEnabled(false);
            rePhone.setFocusable(false);
            rePhone.setKeyListener(null);
            reMemo.setEnabled(false);
            reMemo.setFocusable(false);
            reMemo.setKeyListener(null);
            commitBtn.setVisibility(View.GONE);
            hand_layout.setVisibility(View.VISIBLE);
            reTitle.setText(bodyBean.getTitle());
            reName.setText(bodyBean.getName());
            rePhone.setText(bodyBean.getPhoneNo());
            reMemo.setText(bodyBean.getMemo());
            handTXT.setText(bodyBean.getHandleMsg());

        } else {
            mTitle.setText(R.string.repair_title);
            tvRecord.setText("报修记录");
            tvRecord.setVisibility(View.VISIBLE);
            hand_layout.setVisibility(View.GONE);
            // Only the editable mode attaches the watcher, so the setText calls in detail mode
            // never toggle the submit button.
            reTitle.addTextChangedListener(textWatcher);
            reName.addTextChangedListener(textWatcher);
            rePhone.addTextChangedListener(textWatcher);
            reMemo.addTextChangedListener(textWatcher);
        }
    }

    private void rePair() {
        String rTitle = reTitle.getText().toString().trim();
        String rPhone = rePhone.getText().toString().trim();
        String rName = reName.getText().toString().trim();
        String rMemo = reMemo.getText().toString().trim();
        // The request factory takes the name before the phone, which is not the order in which the
        // values are read above.
        String req = RequestFactory.getInstance().rePair(rTitle, rName, rPhone, rMemo);
        OkhttpUtil.postJSONBody(Constans.upRepair, req, this);
    }

    /**
     * Checks the fields in the order title, name, phone, memo and stops at the first failure, so
     * at most one toast appears per call. A flag of true shows that toast, and false (as the
     * watcher passes) validates silently. For example, a title of "  " trims to empty and returns
     * false at once, whatever the other fields hold. The phone text goes to Utils.isMobileNO as
     * typed, while the other fields only need to be non-blank after trimming.
     */
    private boolean checkEdit(boolean flag) {
        if (reTitle.getText().toString().trim().isEmpty()) {
            if (flag) {
                showToast("请填写报修事项");
            }
            return false;
        } else if (reName.getText().toString().trim().isEmpty()) {
            if (flag) {
                showToast("请输入联系姓名");
            }
            return false;
        } else if (!Utils.isMobileNO(rePhone.getText().toString())) {
            if (flag) {
                showToast("请输入正确的手机号码");
            }
            return false;
        } else if (reMemo.getText().toString().trim().isEmpty()) {
            if (flag) {
                showToast("请填写详细故障信息");
            }
            return false;
        }
        return true;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change in any of the four fields validates the whole form again, not just the
            // field that was edited.
            if (checkEdit(false)) {
                commitBtn.setEnabled(true);
            } else {
                commitBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onResponse(String tag, String s) {
        KLog.d(tag + "---------" + s);
        // The tag is matched against the same Constans.upRepair value that rePair passes to
        // postJSONBody.
        if (tag.equals(Constans.upRepair)) {
            BaseBean baseBean = JsonUtil.getObjFromJson(s, BaseBean.class);

            if (baseBean.isResult()) {
                showToast(baseBean.getMessage());
                // On success the form is cleared, result code 200 is set for the launching screen
                // and the activity closes. Clearing the fields also fires the watcher, which
                // disables the button.
                reTitle.setText("");
                rePhone.setText("");
                reName.setText("");
                reMemo.setText("");
                setResult(200);
                finish();
            } else {
                showToast("报修信息上传失败");
            }

        }
    }

    @Override
    public void onFailure(String tag, String s) {
        // Every failure shows the same message as a server-side rejection, whatever the tag.
        showToast("报修信息上传失败");
    }

    @Override
    public int setView() {
        return R.layout.activity_repair;
    }
}
