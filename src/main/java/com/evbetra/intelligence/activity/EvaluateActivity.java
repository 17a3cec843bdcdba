/*
 * Shows the service-evaluation screen: a tab strip over a ViewPager with two fragments (pending
 * and finished evaluations), plus a radio group that announces the chosen work-order type.
 * initFragment links tabs and pager and gives each tab a custom view whose text color and
 * underline ItemSelect and ItemNoSelect toggle. Checking a radio button posts an EventOrderType on
 * the default EventBus for any registered subscriber to pick up.
 */
package com.evbetra.intelligence.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.event.EventOrderType;
import com.evbetra.intelligence.fragment.EvaluateDoneFragment;
import com.evbetra.intelligence.fragment.EvaluateUndoneFragment;
import com.evbetra.intelligence.tools.KLog;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：服务评价
 */
public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tab_title)
    TabLayout tabLayout;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager viewPager;
    /**
     * Index of the tab selected and highlighted at start; it stays 0, the pending tab.
     */
    private int itemWhat = 0;
    /**
     * Both fragments are created once with the activity and the pager adapter returns these same
     * instances; titles must keep the same length and order.
     */
    private final Fragment[] fragments = {
            new EvaluateUndoneFragment(),
            new EvaluateDoneFragment()
    };
    private final String[] titles = {"待评价", "已评价"};

    @Override
    public int setView() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initEvent() {
        title_tv.setText("服务评价");
        initFragment();
        initRadioGroup();

    }

    private void initRadioGroup() {
        rg_type.setOnCheckedChangeListener((radioGroup, i) -> {
            // Any checked id other than the two matched ones falls back to type 2; for example
            // checking cb_suggest posts EventOrderType(4).
            int type = 2;
            switch (i) {
                case R.id.cb_complaint:
                    type = 3;
                    break;
                case R.id.cb_suggest:
                    type = 4;
                    break;
            }
            KLog.e("当前工单类型：" + type);
            EventBus.getDefault().post(new EventOrderType(type));
        });
    }

    private void initFragment() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;

            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager builds one tab per page from getPageTitle, so the loop below sees two
        // tabs.
        tabLayout.setupWithViewPager(viewPager);
        // Selection happens before the listener is attached, so ItemSelect never runs on a tab
        // that has no custom view yet.
        tabLayout.getTabAt(itemWhat).select();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.payment_tab_layout_item, null);
            LinearLayout item_view = view.findViewById(R.id.item_view);
            TextView item_text = view.findViewById(R.id.item_text);
            ImageView lines = view.findViewById(R.id.lines);
            item_text.setText(titles[i]);


            // Only the start tab gets the highlight color and visible line; the other keeps the
            // layout defaults until a tab change runs ItemNoSelect or ItemSelect.
            if (i == itemWhat) {
                item_text.setTextColor(ContextCompat.getColor(this, R.color.ju_004));
                lines.setVisibility(View.VISIBLE);
            }
            Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(view);
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ItemSelect(tab);
                // The pager is moved explicitly so the visible page follows the tab just tapped.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ItemNoSelect(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Needs a custom view containing item_text and lines, which initFragment sets on every tab.
     */
    private void ItemSelect(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        TextView item_text = customView.findViewById(R.id.item_text);
        ImageView lines = customView.findViewById(R.id.lines);
        item_text.setTextColor(ContextCompat.getColor(this, R.color.ju_004));
        lines.setVisibility(View.VISIBLE);

    }

    private void ItemNoSelect(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        TextView item_text = customView.findViewById(R.id.item_text);
        ImageView lines = customView.findViewById(R.id.lines);
        item_text.setTextColor(ContextCompat.getColor(this, R.color.middle_gray_4));
        lines.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.left_iv)
    public void onClick(View view) {
        if (view.getId() == R.id.left_iv) {
            finish();
        }
    }
}
