/*
 * Builds the home screen header shown by MainActivity. It inflates a layout into itself and binds
 * its views, then fills a banner ViewPager with image URIs from preferences, or three bundled
 * images when none are saved. A background thread sends the next page index to mHandler every four
 * seconds, and each page change moves the selected dot. Two fixed grids of shortcut buttons pass
 * their clicks to the listeners given to the constructor. A password panel shows a code made from
 * the room id, with a countdown that runs to the end of the next full minute and then swaps back
 * to the notice panel.
 */
package com.evbetra.intelligence.custom_view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.codes.nane.NaneCode;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.EstateManagementActivity;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.activity.OpenDoorTipActivity;
import com.evbetra.intelligence.activity.PublicInfoActivity;
import com.evbetra.intelligence.activity.SQActionActivity;
import com.evbetra.intelligence.adapter.HomeBottomAdapter;
import com.evbetra.intelligence.adapter.HomeTopBtnAdapter;
import com.evbetra.intelligence.adapter.ViewPagerAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BtnAndImgC;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registered as the OkhttpUtil listener in getDefaultRoom, so request results come back to
 * onResponse and onFailure.
 */
public class KeyHomeView extends LinearLayout implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.vp_ad)
    ViewPager mVpage;
    @BindView(R.id.llayout)
    LinearLayout mLayoutPoint;
    @BindView(R.id.autoTextView)
    TextView autoTextView;
    @BindView(R.id.property_img)
    ImageView propertyImg;
    @BindView(R.id.property_layout)
    RelativeLayout propertyLayout;
    @BindView(R.id.action_img)
    ImageView actionImg;
    @BindView(R.id.action_layout)
    RelativeLayout actionLayout;
    @BindView(R.id.open_tip_img)
    ImageView openTipImg;
    @BindView(R.id.open_tip_layout)
    RelativeLayout openTipLayout;
    @BindView(R.id.center_layout)
    LinearLayout center_Layout;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.layout_center_gg)
    LinearLayout gg_Layout;
    @BindView(R.id.pwd_layout)
    LinearLayout pwd_layout;
    @BindView(R.id.bottom_title)
    TextView bottom_title;
    @BindView(R.id.grid_list)
    XRecyclerView top_list;
    @BindView(R.id.bottom_list)
    XRecyclerView bottom_list;
    @BindView(R.id.cpb_countdown)
    CountDownProgressBar cpb_countdown;
    private HomeTopBtnAdapter topBtnAdapter;
    private HomeBottomAdapter bottomBtnAdapter;
    private List<BtnAndImgC> topBtnList = new ArrayList<>();
    private List<BtnAndImgC> bottomBtnList = new ArrayList<>();
    /**
     * Index of the dot now drawn as selected. It starts at 0 to match the first banner page, and
     * setCurPoint keeps it in step with the pager.
     */
    private int currentPosition = 0;
    private int count = 0;
    /**
     * One dot per banner image, built by createPoint. The disabled state marks the selected dot.
     */
    private ImageView[] mImageViews = null;
    /**
     * Stays null when there are no banner images. Otherwise it is started in getFirstList and
     * restarted on attach after a detach has stopped it.
     */
    private SwitchPictureThread switchThread;
    private List<String> arrList = new ArrayList<>();
    /**
     * Message code meaning "show page msg.obj". These messages are removed on detach so queued
     * page changes stop.
     */
    private static final int WHAT = 1001;
    private ArrayList<String> imgepic = null;
    private Handler handler = new Handler();
    private String roomId = "";
    /**
     * The host activity. The constructor casts the given Context to it, so this view can only be
     * built from a MainActivity.
     */
    MainActivity context;
    private CountDownTimer downTimer;

    public KeyHomeView(Context context, OnMultiItemClickListener topClickListener,
            OnMultiItemClickListener bottomClickListener) {
        super(context);
        // Throws ClassCastException if the context is not a MainActivity.
        this.context = (MainActivity) context;
        // The listeners are stored before init() runs, because initListView hands them to the
        // adapters during construction.
        this.topClickListener = topClickListener;
        this.bottomClickListener = bottomClickListener;
        init();
    }

    /**
     * Needs imgepic filled and the views bound; init does both before calling this.
     */
    protected void initEvents() {
        KLog.d("V" + imgepic.toString());
        getFirstList(imgepic.size());
        getData();
        bottom_title.setVisibility(View.GONE);
        initListView();
    }

    private void initListView(){
        // Must run before the adapters are built. It replaces bottomBtnList with a new list, and
        // an adapter made earlier would keep the old, empty one.
        initStringAndPic();
        // Four columns for the twelve top buttons give three rows.
        GridLayoutManager layoutManager=new GridLayoutManager(context,4);
        top_list.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off because each grid holds a fixed set of
        // buttons.
        top_list.setPullRefreshEnabled(false);
        // Keeps both grids out of nested scrolling with the enclosing layout.
        top_list.setNestedScrollingEnabled(false);
        top_list.setHasFixedSize(true);
        top_list.setLoadingMoreProgressStyle(25);
        top_list.setRefreshProgressStyle(-1);
        top_list.setLoadingMoreEnabled(false);
        top_list.setFocusableInTouchMode(false);
        top_list.requestFocus();
        topBtnAdapter = new HomeTopBtnAdapter( context, R.layout.item_home_top, topBtnList);
        top_list.setAdapter(topBtnAdapter );
        topBtnAdapter.setOnItemClickListener(topClickListener);
        // Three columns for the three bottom images give a single row.
        GridLayoutManager layoutManager2=new GridLayoutManager(context,3);
        bottom_list.setLayoutManager(layoutManager2);
        bottom_list.setPullRefreshEnabled(false);
        bottom_list.setNestedScrollingEnabled(false);
        bottom_list.setHasFixedSize(true);
        bottom_list.setLoadingMoreProgressStyle(25);
        bottom_list.setRefreshProgressStyle(-1);
        bottom_list.setLoadingMoreEnabled(false);
        bottom_list.setFocusableInTouchMode(false);
        bottom_list.requestFocus();
        bottomBtnAdapter = new HomeBottomAdapter( context, R.layout.home_bottom_listitem, bottomBtnList);
        bottom_list.setAdapter(bottomBtnAdapter );
        bottomBtnAdapter.setOnItemClickListener(bottomClickListener);
    }

    private void initStringAndPic() {
        topBtnList.add(new BtnAndImgC("物业缴费", R.mipmap.wuyejf_icon));
        topBtnList.add(new BtnAndImgC("生活缴费", R.mipmap.sh_jficon));
        topBtnList.add(new BtnAndImgC("门禁监视", R.mipmap.monitor_iconnn));
        topBtnList.add(new BtnAndImgC("呼叫电梯", R.mipmap.ladder_btn));
        topBtnList.add(new BtnAndImgC("访客管理", R.mipmap.family_member));
        topBtnList.add(new BtnAndImgC("物业报修", R.mipmap.feedback));
        topBtnList.add(new BtnAndImgC("二维码开门", R.mipmap.qr_code_btn));
        topBtnList.add(new BtnAndImgC("小区投诉", R.mipmap.tousu_icon));
        topBtnList.add(new BtnAndImgC("小区建议", R.mipmap.jianyi_icon));
        topBtnList.add(new BtnAndImgC("联系物业", R.mipmap.lxwy_icon));
        topBtnList.add(new BtnAndImgC("便民服务", R.mipmap.bmfw_icon));
        topBtnList.add(new BtnAndImgC("更多服务", R.mipmap.more_icon));

        bottomBtnList = new ArrayList<>();
        bottomBtnList.add(new BtnAndImgC("", R.mipmap.home_bottom_icon1));
        bottomBtnList.add(new BtnAndImgC("", R.mipmap.home_bottom_icon2));
        bottomBtnList.add(new BtnAndImgC("", R.mipmap.home_bottom_icon3));
    }

    @OnClick({R.id.shared_it, R.id.property_layout, R.id.open_tip_layout, R.id.open_zhiyin, R.id.action_layout, R.id.colse_it, R.id.autoTextView, R.id.public_layout})
    public void OnClickLis(View view) {
        int i = view.getId();
        // One handler serves every click-bound view and picks its branch by view id.
        if (i == R.id.shared_it) {
//            首先指定是文本类型
            Intent intentSend = new Intent(Intent.ACTION_SEND);
            intentSend.setType("text/plain");
            intentSend.putExtra(Intent.EXTRA_SUBJECT, "临时开门密码");
            // Shares the last generated door code. It stays null until changeLayoutState has run
            // at least once.
            intentSend.putExtra(Intent.EXTRA_TEXT, code);
            intentSend.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //intent包含参数信息告诉系统，需要打开以此类型的信息
            context.startActivity(Intent.createChooser(intentSend, "临时开门密码"));
        } else if (i == R.id.colse_it) {
            closePwdLyout();
        } else if (i == R.id.property_layout) {
            context.startActivity(EstateManagementActivity.class, false);
        } else if (i == R.id.action_layout) {
            context.startActivity(SQActionActivity.class, false);
        } else if (i == R.id.open_tip_layout || i == R.id.open_zhiyin) {
            context.startActivity(OpenDoorTipActivity.class, false);
        } else if (i == R.id.public_layout || i == R.id.autoTextView) {
            context.startActivity(PublicInfoActivity.class, false);
        }
    }

    private void getData() {
        // Placeholder notice shown until setData supplies real ones. It runs once, from
        // initEvents.
        arrList.add("暂无公告消息");
        autoTextView.setText(arrList.get(0));
    }

    public void setData(List<String> noticeList) {
        KLog.d(noticeList.toString());
        // Only the first notice is shown. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        autoTextView.setText(noticeList.get(0));
    }

    public void getFirstList(int size) {//开始广告
        // The dots are built before the pager gets its adapter, so the first page already has a
        // selected dot.
        mImageViews = createPoint(size);
        mVpage.setAdapter(new ViewPagerAdapter(context, imgepic));
        // With no images the thread is not started, since its loop takes the index modulo the
        // image count.
        if (size >= 1) {
            switchThread = new SwitchPictureThread();
            switchThread.start();
        }
        // Every page change, whether from a swipe or the timer, moves the selected dot.
        mVpage.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurPoint(position);
            }
        });
    }

    /**
     * 切换当前显示的图片
     */
    private void setCurPoint(int index) {
        // Returns early for a negative index or when the page is already the selected one.
        if (index < 0 || index > mImageViews.length || currentPosition == index) {
            return;
        }
        // Re-enables the old dot and disables the new one, matching how createPoint marks the
        // selected dot.
        mImageViews[currentPosition].setEnabled(true);
        mImageViews[index].setEnabled(false);
        currentPosition = index;
    }

    private ImageView[] createPoint(int size) {
        //LayoutParams的作用是为了实现在布局文件中使用android:layout_width等命名规范来设置组件的宽和高。
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each dot gets a 12-pixel right margin and a 30-pixel bottom margin.
        params2.setMargins(0, 0, 12, 30);//设置小圆点左右之间的间隔
        mImageViews = new ImageView[size];
        //判断是否显示
        if (size == 1) {
            // A single image needs no position indicator, so the dot row is hidden, though its one
            // dot is still built.
            mLayoutPoint.setVisibility(GONE);
        }
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i] = new ImageView(context);
            //为ImageView添加图片资源
            mImageViews[i].setImageResource(R.drawable.guide_rounds);
            //默认选中的是第一张图片，此时第一个小圆点是选中状态，其他不是
            mImageViews[i].setEnabled(true);
            mImageViews[i].setLayoutParams(params2);
            mLayoutPoint.addView(mImageViews[i]);
        }
        // Marks the dot at currentPosition as selected; on the first build that is dot 0.
        mImageViews[currentPosition].setEnabled(false);
        return mImageViews;
    }

    /**
     * Cycles the banner from a worker thread. Each loop sends the next index to mHandler and then
     * sleeps 4000 ms, so the page changes on the handler's thread every four seconds.
     */
    class SwitchPictureThread implements Runnable {
        /**
         * The only thread allowed to keep looping. It is volatile so a stop() from another thread
         * is seen on the worker's next check.
         */
        private volatile Thread threadPicture;

        public void start() {
            threadPicture = new Thread(this);
            threadPicture.start();
        }

        public void stop() {
            Thread t = threadPicture;
            // Clearing the field first makes the loop condition false. The interrupt then wakes
            // the worker from its sleep, so it exits without waiting out the four seconds.
            threadPicture = null;
            if (t != null) {
                t.interrupt();
            }
        }

        @Override
        public void run() {

            // The size is read once, so later changes to imgepic do not change the cycle length.
            int size = imgepic.size();
            int i = 0;
            // Loops only while this thread is still the registered one, so a stop() followed by a
            // start() leaves just the new thread running.
            while (threadPicture == Thread.currentThread()) {
                // Wraps the index; with three images the pages go 0, 1, 2, 0, and so on.
                i %= size;
                Message msg = new Message();
                msg.what = WHAT;
                msg.obj = i;
                mHandler.sendMessage(msg);
                try {
                    // An interrupt ends the sleep early, and the loop then rechecks threadPicture
                    // and exits if stop() cleared it.
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }

    }

    /**
     * Uses the looper of the thread that builds the view, so handleMessage runs there and can
     * change the ViewPager.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT) {
                int i = (int) msg.obj;
                // Setting the page fires onPageSelected, which moves the selected dot.
                mVpage.setCurrentItem(i);
            }
        }

    };


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a thread that has been stopped. A running thread still has threadPicture
        // set and is left alone, and a view without a banner thread is skipped.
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
        // Drops page changes that are already queued, so none run after the view leaves the
        // window.
        mHandler.removeMessages(WHAT);
    }

    private void init() {
        imgepic = new ArrayList<>();
        imgepic = SharePrefsUtil.getInstance().getBanner();
        // With no saved banner, three bundled resource images are used, so the banner list is not
        // empty past this point.
        if (imgepic.size() == 0){
            imgepic.add("res://com.evbetra.intelligence/2131623950");
            imgepic.add("res://com.evbetra.intelligence/2131623951");
            imgepic.add("res://com.evbetra.intelligence/2131623952");
        }
        // Inflates the layout into this view, then binds fields and click handlers; initEvents
        // depends on both.
        View view = LayoutInflater.from(context).inflate(R.layout.home_heard_layout1, this, true);
        ButterKnife.bind(this, view);
        initEvents();
    }

    private OnMultiItemClickListener topClickListener;
    private OnMultiItemClickListener bottomClickListener;

    /**
     * isOpen true shows a fresh code for the given room, and false hides the password panel. The
     * id is kept for later code generation.
     */
    public void setRoomId(String id, boolean isOpen) {
        this.roomId = id;
        if (isOpen) {
            changeLayoutState();
        } else {
            closePwdLyout();
        }
    }

    public void getDefaultRoom() {
        String body = RequestFactory.getInstance().getDefaultRoom();
        // Posts the request body to Constans.getDefaultRoom with this view as the listener.
        OkhttpUtil.postJSONBody(Constans.getDefaultRoom, body, this);
    }

    @Override
    public void onFailure(String url, String error) {

    }

    @Override
    public void onResponse(String url, String response) {

    }

    private void changeLayoutState() {
        // Stops any running countdown animation before the panel is shown again.
        setPwd_layoutVisibility(true);
        // The code is kept in a field for sharing and is also shown inside the countdown bar.
        code = NaneCode.createCode(roomId, 1);
        cpb_countdown.setTextString(code);
        Calendar calendar = Calendar.getInstance();
        // Holds Calendar.SECOND, the second of the current minute, in the range 0 to 59.
        int millisecond = calendar.get(Calendar.SECOND);
        KLog.d("当前时间" + millisecond);
        gg_Layout.setVisibility(View.GONE);
        pwd_layout.setVisibility(View.VISIBLE);
        // Runs to the end of the next full minute. At second 45 the duration is (60 - 45 + 60) *
        // 1000 = 75000 ms, and at second 0 it is 120000 ms. When the countdown ends, the panel
        // closes.
        cpb_countdown.setDuration((60 - millisecond + 60) * 1000, () -> {
            closePwdLyout();
        });
    }
    private String code;
    /**
     * Public so the host can hide the panel. It is also the countdown's end callback and the close
     * button's action.
     */
    public void closePwdLyout() {
        setPwd_layoutVisibility(false);
    }

    /**
     * Keeps the two panels exclusive: showing the password panel hides the notice panel, and the
     * reverse.
     */
    private void setPwd_layoutVisibility(boolean isVisibility) {
        if (isVisibility) {
            if (cpb_countdown != null) {
                cpb_countdown.stopAnimator();
            }
            pwd_layout.setVisibility(View.VISIBLE);
            gg_Layout.setVisibility(View.GONE);
        } else {
            gg_Layout.setVisibility(View.VISIBLE);
            pwd_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the center tile row.
     */
    public void setVisibLayout(boolean isHave) {
        if (isHave) {
            center_Layout.setVisibility(View.VISIBLE);
        } else {
            center_Layout.setVisibility(View.GONE);
        }
    }
}
