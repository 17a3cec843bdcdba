/*
 * Shows a paging image banner with a row of dots and turns the page every four seconds.
 * Construction loads the image URIs, inflates and binds the layout, builds the dots and adapter,
 * and starts a background SwitchPictureThread. That thread posts page indexes to mHandler, which
 * sets the ViewPager item; page changes update the dots through setCurPoint. Detaching stops the
 * thread and drops pending page messages.
 */
package com.evbetra.intelligence.custom_view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.ViewPagerAdapter;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.util.ArrayList;

/**
 * 自动轮播Banner view
 */
public class BannerView extends FrameLayout {
    private Context context;
    private final static int WHAT = 1001;
    private ArrayList<String> imgepic = null;
    private Handler handler = new Handler();
    private int currentPosition = 0;
    private int count = 0;
    private ImageView[] mImageViews = null;
    private SwitchPictureThread switchThread;
    @BindView(R.id.llayout)
    LinearLayout mLayoutPoint;
    @BindView(R.id.vp_ad)
    ViewPager mVpage;
    @BindView(R.id.bottom_title)
    TextView titleView;

    //自动滑动的核心的所在
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BannerView.WHAT) {
                int position = (int) msg.obj;
                mVpage.setCurrentItem(position);
            }
        }
    };


    public BannerView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first start happens during construction, so on the first attach threadPicture is
        // already set and nothing starts. After a detach it is null, and the loop restarts from
        // page 0.
        if (switchThread != null && switchThread.threadPicture == null) {
            switchThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (switchThread != null) {
            switchThread.stop();
        }
        // Drops page messages still queued, so no page switch happens after detach.
        mHandler.removeMessages(WHAT);
    }


    protected void initEvents() {
        KLog.d("V"+imgepic.toString());
        getFirstList(imgepic.size());
    }


    /**
     * 设置标题可见性
     * @param isShow 是否显示
     */
    public void setTitleVisible(boolean isShow) {
        if(isShow) {
            titleView.setVisibility(VISIBLE);
        }else{
            titleView.setVisibility(GONE);
        }

    }

    private void init() {
        imgepic = new ArrayList<>();
        imgepic=SharePrefsUtil.getInstance().getBanner();
        // An empty stored list is replaced by three built-in entries, so the banner does not start
        // with zero images.
        if (imgepic.size()==0){
            imgepic.add("res://com.evbetra.intelligence/2131623950");
            imgepic.add("res://com.evbetra.intelligence/2131623951");
            imgepic.add("res://com.evbetra.intelligence/2131623952");
        }

        View view = LayoutInflater.from(context).inflate(R.layout.top_banner, this, true);
        ButterKnife.bind(this, view);
        initEvents();
    }


    public void getFirstList(int size) {
        mImageViews = createPoint(size);
        mVpage.setAdapter(new ViewPagerAdapter(context, imgepic));
        // The switch thread starts only when there is at least one image, which also keeps run
        // from taking a modulo of zero.
        if (size >= 1) {
            switchThread = new SwitchPictureThread();
            switchThread.start();
        }
        mVpage.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                super.onPageSelected(arg0);
                setCurPoint(arg0);
            }
        });
    }


    /**
     * image滚动小点跟随
     * 在此方法体内完成小点的随滑动改变的选项切换
     * @param index 当前页位置
     */
    private void setCurPoint(int index) {
        if (index < 0 || index > mImageViews.length || currentPosition == index) {  //值判定一下
            return;
        }
        // The disabled dot marks the current page: the old dot is re-enabled and the new one
        // disabled.
        mImageViews[currentPosition].setEnabled(true);
        mImageViews[index].setEnabled(false);
        currentPosition = index;
    }


    /**
     * 为View滚动更新小点的创建
     * @param size 小点的个数
     * @return ImageView[]  返回创建好的小点数组
     */
    private ImageView[] createPoint(int size) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One LayoutParams instance is shared by all dots, giving a 12 px right margin and a 30 px
        // bottom margin.
        params.setMargins(0, 0, 12, 30);
        mImageViews = new ImageView[size];
        if(size==1){
            mLayoutPoint.setVisibility(GONE);
        }
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i] = new ImageView(context);
            mImageViews[i].setImageResource(R.drawable.guide_rounds);
            mImageViews[i].setEnabled(true);
            mImageViews[i].setLayoutParams(params);
            mLayoutPoint.addView(mImageViews[i]);
        }
        // currentPosition starts at 0, so the first dot is marked as current.
        mImageViews[currentPosition].setEnabled(false);
        return mImageViews;
    }

    class SwitchPictureThread implements Runnable {
        /**
         * Volatile so a stop from another thread is seen by the loop, which runs only while this
         * field still names its own thread.
         */
        private volatile Thread threadPicture;

        public void start() {
            threadPicture = new Thread(this);
            threadPicture.start();
        }

        public void stop() {
            Thread t = threadPicture;
            threadPicture = null;
            if (t != null) {
                // The interrupt wakes the sleep early; the loop then sees that threadPicture has
                // changed and exits.
                t.interrupt();
            }
        }


        public void run() {
            int i = 0;
            int size = imgepic.size();
            while (threadPicture == Thread.currentThread()) {
                // Wraps the index: with 3 images the pages posted are 0, 1, 2, 0 and so on, one
                // every 4000 ms.
                i = i % size;
                Message msg = new Message();
                msg.what = BannerView.WHAT;
                msg.obj = i;
                mHandler.sendMessage(msg);
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
    }
}
