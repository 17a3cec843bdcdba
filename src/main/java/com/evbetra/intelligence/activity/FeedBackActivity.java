/*
 * Shows a feedback text box whose submit button is enabled only while the box holds text. Pressing
 * submit clears the box and shows a success toast, and the back view closes the screen. The view
 * fields are filled by the binding, and initEvent adds the text watcher.
 */
package com.evbetra.intelligence.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.submit_btn)
    Button submit;
    @BindView(R.id.feed_edit)
    EditText feedEdit;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    public void initEvent() {
        title_tv.setText("反馈建议");
        feedEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so the button state follows the text; an empty box disables
                // submit, including after submit clears it.
                if (charSequence.length() > 0) {
                    submit.setEnabled(true);
                } else {
                    submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int setView() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.left_iv, R.id.submit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Clearing the box triggers onTextChanged with length 0, which disables submit
                // again before the toast appears.
                feedEdit.setText("");
                showToast("反馈成功！");
                break;
            case R.id.left_iv:
                finish();
                break;
        }
    }

}
