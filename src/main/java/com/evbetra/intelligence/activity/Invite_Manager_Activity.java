/*
 * Shows the visitor-review screen as two tabs, to review and reviewed, each backed by a fixed
 * fragment inside a view pager. initEvent reads the room, community and person IDs from the intent
 * and then builds the pager and tabs. Each tab gets a custom view whose text turns black when the
 * tab is selected and middle gray when it is unselected. Selecting a tab also moves the pager to
 * that tab's page.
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
import com.evbetra.intelligence.fragment.Reviewed_OK_Fragment;
import com.evbetra.intelligence.fragment.To_Be_ReviewedFragment;

/**
 * 预约与审核
 */

public class Invite_Manager_Activity extends BaseActivity {

	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.vp_FindFragment_pager)
	ViewPager viewPager;
	@BindView(R.id.tab_FindFragment_title)
	TabLayout tabLayout;
	/**
	 * Index of the tab selected at start and drawn in black; 0 is the to-be-reviewed tab.
	 */
	private int itemWhat = 0;
	/**
	 * The adapter hands out these same two instances on every call, so page i is always
	 * fragments[i].
	 */
	private final Fragment[] fragments = new Fragment[]{new To_Be_ReviewedFragment(),// 待审核
			new Reviewed_OK_Fragment()//已审核
	};
	/**
	 * Titles line up by index with fragments, so both arrays must keep the same length and order.
	 */
	private final String[] titles = {"待审核", "已审核"};
	private String extPeopleId = null;
	private String commCode = null;
	private String extRoomId = null;

	@Override
	public void initEvent() {
		title_tv.setText("访客审核");
		// Read under the keys "extRoomId", "commoCode" and "extPeopleId".
		extRoomId = getIntent().getStringExtra("extRoomId");
		commCode = getIntent().getStringExtra("commoCode");
		extPeopleId = getIntent().getStringExtra("extPeopleId");
		initFragment();
	}

	private void initFragment() {

		// FragmentPagerAdapter asks getItem for a page's fragment, getCount for the number of
		// pages and getPageTitle for each tab's text.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){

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

		// setupWithViewPager creates one tab per adapter page, so it must come before getTabAt,
		// which would otherwise return null.
		tabLayout.setupWithViewPager(viewPager);
		// This selection happens before the listener below is attached, so ItemSelect does not run
		// for it; the loop colors the starting tab by hand instead.
		tabLayout.getTabAt(itemWhat).select();
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.top_tab_layout_item, null);
			LinearLayout layout = view.findViewById(R.id.item_view);
			TextView txt = view.findViewById(R.id.item_text);
			ImageView imageView = view.findViewById(R.id.item_img);
			txt.setText(titles[i]);
			// Only the starting tab is set to black here; the others keep the layout's default
			// text color until a tab event changes them.
			if (i == itemWhat) {
				txt.setTextColor(ContextCompat.getColor( this, R.color.black));
			}
			tabLayout.getTabAt(i).setCustomView(view);
		}


		// Switching tabs recolors both the old and the new tab's custom view and moves the pager
		// to the chosen page.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				ItemSelect(tab);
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
	 * Requires a tab that has a custom view containing item_text; tabs built in initFragment meet
	 * this.
	 */
	private void ItemSelect(TabLayout.Tab tab) {
		View view = tab.getCustomView();
		TextView txt = view.findViewById(R.id.item_text);
		ImageView imageView = view.findViewById(R.id.item_img);
		txt.setTextColor(ContextCompat.getColor(this, R.color.black));
		String str = txt.getText().toString();
	}

	private void ItemNoSelect(TabLayout.Tab tab) {
		View view = tab.getCustomView();
		TextView txt = view.findViewById(R.id.item_text);
		ImageView imageView = view.findViewById(R.id.item_img);
		txt.setTextColor(ContextCompat.getColor(this, R.color.middle_gray_1));
		String str = txt.getText().toString();
	}

	@OnClick(R.id.left_iv)
	public void onClick(View view){
		int id = view.getId();
		if (id == R.id.left_iv) {
			this.finish();
		}
	}

	@Override
	public int setView() {
		return R.layout.activity_invite_examine;
	}
}
