/*
 * Runs an auto-scrolling banner. getFirstList loads the stored banner list, or three fixed
 * resource entries when that list is empty, and gives it to the ViewPager. It then builds the dot
 * row and starts a background loop. The loop posts one page index to mHandler every 4000 ms,
 * mHandler calls setCurrentItem, and the page listener moves the disabled dot. On detach the loop
 * is interrupted and queued page messages are dropped; on reattach the loop starts again.
 */
package com.evbetra.intelligence.custom_view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.ViewPagerAdapter;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.util.ArrayList;

/**
 * Header of MonitorActivity's device list: a ViewPager of ad images with a row of dot
 * indicators, switching page every 4 s.
 */
public class MonitorView extends LinearLayout {

    private Context context;

    private ArrayList<String> imgepic = new ArrayList<>();//广告集合

    private int currentPosition = 0;//当前viewpager页面的下标

    private Thread mSwitchThread;

    private final int WHAT = 1001;

    /**
     * 小点（ImageView）数组，根据广告数量来确定小点数量
     */
    private ImageView[] mImageViews = null;

    /**
     * Created on the thread that builds the view. SwitchPictureThread sends page changes here so
     * that setCurrentItem runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT) {
                // obj holds the index that SwitchPictureThread boxed as an Integer.
                int index = (int) msg.obj;
                mVpage.setCurrentItem(index);
            }
        }
    };

    ViewPager mVpage;

    LinearLayout mLayoutPoint;//小圆点布局

    public MonitorView(Context _context) {
        super(_context);
        context = _context;
        init();
    }

    /**
     * 初始化事件
     */
    protected void initEvents() {
        getFirstList(3);
    }

    /**
     * 获取首页列表
     */
    public void getFirstList(final int size) {
        // A null or empty result falls back to the fixed list below, so imgepic always has entries
        // and the loop's modulo never divides by zero.
        imgepic = SharePrefsUtil.getInstance().getBanner();

        if (imgepic == null || imgepic.size() == 0) {
            imgepic = new ArrayList<String>();
            imgepic.add("res://com.evbetra.intelligence/2131230832");
            imgepic.add("res://com.evbetra.intelligence/2131230833");
            imgepic.add("res://com.evbetra.intelligence/2131230834");
        }

        // The number of dots comes from size, which initEvents sets to 3, and does not depend on
        // how many images the list holds.
        mImageViews = createPoint(size);

        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(context, imgepic);

        mVpage.setAdapter(vpAdapter);

        // This runs during construction, before the view is attached, so onAttachedToWindow finds
        // mSwitchThread already set and does not start a second loop.
        if (size >= 1) {
            mSwitchThread = new Thread(new SwitchPictureThread());
            mSwitchThread.start();
        }

        mVpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurPoint(position);
            }
        });
    }

    /**
     * 当前点设置
     *
     * @param position 位置
     */
    private void setCurPoint(int position) {
        // Positions with no dot and the page already marked are ignored. Example: moving from 0 to
        // 2 enables dot 0 again and disables dot 2.
        if (position < 0 || position >= mImageViews.length || currentPosition == position) {
            return;
        }
        mImageViews[currentPosition].setEnabled(true);
        mImageViews[position].setEnabled(false);

        currentPosition = position;
    }

    /**
     * 创建广告栏小圆点
     */
    private ImageView[] createPoint(int len) {
        //params 用于设置小圆点的外边距
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 12, 30);

        mImageViews = new ImageView[len];

        // With a single dot the whole dot row is hidden.
        if (len == 1) {
            mLayoutPoint.setVisibility(View.GONE);
        }
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i] = new ImageView(context);
            mImageViews[i].setImageResource(R.drawable.guide_rounds);
            mImageViews[i].setEnabled(true);
            mImageViews[i].setLayoutParams(params);
            mLayoutPoint.addView(mImageViews[i]);
        }

        // The dot at currentPosition, 0 on the first build, starts disabled to mark the shown
        // page; len must be greater than currentPosition.
        mImageViews[currentPosition].setEnabled(false);

        return mImageViews;
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.monitor_headview, this, true);
        mVpage = findViewById(R.id.vp_ad);
        mLayoutPoint = findViewById(R.id.llayout);

        initEvents();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after a detach has cleared mSwitchThread, but only once the dots have
        // been built.
        if (mSwitchThread == null && mImageViews != null && mImageViews.length >= 1) {
            mSwitchThread = new Thread(new SwitchPictureThread());
            mSwitchThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSwitchThread != null) {
            mSwitchThread.interrupt();
            mSwitchThread = null;
        }
        // Drops page messages already queued, so setCurrentItem does not run after the view has
        // left the window.
        mHandler.removeMessages(WHAT);
    }

    class SwitchPictureThread implements Runnable {
        @Override
        public void run() {
            int i = 0;
            while (!Thread.currentThread().isInterrupted()) {
                // The index cycles through the banner images at one message every 4000 ms.
                i = i % imgepic.size();
                Message message = new Message();
                message.what = WHAT;
                message.obj = i;
                mHandler.sendMessage(message);

                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                i++;
            }
        }
    }
}
