/*
 * Shows three fixed tabs of usage help, each backed by a ViewPager page. initEvent fills the tab
 * titles and sets the header text before initTableLayout, because the pager adapter is built from
 * that title list. The tabs are linked to the pager, so swiping and tapping stay in step, and the
 * back view finishes the activity.
 */
package com.evbetra.intelligence.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.ClassifyCommoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * app 功能说明
 */

public class DirectionsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @
            BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.left_iv)
    LinearLayout leftIv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tab_nav)
    TabLayout mTab_nav;
    @BindView(R.id.pager)
    ViewPager pager;
    private FragmentManager mfragmanger;
    /**
     * Must be filled before initTableLayout, because the adapter receives this list when it is
     * created.
     */
    private List<String> tilte = new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.activity_directions;
    }

    @Override
    public void initEvent() {
        tilte.add("授权途径");
        tilte.add("开门方式");
        tilte.add("物业功能");
        title_tv.setText("门禁、梯控使用功能");
        initTableLayout();
    }

    public void initTableLayout() {
        mfragmanger = getSupportFragmentManager();

        // MODE_FIXED gives all three tabs equal width with no scrolling.
        mTab_nav.setTabMode(TabLayout.MODE_FIXED);
        mTab_nav.setOnTabSelectedListener(this);
        ClassifyCommoAdapter adapter = new ClassifyCommoAdapter(mfragmanger, tilte);
        pager.setAdapter(adapter);
        // Links tabs and pager so a tab tap changes the page and a swipe moves the tab indicator;
        // the tab labels come from the adapter.
        mTab_nav.setupWithViewPager(pager);
        mTab_nav.setTabsFromPagerAdapter(adapter);
    }


    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base class's onCreate has run.
        ButterKnife.bind(this);
    }


    /**
     * The selection callbacks are empty; tab switching relies only on the pager link made in
     * initTableLayout.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
