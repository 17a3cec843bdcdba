/*
 * Shows the health_use_glu layout under a toolbar titled with the measure_glu string.
 */
package com.evbetra.intelligence.libdemo;

import com.evbetra.intelligence.R;

public class HealthUseGluActivity extends HealthBaseActivity {
    @Override
    protected String getToolBarTitle() {
        return getResources().getString(R.string.measure_glu);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_use_glu;
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

    /**
     * Empty, because the layout needs no setup in code.
     */
    @Override
    protected void initViews() {

    }
}
