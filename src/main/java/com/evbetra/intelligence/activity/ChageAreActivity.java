/*
 * Shows a two-page tip carousel with a row of page dots and a close button, and keeps the user on
 * it until that button is pressed. initView builds the image list, the dots and the pager adapter,
 * then schedules a message that moves the pager to the second page after five seconds. Every page
 * change, whether from a swipe or from that message, goes through setCurPoint, which moves the
 * highlighted dot and shows the close button on the second page. Closing stores a shown flag and
 * sets result code 542 before finishing.
 */
package com.evbetra.intelligence.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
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

public class ChageAreActivity extends BaseActivity {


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
    /**
     * Index of the dot currently shown disabled. It starts at 0 to match the pager's first page.
     */
    private int currentPosition = 0;
    private final static int WHAT = 1001;
    //    调用handler对viewpager进行对应的处理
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
        // The dots are built before the adapter is set, so setCurPoint can index mImageViews from
        // the first page change.
        mImageViews = createPoint(imgepic.size());
        // The timed jump is scheduled only when at least one image exists. With the two entries
        // above, it always fires after 5000 ms.
        if (imgepic.size() >= 1) {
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

    @OnClick({R.id.close_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                // Stores 1 in preferences and sets result code 542 for whoever started this screen
                // for a result.
                SharePrefsUtil.getInstance().saveIsShowTip(1);
                setResult( 542);
                finish();
                break;
        }
    }

    @Override
    public int setView() {
        return R.layout.home_tip_activity;
    }

    //创建点
    private ImageView[] createPoint(int count) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // All dots share one LayoutParams with a 12 px right margin and a 30 px bottom margin.
        params.setMargins(0, 0, 12, 30);
        mImageViews = new ImageView[count];
//        只显示一个图片时，不显示点
        if (count == 1) {
            mLayoutPoint.setVisibility(View.GONE);
        }
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i] = new ImageView(this);
            mImageViews[i].setImageResource(R.drawable.guide_rounds);
            mImageViews[i].setEnabled(true);
            mImageViews[i].setLayoutParams(params);

            mLayoutPoint.addView(mImageViews[i]);
        }
        // Every dot starts enabled, and the one at currentPosition is then disabled, so the
        // disabled state marks the current page. For example, with two images, dot 0 is disabled
        // and dot 1 is enabled.
        mImageViews[currentPosition].setEnabled(false);
        return mImageViews;
    }

    //设置当前点
    private void setCurPoint(int position) {
        // Ignores negative positions and a reselection of the current page. Otherwise the old dot
        // is re-enabled and the new one disabled.
        if (position < 0 || position > mImageViews.length || currentPosition == position) {
            return;
        }
        mImageViews[currentPosition].setEnabled(true);
        mImageViews[position].setEnabled(false);
        currentPosition = position;
        // Reaching page 1, the second image, makes the close button visible. Nothing hides it
        // again when paging back.
        if (position == 1) {
            clseBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // super is never called, so no key event reaches the activity's usual key handling. Back
        // in particular does not finish the screen, which leaves the close button as the way out.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

}
