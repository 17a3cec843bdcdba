/*
 * Shows a screen with layout activity_about, setting the title and a version line built from
 * Tools.getVersion2. Clicks on three ids reach onClick, where only left_iv has a case, which
 * finishes the activity.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.tools.Tools;

public class  RepairDetailActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.version_tv)
    TextView version;

    @Override
    public int setView() {
        return R.layout.activity_about;
    }

    @Override
    public void initEvent() {
        title_tv.setText("关于我们");
        String app_version =Tools.getVersion2(RepairDetailActivity.this);
        version.setText("当前版本："+app_version);
    }

    @OnClick({R.id.left_iv,R.id.privacy_policy,R.id.service_agreement})
    public void onClick(View view) {
        // Ids without a matching case return with no effect.
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;

        }

    }
}
