/*
 * Shows an instructions menu whose six rows each open a separate help screen. initViews finds the
 * rows and registers the activity as their shared click listener. onClick picks the screen to open
 * from the clicked view's id.
 */
package com.evbetra.intelligence.libdemo;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evbetra.intelligence.R;

/**
 * 使用方法、操作说明 界面
 */

public class UseDirectionsActivity extends HealthBaseActivity implements View.OnClickListener {

    /**
     * Each row is kept only to attach the shared click listener in initViews.
     */
    private RelativeLayout rlDevice, rlBpm, rlEcg, rlTmp, rlGlu, rlSpo;

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.instructions);
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_use_activity ;
    }

    @Override
    protected void initViews() {
        rlDevice = findViewById(R.id.rlDevice);
        // Every row uses this activity as its listener, so onClick must tell the rows apart by
        // view id.
        rlDevice.setOnClickListener(this);
        rlBpm = (RelativeLayout) findViewById(R.id.rlBpm);
        rlBpm.setOnClickListener(this);
        rlSpo = (RelativeLayout) findViewById(R.id.rlSpo);
        rlSpo.setOnClickListener(this);
        rlTmp = (RelativeLayout) findViewById(R.id.rlTmp);
        rlTmp.setOnClickListener(this);
        rlGlu = (RelativeLayout) findViewById(R.id.rlGlu);
        rlGlu.setOnClickListener(this);
        rlEcg = (RelativeLayout) findViewById(R.id.rlEcg);
        rlEcg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case opens one help screen; the ids match the rows registered in initViews.
        switch (view.getId()) {
            case R.id.rlDevice:
                startActivity(new Intent(this, HealthUseDeviceActivity.class));
                break;
            case R.id.rlEcg:
                startActivity(new Intent(this, HealthUseEcgActivity.class));
                break;
            case R.id.rlBpm:
                startActivity(new Intent(this, HealthUseBpmActivity.class));
                break;
            case R.id.rlTmp:
                startActivity(new Intent(this, HealthUseTmpActivity.class));
                break;
            case R.id.rlGlu:
                startActivity(new Intent(this, HealthUseGluActivity.class));
                break;
            case R.id.rlSpo:
                startActivity(new Intent(this, HealthUseSpoActivity.class));
                break;
            // Any other view id opens nothing.
            default:
                break;
        }
    }
}
