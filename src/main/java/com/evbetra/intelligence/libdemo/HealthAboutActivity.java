/*
 * Shows a static about page: two TextViews are filled from string resources under the toolbar set
 * up by the base class.
 */
package com.evbetra.intelligence.libdemo;

import android.widget.TextView;

import com.evbetra.intelligence.R;

public class HealthAboutActivity extends HealthBaseActivity {


    @Override
    protected String getToolBarTitle() {
        return getString(R.string.about_us);
    }

    @Override
    protected void initViews() {
        // These IDs must exist in health_about_activity, which the base class sets as the content
        // view before calling initViews.
        TextView textView1 = (TextView) findViewById(R.id.tv_detail);
        TextView textView2 = (TextView) findViewById(R.id.tv_commpany_addresss);

        textView1.setText(R.string.gywm_string);
        textView2.setText(R.string.gsgw_string);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_about_activity;
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }


}
