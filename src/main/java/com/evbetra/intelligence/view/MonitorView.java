/*
 * A header view that turns a list of banner images into an auto-switching ViewPager with one
 * indicator dot per image. The constructor inflates the layout, binds the pager and dot strip, and
 * then loads the images and starts a background thread. Every 4000 ms that thread sends the next
 * page index to mHandler, which changes the page on the handler's thread. The page-change listener
 * then moves the highlighted dot. Attaching to a window restarts the switching thread and the
 * self-reposting runnable, and detaching stops both and drops pending switch messages.
 */
package com.evbetra.intelligence.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.adapter.ViewPagerAdapter;
import com.evbetra.intelligence.utils.OkhttpUtil;
import com.evbetra.intelligence.utils.SharePrefsUtil;

import java.util.ArrayList;

public class MonitorView extends LinearLayout implements OkhttpUtil.OnDownDataCompletedListener {

    MainActivity context;

    // 感觉多余 可能要删除
    private ArrayList<String> imgepic = new ArrayList<>();//广告集合

    private int flag = -1;//点击事件的标示;
    /**
     * Index of the dot that is currently disabled, which marks the shown page; setCurPoint keeps
     * it in step with the pager.
     */
    private int currentPosition = 0;//当前viewpager页面的下标

    /**
     * Message code for page-switch messages; handleMessage checks it, and onDetachedFromWindow
     * removes queued messages by it.
     */
    private final int WHAT = 1001;

    /**
     * 定义计数器，即：当前是第几个广告
     */
    private int count = 0;

    /**
     * 小点（ImageView）数组，根据广告数量来确定小点数量
     */
    private ImageView[] mImageViews = null;

    private Handler handler = new Handler();
    private Thread switchThread;
    /**
     * Each run reposts itself 3000 ms later and increments count, so it repeats until
     * removeCallbacks stops it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            try {
                handler.postDelayed(this, 3000);
                count++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so
     * setCurrentItem runs there and not on the switching thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == WHAT) {
                // The switching thread stores the index as a boxed Integer, and it is unboxed
                // here.
                int index = (int) msg.obj;
                mVpage.setCurrentItem(index);
            }
        }

        ;

    };

    ViewPager mVpage;

    LinearLayout mLayoutPoint;//小圆点布局

    /**
     * The cast requires a MainActivity; any other Context throws ClassCastException before init
     * runs.
     */
    public MonitorView(Context _context) {
        super(_context);
        context = (MainActivity) _context;
        init();
    }

    /**
     * 初始化事件
     */
    protected void initEvents() {
        // Passing 3 meets the size >= 1 check, so the switching thread starts during construction.
        getFirstList(3);
        // handler自带方法实现定时器
        handler.postDelayed(runnable, 0);
    }

    /**
     * 获取首页列表
     */
    public void getFirstList(final int size) {

        imgepic = new ArrayList<String>();

        imgepic = SharePrefsUtil.getInstance().getBanner();

        // When nothing is stored, three fixed resource URIs are used, so the dots, the adapter and
        // the modulo in SwitchPictureThread never get an empty list.
        if (imgepic == null || imgepic.size() == 0) {
            imgepic = new ArrayList<String>();
            imgepic.add("res://com.evbetra.intelligence/2131230832");
            imgepic.add("res://com.evbetra.intelligence/2131230833");
            imgepic.add("res://com.evbetra.intelligence/2131230834");
        }

        // The number of dots comes from the image count.
        mImageViews = createPoint(imgepic.size());

        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(context, imgepic);

        mVpage.setAdapter(vpAdapter);

        // The thread starts only for a positive size. Otherwise onAttachedToWindow also starts
        // none, because switchThread stays null.
        if (size >= 1) {
            switchThread = new Thread(new SwitchPictureThread());
            switchThread.start();
        }

        // Swipes and automatic switches both arrive here, so the dots follow the pager either way.
        mVpage.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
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
        // An out-of-range position or a reselection of the current page leaves the dots unchanged.
        if (position < 0 || position >= mImageViews.length || currentPosition == position) {
            return;
        }
        // Moving from page 0 to page 2 re-enables dot 0, disables dot 2 and sets currentPosition
        // to 2.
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
        // Margins are in pixels: 12 to the right of each dot and 30 below it.
        params.setMargins(0, 0, 12, 30);

        mImageViews = new ImageView[len];


        // With a single image, the whole dot strip is hidden, since there is nothing to switch
        // between.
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

        // currentPosition is 0 on first use, so the first dot starts out marking the first page.
        mImageViews[currentPosition].setEnabled(false);

        return mImageViews;
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate adds the layout's views to this view and returns this
        // view, so binding searches the whole header.
        LinearLayout ll_module_1 = (LinearLayout) layoutInflater.inflate(R.layout.monitor_headview, this, true);
        ButterKnife.bind(this, ll_module_1);

        // Binding must come first, because initEvents reaches getFirstList, which uses mVpage and
        // mLayoutPoint.
        initEvents();
    }


    @Override
    public void onFailure(String url, String error_msg) {

    }

    @Override
    public void onResponse(String url, String result) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the runnable first keeps repeated attaches from queuing more than one copy.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 0);
        // The thread started during construction is interrupted here and replaced, so the cycle
        // restarts at index 0 on each attach.
        if (switchThread != null) {
            switchThread.interrupt();
            switchThread = new Thread(new SwitchPictureThread());
            switchThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(runnable);
        if (switchThread != null) {
            switchThread.interrupt();
        }
        // Dropping queued switch messages stops setCurrentItem from running after detach.
        mHandler.removeMessages(WHAT);
        super.onDetachedFromWindow();
    }

    class SwitchPictureThread implements Runnable {
        @Override
        public void run() {
            int i = 0;
            while (!Thread.currentThread().isInterrupted()) {
                // The index cycles through the images at one message every 4000 ms. An interrupt
                // ends the loop.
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
