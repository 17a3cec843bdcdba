/*
 * Shows recharge-history tabs, one per entry in the MeterBean.DataBean list passed in the
 * launching intent under "data". initEvent sets the fixed title, reads the list and then builds
 * the pager. Each page is a CZ_History_Fragment whose type number comes from the entry's name, and
 * each tab is titled with that same name.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.entity.MeterBean;
import com.evbetra.intelligence.fragment.CZ_History_Fragment;
import com.evbetra.intelligence.tools.KLog;

import java.util.ArrayList;

public class CZHistoryActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tab_layout)
    TabLayout tableLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    private ArrayList<MeterBean.DataBean> dataBeanList;

    @Override
    public void initEvent() {
        title_tv.setText("充值记录");
        // Precondition: the caller must put a non-null list under "data", because initTabList
        // dereferences it at once. An empty list gives a pager with no pages and no tabs.
        dataBeanList = getIntent().getParcelableArrayListExtra("data");
        initTabList();
    }

    private void initTabList() {
        KLog.d(dataBeanList.toString());
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        tableLayout.setOnTabSelectedListener(this);
        // The tabs are linked before the adapter is set. They still fill, because the linked
        // TabLayout rebuilds its tabs from getPageTitle when the pager's adapter changes.
        tableLayout.setupWithViewPager(view_pager);
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for positions whose fragment the fragment
                // manager does not already hold, so each page's type is worked out once.
                String name = dataBeanList.get(position).getName();
                // 1 = water (default), 2 = electricity, 3 = gas
                int type = 1;
                // The checks run in this order, so a name holding both the electricity and the gas
                // character gets 2. A name holding none of the three characters stays at 1.
                if (name.contains("电")) {
                    type = 2;
                } else if (name.contains("气")) {
                    type = 3;
                } else if (name.contains("水")) {
                    type = 1;
                }
                return CZ_History_Fragment.newInstance(type);
            }

            @Override
            public int getCount() {
                return dataBeanList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return dataBeanList.get(position).getName();
            }
        };
        view_pager.setAdapter(pagerAdapter);
        tableLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    /**
     * Only left_iv has a case here, and it closes the screen.
     */
    @OnClick({R.id.img_no, R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    public int setView() {
        return R.layout.cz_history_activity;
    }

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
