/*
 * Shows two fragment pages in a ViewPager linked to a TabLayout whose tabs use inflated custom
 * views. initEvent sets the title, copies room, community and person ids from SharePrefsUtil into
 * fields, then builds the pager. The fragments and titles arrays share index order, so page i
 * shows fragments[i] under titles[i]. Tab highlighting is kept by the selected and unselected
 * callbacks, which recolour the text and toggle the underline inside each tab's custom view;
 * left_iv finishes the activity.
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
import com.evbetra.intelligence.fragment.Advance_deposit_Fragment;
import com.evbetra.intelligence.fragment.Monthly_bill_Fragment;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.util.Objects;

public class Payment_Manager_Activity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tabLayout;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager viewPager;
    /**
     * Index of the tab highlighted at start; with 0, the first page and its tab are styled as
     * selected.
     */
    private int itemWhat = 0;
    /**
     * Created once with the activity and handed out by getItem, so its order must match titles.
     */
    private final Fragment[] fragments = new Fragment[]{new Monthly_bill_Fragment(), new Advance_deposit_Fragment()};
    private final String[] titles = {"月度账单", "预存管理费",};
    private String extPeopleId = null;
    private String commCode=null;
    private String extRoomId=null;
    @Override
    public int setView() {
        return R.layout.payment_manager_layout;
    }

    @Override
    public void initEvent() {
        title_tv.setText("物业缴费");
        extRoomId= SharePrefsUtil.getInstance().getextextRoomId();
        commCode=  SharePrefsUtil.getInstance().getCommoCode();
        extPeopleId=  SharePrefsUtil.getInstance().getextPeopleId();
        initFragment();
    }

    private void initFragment() {
        // Serves the fixed arrays: getCount is 2, and getItem and getPageTitle index by position.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so getTabAt
        // calls are only valid after this line.
        tabLayout.setupWithViewPager(viewPager);
        // This runs before the listener below is attached, so ItemSelect is not called for it; the
        // loop styles the start tab by hand instead.
        tabLayout.getTabAt(itemWhat).select();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets its own inflated view; tabs other than itemWhat keep the layout's
            // default text colour and line visibility.
            View view = LayoutInflater.from(this).inflate(R.layout.payment_tab_layout_item, null);
            LinearLayout item_view = view.findViewById(R.id.item_view);
            TextView item_text = view.findViewById(R.id.item_text);
            ImageView lines = view.findViewById(R.id.lines);
            item_text.setText(titles[i]);
            // With itemWhat 0, tab 0 is coloured ju_004 and shows its line, while tab 1 keeps the
            // defaults until it is selected.
            if (i == itemWhat) {
                item_text.setTextColor(ContextCompat.getColor(this, R.color.ju_004));
                lines.setVisibility(View.VISIBLE);
            }
            Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(view);
        }
        // Swipes also end up here, because setupWithViewPager makes pager changes select tabs.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ItemSelect(tab);
                // Keeps the pager in step when the user taps a tab.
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
     * Needs the custom view set in initFragment; without it, getCustomView returns null and
     * findViewById throws.
     */
    private void ItemSelect(TabLayout.Tab tab) {
        View b = tab.getCustomView();
        TextView item_text = b.findViewById(R.id.item_text);
        ImageView lines = b.findViewById(R.id.lines);
        item_text.setTextColor(ContextCompat.getColor(this, R.color.ju_004));
        String remind = item_text.getText().toString();
        lines.setVisibility(View.VISIBLE);

    }

    /**
     * INVISIBLE rather than GONE keeps the line's space, so the tab text does not shift between
     * states.
     */
    private void ItemNoSelect(TabLayout.Tab tab) {
        View b = tab.getCustomView();
        TextView item_text = b.findViewById(R.id.item_text);
        ImageView lines = b.findViewById(R.id.lines);
        item_text.setTextColor(ContextCompat.getColor(this, R.color.middle_gray_4));
        lines.setVisibility(View.INVISIBLE);
        String remind = item_text.getText().toString();


    }

    /**
     * Only left_iv is bound to this method, so every call closes the screen.
     */
    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }
}
