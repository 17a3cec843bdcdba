/*
 * SuggestsActivity sets the title and the "添加" action, reads the starting tab, and builds the
 * pager over two fixed fragments. It links the tabs to the pager, then gives each tab a custom
 * view. The starting tab is styled by hand, because it is selected before the selection listener
 * exists. After that the listener keeps the tab styles and the pager page in step.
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
import com.evbetra.intelligence.fragment.SuggestDoneFragment;
import com.evbetra.intelligence.fragment.SuggestUndoneFragment;

import java.util.Objects;

/**
 * 小区建议: the suggestion orders in 未处理 / 已处理 tabs, like ComplaintsActivity. Extra "two" picks
 * the first tab; "添加" opens SuggestAddActivity.
 */
public class SuggestsActivity extends BaseActivity {
    @BindView(R.id.tab_title)
    TabLayout tabLayout;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager viewPager;

    /**
     * Index of the tab shown first, from extra "two" (default 0). It must be 0 or 1, because
     * getTabAt returns null for any other index.
     */
    private int itemWhat = 0;
    private final String[] titles = new String[]{"未处理", "已处理"};
    /**
     * These instances are made once with the activity, and the adapter hands back the same ones.
     * Index i of titles and of fragments must describe the same tab.
     */
    private final Fragment[] fragments = new Fragment[]{new SuggestUndoneFragment(), new SuggestDoneFragment()};

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tv_record;


    @Override
    public int setView() {
        return R.layout.activity_suggests_tabs;
    }

    @Override
    public void initEvent() {
        title_tv.setText("小区建议");

        tv_record.setTextColor(getResources().getColor(R.color.cornflowerblue));
        tv_record.setText("添加");
        // This is read before initFragment, which uses it to select and style the starting tab.
        itemWhat = getIntent().getIntExtra("two", 0);

        initFragment();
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

        tabLayout.setupWithViewPager(viewPager);

        // The listener that setupWithViewPager installs moves the pager to this tab as well.
        // ItemSelect is not set yet, so the loop below styles this tab itself.
        tabLayout.getTabAt(itemWhat).select();

        //循环处理TabLayout的每一个TAB的标签样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //加载我们自定义的TAB布局
            View view = LayoutInflater.from(SuggestsActivity.this).inflate(R.layout.payment_tab_layout_item, null);
            LinearLayout itemViewLayout = view.findViewById(R.id.item_view);
            TextView itemText = view.findViewById(R.id.item_text);
            ImageView lines = view.findViewById(R.id.lines);
            //给文字TextView赋值
            itemText.setText(titles[i]);

            // Only the starting tab gets the highlight colour and the visible line. The other tabs
            // keep the layout's own look until ItemNoSelect first runs on them.
            if (i == itemWhat) {
                itemText.setTextColor(ContextCompat.getColor(this, R.color.ju_004));
                lines.setVisibility(View.VISIBLE);
            }

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Never null here, since i stays below getTabCount.
            Objects.requireNonNull(tab).setCustomView(view);
        }


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ItemSelect(tab);
                // For example, tapping 已处理 (position 1) shows SuggestDoneFragment.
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
     * This depends on the custom view set in initFragment's loop; without it getCustomView would
     * be null.
     */
    private void ItemSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView itemText = view.findViewById(R.id.item_text);
        ImageView lines = view.findViewById(R.id.lines);
        itemText.setTextColor(ContextCompat.getColor(this, R.color.ju_004));
        lines.setVisibility(View.VISIBLE);
    }

    private void ItemNoSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView itemText = view.findViewById(R.id.item_text);
        ImageView lines = view.findViewById(R.id.lines);

        itemText.setTextColor(ContextCompat.getColor(this, R.color.middle_gray_4));
        lines.setVisibility(View.INVISIBLE);
    }

    /**
     * One handler serves both ids: the back icon closes the screen, and "添加" opens the add form.
     */
    @OnClick({R.id.left_iv,R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_record:
                startActivity(SuggestAddActivity.class,false);
                break;

        }

    }

}
