/*
 * Displays a static screen from the sq_action_activity layout: initEvent sets the title text, and
 * tapping left_iv finishes the activity.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;

/**
 * 社区活动
 */

public class SQActionActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Here left_iv is a LinearLayout; it is bound as a field and is also the only click target.
     */
    @BindView(R.id.left_iv)
    LinearLayout left_iv;

    @Override
    public int setView() {
        return R.layout.sq_action_activity;

    }

    @Override
    public void initEvent() {
        title_tv.setText("社区活动");
    }

    @OnClick({R.id.left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }
}
