/*
 * Shows the property repair screen as two tabs, unprocessed and processed, and each tab is backed
 * by a fixed fragment in a ViewPager. initEvent sets the title bar, reads the start tab from the
 * intent and builds the pager and tabs. Each tab gets a custom view, and the selection listener
 * switches that view's text colour and underline. The back view closes the screen, and the
 * tv_record view, relabelled as an add button, opens RepairsAddActivity.
 */
package com.evbetra.intelligence.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.fragment.RepairsDoneFragment;
import com.evbetra.intelligence.fragment.RepairsUndoneFragment;

import java.util.Objects;

/**
 * 维修记录
 */
public class RepairsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tv_record;


    @BindView(R.id.tab_title)
    TabLayout tabLayout;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager viewPager;

    /**
     * Index of the tab to open on, taken from the intent extra "two". It must be 0 or 1, because
     * getTabAt returns null for any other index.
     */
    private int itemWhat = 0;


    /**
     * Created once with the activity and handed out by position, so page 0 is the undone list and
     * page 1 is the done list, matching titles.
     */
    private final Fragment[] fragments = new Fragment[]{
            new RepairsUndoneFragment(),
            new RepairsDoneFragment()
    };
    private final String[] titles = new String[]{"未处理", "已处理"};


    @Override
    public int setView() {
        return R.layout.activity_repairs;
    }

    @Override
    public void initEvent() {

        title_tv.setText("物业报修");
        tv_record.setTextColor(getResources().getColor(R.color.cornflowerblue));
        tv_record.setText("添加");
        itemWhat = getIntent().getIntExtra("two",0);
        initFragment();

    }

    private void initFragment() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int pos) {
                return fragments[pos];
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
        tabLayout.setupWithViewPager(viewPager);
        // The start tab is selected before the listener below is set, so onTabSelected does not
        // run for it; that is why the loop styles it by hand.
        tabLayout.getTabAt(itemWhat).select();


        // Replaces each tab's content with an inflated item that shows its title. Only the start
        // tab gets the highlight colour and the visible underline here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.payment_tab_layout_item, null);
            LinearLayout item_view = view.findViewById(R.id.item_view);
            TextView item_text = view.findViewById(R.id.item_text);
            ImageView lines = view.findViewById(R.id.lines);
            item_text.setText(titles[i]);
            if (i == itemWhat){
                item_text.setTextColor(ContextCompat.getColor(this,R.color.ju_004));
                lines.setVisibility(View.VISIBLE);
            }



            Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(view);

        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ItemSelect(tab);
                // Besides styling the tab, this moves the pager, so tapping a tab always shows its
                // page.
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
     * Relies on the custom view set in initFragment; a tab without one would make getCustomView
     * return null here.
     */
    private void ItemSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView item_text = view.findViewById(R.id.item_text);
        ImageView lines = view.findViewById(R.id.lines);
        item_text.setTextColor(ContextCompat.getColor(this,R.color.ju_004));
        lines.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses ItemSelect: the text turns grey and the underline is hidden but still takes up
     * space.
     */
    private void ItemNoSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView item_text = view.findViewById(R.id.item_text);
        ImageView lines = view.findViewById(R.id.lines);
        item_text.setTextColor(ContextCompat.getColor(this,R.color.middle_gray_4));
        lines.setVisibility(View.INVISIBLE);
    }


    /**
     * Both views reach this method through the debounced listeners in RepairsActivity_ViewBinding.
     */
    @OnClick({R.id.left_iv, R.id.tv_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_record:
                startActivity(RepairsAddActivity.class, false);
                break;


        }
    }
}
