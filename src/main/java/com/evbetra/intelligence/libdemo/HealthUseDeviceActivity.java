/*
 * Shows the health_use_device layout under a toolbar titled with the connect_conectdevice string.
 */
package com.evbetra.intelligence.libdemo;

import com.evbetra.intelligence.R;

public class HealthUseDeviceActivity extends HealthBaseActivity {
    @Override
    protected String getToolBarTitle() {
        return getResources().getString(R.string.connect_conectdevice);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_use_device;
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

    /**
     * Empty, because the layout needs no view setup in code.
     */
    @Override
    protected void initViews() {

    }
}
