/*
 * Shows a two-page image pager as a tip screen that can only be closed from its second page.
 * initEvent builds the indicator dots, schedules a jump to the second page after 5 seconds and
 * attaches the pager adapter. The page listener moves the lit dot and reveals the close button on
 * page 1. Closing stores a shown-tip flag, sets result 542 and finishes; every key event is
 * consumed here, so the back key does not close the screen.
 */
package com.evbetra.intelligence.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.ViewPagerAdapter;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.util.ArrayList;

public class HomeShowTipActivity extends BaseActivity {
	/**
	 * Message code the handler checks before it moves the pager.
	 */
	private final static int WHAT=1001;
	@BindView(R.id.vp_ad)
	ViewPager mVpage;
	@BindView(R.id.close_btn)
	ImageView clseBtn;
	@BindView(R.id.llayout)
	LinearLayout mLayoutPoint;
	@BindView(R.id.layout_b)
	RelativeLayout layoutB;
	private ArrayList<String> imgepic = null;
	private ImageView[] mImageViews = null;
	private int currentPosition = 0;// 当前默认显示第一页
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs it, here the thread
	 * that creates the activity, so handleMessage can touch the pager directly.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == WHAT) {
				mVpage.setCurrentItem(1);
			}
		}
	};
	
	@Override
	public void initEvent() {
		initView();
	}

	private void initView() {
		imgepic = new ArrayList<>();
		imgepic.add("res://com.evbetra.intelligence/2131624219");
		imgepic.add("res://com.evbetra.intelligence/2131624008");
		// The dots must exist before the adapter and listener are attached, because onPageSelected
		// indexes mImageViews.
		mImageViews = createPoint(imgepic.size());
		if (imgepic.size() >= 1) {
			// With two images this always fires, and 5000 ms later the pager moves to index 1,
			// which in turn shows the close button through setCurPoint.
			mHandler.sendEmptyMessageDelayed(WHAT, 5000);
		}
		mVpage.setAdapter(new ViewPagerAdapter(this, imgepic));
		mVpage.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int i) {
				super.onPageSelected(i);
				setCurPoint(i);
			}
		});
	}

	@OnClick(R.id.close_btn)
	public void onClick(View v) {
		if (v.getId() == R.id.close_btn) {
			// Value 1 is saved through SharePrefsUtil and result code 542 is returned to the
			// caller before finishing.
			SharePrefsUtil.getInstance().saveIsShowTip(1);
			 setResult(542);
			finish();
		}
	}


	private ImageView[] createPoint(int count) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Right margin 12 spaces the dots apart, and bottom margin 30 lifts them off the bottom
		// edge.
		params.setMargins(0, 0, 12, 30);
		mImageViews = new ImageView[count];
		// A single dot carries no position information, so the whole indicator row is hidden.
		if (count == 1)
			mLayoutPoint.setVisibility(View.GONE);
		for (int i = 0; i < mImageViews.length; i++) {
			mImageViews[i] = new ImageView(this);
			mImageViews[i].setImageResource(R.drawable.guide_rounds);
			// An enabled dot is the unlit state here; only the current page's dot is disabled.
			mImageViews[i].setEnabled(true);
			mImageViews[i].setLayoutParams(params);
			mLayoutPoint.addView(mImageViews[i]);
		}
		// 默认点亮第一个点
		mImageViews[currentPosition].setEnabled(false);
		return mImageViews;
	}

	private void setCurPoint(int pos) {
		// Negative positions and reselecting the current page change nothing.
		if (pos < 0 || pos > mImageViews.length || pos == currentPosition)
			return;
		mImageViews[currentPosition].setEnabled(true);
		mImageViews[pos].setEnabled(false);
		currentPosition = pos;
		// Once page 1 is reached the close button stays visible, because nothing hides it again.
		if (currentPosition == 1)
			clseBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Neither branch calls super, so no key reaches the activity's default handling: back is
		// reported as unhandled and every other key as handled.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}


	@Override
	public int setView() {
		return R.layout.home_tip_activity;
	}


}
