/*
 * Menu screen for the community card features. Back finishes it, and the ladder and digital
 * control rows open LadderActivity and DigtalActivity.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.utils_cs.Utils;

/**
 * 一卡通
 */
public class CommunityActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_iv)
    LinearLayout left_iv;

    @Override
    public void initEvent() {
        title_tv.setText("社区一卡通");
    }

    /**
     * Each listed id is routed to this one method, which branches on the clicked view's id.
     */
    @OnClick({R.id.left_iv, R.id.rtl_digtal_control, R.id.rtl_ladder_control})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.rtl_parking_lot:
                Utils.showToast(this, "敬请期待");
                break;
            case R.id.rtl_ladder_control:
                startActivity(LadderActivity.class,false);
                break;
            case R.id.rtl_digtal_control:
                startActivity(DigtalActivity.class,false);
                break;
            default:
                break;
        }
    }


    @Override
    public int setView() {
        return R.layout.activity_community;
    }
}
