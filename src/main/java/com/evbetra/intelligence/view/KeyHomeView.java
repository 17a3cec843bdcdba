/*
 * Builds the home screen header panel: a picture carousel, a notice line, entry icons and a
 * temporary door password with a countdown. The constructor inflates the layout and binds views
 * before initEvents, because initEvents writes to the bound views. The carousel's background
 * thread posts a page index every 4 seconds to mHandler, which moves the ViewPager. The page
 * listener then moves the dot indicator. setRoomId chooses between the password panel and
 * change_layout and starts or cancels the CountDownTimer. All taps pass through onClick, which
 * opens an activity, launches an installed app or shows a toast.
 */
package com.evbetra.intelligence.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evbetra.codes.nane.NaneCode;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.ChangeActivity;
import com.evbetra.intelligence.activity.CommunityActivity;
import com.evbetra.intelligence.activity.EstateManagementActivity;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.activity.PropertyActivity;
import com.evbetra.intelligence.activity.PublicInfoActivity;
import com.evbetra.intelligence.activity.RepairActivity;
import com.evbetra.intelligence.adapter.ViewPagerAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.libdemo.HealthMainActivity;
import com.evbetra.intelligence.tools.KLog;
import android.os.CountDownTimer;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.tools.view_tools.ChangeTextViewSpace;
import com.evbetra.intelligence.utils_cs.TimeUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KeyHomeView extends LinearLayout implements OkhttpUtil.OnDownDataCompletedListener{

    TextView default_room;
    ViewPager mVpage;
    LinearLayout mLayoutPoint;
    ImageView community_card_iv;
    ImageView smart_home_iv;
    ImageView wisdom_medical_iv;
    ImageView smart_watch_iv;

    AutoTextView autoTextView;

    RelativeLayout change_layout;//开门
    RelativeLayout pwd_layout;//密码
    TextView pwd_title_tv;
    ChangeTextViewSpace pwd_txt;

    TextView pwd_sy_txt;
    public ProgressBar pb_loading;//进度条


    /**
     * Set by setRoomId and shown as the password panel title.
     */
    private String title_Name = "";
    MainActivity context;
    private String roomId = "";
    private boolean isV =false;

    /**
     * Passed both to the code generator and to the countdown, so the shown password and the
     * progress bar share one validity window.
     */
    private int VALID_TIME = 1;//有效时间（分钟）

    private int flag = -1;
    /**
     * Index of the highlighted dot. createPoint and setCurPoint both read it.
     */
    private int currentPosition = 0;
    private int count = 0;
    private ImageView[] mImageViews = null;

    private Handler handler = new Handler();

    private List<String> arrList = new ArrayList<>();

    /**
     * Shared by the pager adapter, the dot count and the switch thread's modulo. init always
     * leaves it non-empty.
     */
    private ArrayList<String> imgepic = null;  //图片地址

    private SwitchPictureThread thread = null;

    private static final int WHAT = 1001;

    /**
     * At most one timer runs. Each start or close cancels the previous one so two timers never
     * drive the same progress bar.
     */
    private CountDownTimer downTimer;

    public KeyHomeView(Context ctx) {
        super(ctx);

        // The cast requires the context to be a MainActivity, because onClick calls
        // startActivityForResult on it. Any other context throws ClassCastException here.
        this.context = (MainActivity) ctx;
        init();
    }

    /**
     * 重新设置页面数据
     */
    protected void initEvents() {
        KLog.d("V"+imgepic.toString());
        // Creates one dot and one page per picture and starts the carousel.
        getFirstList(imgepic.size());
        getData();
    }

    private void getData() {
        // Adds a placeholder notice so the text line is never blank before setData arrives.
        arrList.add("暂无公告消息");
        autoTextView.setText(arrList.get(0));

    }


    /**
     * An empty list is ignored, so the previous notices, at first the placeholder, stay on screen.
     */
    public void setData(List<String> arrlist) {
        if (arrlist.size() > 0) {
            arrList.clear();
            arrList.addAll(arrlist);
            autoTextView.setText(arrList.get(0));
        }
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * isV true shows a freshly generated password. false shows change_layout and stops any running
     * countdown.
     */
    public void setRoomId(final String roomId, final String name,boolean isV) {
        this.roomId = roomId;
        this.isV = isV;
        title_Name = name+"临时开门密码";
        if(isV){
            changeLayoutState();
        }
        else{
            closePwdLyout();
        }
    }
    //密码
    private void changeLayoutState(){
        setPwd_layoutVisibility(true);
        // Generated from the room id and the validity minutes, so roomId must be set before this
        // runs.
        String pwd = NaneCode.createCode(roomId, VALID_TIME);
        pwd_txt.setSpacing(5.0f);
        pwd_txt.setText(pwd);
        pwd_title_tv.setText(title_Name);

        int seconds = Calendar.getInstance().get(Calendar.SECOND);
        KLog.d("当前时间"+seconds);
        // The countdown runs to the end of the next full minute. At 45 seconds past the minute,
        // sec is 15, and the timer lasts 60+15 = 75 seconds.
        startProgress(VALID_TIME,60-seconds);

    }

    //倒计时
    private void startProgress(final int min , final int sec){
        pb_loading.cancelLongPress();
        pb_loading.clearAnimation();

        if(downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        // The maximum is one less than the total seconds, so the last tick fills the bar. With 75
        // seconds the maximum is 74.
        pb_loading.setMax(min*60+sec-1);
        downTimer = new CountDownTimer((min*60+sec)*1000L, 1000L) {
            @Override
            public void onTick(long l) {
                // Progress is elapsed whole seconds. A tick with 60000 ms left gives 75-60 = 15
                // when the total is 75.
                pb_loading.setProgress(min*60+sec-(int)(l/1000));
                pwd_sy_txt.setText("失效倒计时:"+TimeUtil.getTimeDate((int) (l/1000)));
            }

            @Override
            public void onFinish() {
                // When the time runs out, the panel switches back to change_layout.
                downTimer.cancel();
                closePwdLyout();
            }
        }.start();
    }





    /**
     * 初始化轮播
     */

    public void getFirstList(int size) {
        mImageViews = createPoint(size);
        mVpage.setAdapter(new ViewPagerAdapter(context, imgepic));


        // The switch thread loops until stopped and takes the index modulo imgepic.size(), so it
        // needs at least one picture.
        if (size >= 1) {
            thread = new SwitchPictureThread();
            thread.start();
        }


        // Keeps the dots in step with both swipes and the thread's automatic page changes.
        mVpage.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurPoint(position);

            }
        });
    }

    private void setCurPoint(int index) {

        // Reselecting the current page does nothing, so a dot is never enabled and disabled in the
        // same call.
        if (index < 0 || index > mImageViews.length || currentPosition == index) {
            return;
        }
        // The selected page's dot is the one left disabled, and the previous dot is enabled again.
        mImageViews[currentPosition].setEnabled(true);
        mImageViews[index].setEnabled(false);

        currentPosition = index;

    }

    private ImageView[] createPoint(int size) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 12, 30);
        mImageViews = new ImageView[size];
        // A single picture needs no indicator, so the dot row is hidden.
        if (size == 1) {
            mLayoutPoint.setVisibility(View.GONE);
        }
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i] = new ImageView(context);

            mImageViews[i].setImageResource(R.drawable.guide_rounds);
            mImageViews[i].setEnabled(true);
            mImageViews[i].setLayoutParams(params);
            mLayoutPoint.addView(mImageViews[i]);

        }

        // Marks the starting page's dot as selected in the same way setCurPoint does.
        mImageViews[currentPosition].setEnabled(false);

        return mImageViews;
    }


    private void init() {
        imgepic = new ArrayList<>();
        imgepic =   SharePrefsUtil.getInstance().getBanner();
        // When no banner list is stored, three fixed resource entries are used, so the carousel
        // always has at least one page.
        if(imgepic.size()==0){
            imgepic.add("res://com.evbetra.intelligence/2131230832");
            imgepic.add("res://com.evbetra.intelligence/2131230833");
            imgepic.add("res://com.evbetra.intelligence/2131230834");
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated into this LinearLayout itself, and ButterKnife binds the fields
        // before initEvents uses them.
        View rootView = inflater.inflate(R.layout.index_headview, this, true);
        ButterKnife.bind(this, rootView);
        initEvents();
    }

    public void setTextDefault(String name) {
        default_room.setText(name);

    }


    //获取默认房间
    public void getDefaultRoom() {
        String defaultStr = RequestFactory.getInstance().getDefaultRoom();
        // Posts the request body from RequestFactory, with this view registered as the completion
        // listener.
        OkhttpUtil.postJSONBody(Constans.getDefaultRoom, defaultStr, this);
    }


    @Override
    public void onResponse(String tag, String result) {


    }

    @Override
    public void onFailure(String tag, String error) {


    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autoTextView:
                Intent go_message = new Intent(context, PublicInfoActivity.class);
                context.startActivity(go_message);
                break;
            case R.id.change_tv:
                Intent go_change = new Intent(context, ChangeActivity.class);
                // Started for a result, which returns to the MainActivity with request code 1001.
                context.startActivityForResult(go_change, 1001);
                break;
            case R.id.go_property:
                Intent go_record = new Intent(context, PropertyActivity.class);
                context.startActivity(go_record);
                break;
            case R.id.go_repair:
                Intent go_repair = new Intent(context, RepairActivity.class);

                context.startActivity(go_repair);
                break;
            case R.id.baojing_info:
                Utils.showToast(context, "更多功能正在开发中，敬请期待！");
                break;
            case R.id.shequhuodong:
                Utils.showToast(context,"更多功能正在开发中，敬请期待！");
                break;


            case R.id.video_ly:
                Utils.showToast(context,"更多功能正在开发中，敬请期待！");
                break;
            case R.id.close_btn:
                // Hides the password panel early and cancels its countdown.
                closePwdLyout();
                break;
            case R.id.community_card_iv:
                Intent go_communitycard = new Intent(context, CommunityActivity.class);
                context.startActivity(go_communitycard);
                break;
            case R.id.smart_home_iv:
                // Opens the installed app. If looking it up or starting it throws, it shows the
                // install tip and opens the download address instead.
                startOutwardApp("com.wedone.smarthic.app","https://xz.2bai.org/14746031","请先安装“家庭信息中心”应用");
                break;
            case R.id.wisdom_medical_iv:
                context.startActivity(new Intent(context, HealthMainActivity.class));
                break;
            case R.id.smart_watch_iv:
               startOutwardApp("org.zywx.wbpalmstar.widgetone.uexaaagg10001","http://203.0.113.185:8888/update/S10_android_iphone/S10_android_iphone.html","请先安装“安全守护”应用");
                break;
            case R.id.estate_management:
                Intent go_estate = new Intent(context, EstateManagementActivity.class);
                context.startActivity(go_estate);
                break;

        }
    }

    private void closePwdLyout(){
        setPwd_layoutVisibility(false);

    }

    /**
     * The two layouts are shown one at a time. Hiding the password panel also stops the countdown,
     * so no tick can update hidden views.
     */
    private void setPwd_layoutVisibility(boolean flag){
        if(flag){
            pwd_layout.setVisibility(VISIBLE);
            change_layout.setVisibility(GONE);
        }else{
            change_layout.setVisibility(VISIBLE);
            pwd_layout.setVisibility(GONE);

            pb_loading.cancelLongPress();//取消 长按
            pb_loading.clearAnimation();//取消动画

            if(downTimer != null) {
                downTimer.cancel();
                downTimer = null;
            }
        }

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The thread field is null only when the carousel never started. A null threadPicture
        // means onDetachedFromWindow stopped it, so a reattach restarts it. The first attach finds
        // it already running from the constructor and leaves it alone.
        if (thread != null && thread.threadPicture == null) {
            thread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (thread != null) {
            thread.stop();
        }
        // Drops page changes already queued, so a detached view is not paged.
        mHandler.removeMessages(WHAT);
    }

    /**
     * 自动轮播线程
     */
    class SwitchPictureThread implements Runnable {

        /**
         * Volatile so the loop in run sees stop() clearing it from another thread.
         */
        private volatile Thread threadPicture;

        public void start() {

            threadPicture = new Thread(this);
            threadPicture.start();
        }

        public void stop() {

            // Clearing the field ends the loop check, and the interrupt wakes a sleeping thread.
            // Both are needed because the thread may be in either state.
            Thread t = threadPicture;
            threadPicture = null;
            if (t != null) {
                t.interrupt();
            }
        }

        @Override
        public void run() {


            // Read once when the thread starts, so a later change to imgepic does not change the
            // wrap-around point.
            int index = imgepic.size();
            // Runs only while this thread is still the registered one, so the old loop exits after
            // stop() or after a restart replaces it.
            for (int i = 0; threadPicture == Thread.currentThread(); i++) {
                // Wraps the index to the page count: with 3 pictures, pages 0, 1, 2, 0 and so on
                // are posted, one every 4 seconds.
                i %= index;
                Message msg = new Message();
                msg.what = WHAT;
                msg.obj = i;
                mHandler.sendMessage(msg);
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Uses the looper of the thread that builds the view, so setCurrentItem runs on that thread
     * and not on the switch thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT:
                    int index = (int) msg.obj;
                    mVpage.setCurrentItem(index);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * The launch intent is looked up by package name. Any exception falls back to the tip toast
     * and a view intent for the given URL.
     */
    private void startOutwardApp(String pkgName,String url,String tipStr) {
        try {
            PackageManager packageManager =context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(context,tipStr);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

}
