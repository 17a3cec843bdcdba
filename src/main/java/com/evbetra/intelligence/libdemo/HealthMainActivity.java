package com.evbetra.intelligence.libdemo;

import com.evbetra.intelligence.R;

/**
 * Entry screen of the health-device module, opened afresh by the settings screen after a language
 * change. Its device and measuring parts are not in the sources, so it shows only its title bar.
 */
public class HealthMainActivity extends HealthBaseActivity {

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.health_main);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_main;
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initViews() {

    }
}
