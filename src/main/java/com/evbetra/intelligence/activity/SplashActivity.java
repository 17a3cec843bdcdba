/*
 * Shows the splash screen with the app version, then after 3 seconds opens MainActivity when a
 * login token is saved, or LoginActivity when none is. init picks the destination and posts it as
 * a delayed Handler message. initEvent also reads a push "msg" bundle from the launching intent
 * and may open MainActivity for an incoming call, or NewsActivity for an event warning, straight
 * away. onResponse and onFailure receive OkhttpUtil banner results, and only the type-1 banner is
 * kept. onDestroy drops pending messages so that navigation cannot fire once the activity is gone.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BannerImgBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.tools.Tools;
import com.evbetra.intelligence.utils_cs.JsonUtil;

public class SplashActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;

    private static final long SPLASH_DELAY_MILLIS = 3000;// 闪屏的时间

    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    @BindView(R.id.version_tv)
    TextView version_txt;
    /**
     * 是否已保存登录token
     */
    boolean isFirstIn = false;

    /**
     * Created on the main thread, so the delayed GO_HOME or GO_GUIDE message is handled there and
     * can start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public void initEvent() {
        version_txt.setText("当前版本："+ Tools.getVersion2(this));
        // init must run before the push bundle is read, because the call branch below cancels the
        // GO_HOME message that init has just posted.
        init();
        initView();

        //处理推送模块

        Bundle bundle = getIntent().getBundleExtra("msg");
        if (bundle!=null){
            String type = bundle.getString("type");
            if ("call".equals(type)) {//电话呼入来电
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                String cmd = bundle.getString("cmd");
                Bundle bundle1 = new Bundle();
                bundle1.putString("cmd", cmd);
                bundle1.putString("type", "call");
                intent.putExtra("msg", bundle1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                // With a token, GO_HOME is pending; removing it stops a second MainActivity launch
                // 3 seconds later. Without a token, GO_GUIDE still fires and opens the login
                // screen.
                if (isFirstIn) {
                    mHandler.removeMessages(GO_HOME);
                    finish();
                }

            } else if ("EventWarn".equals(type)){
                // This branch leaves the delayed navigation pending, so the splash still moves on
                // after 3 seconds.
                Intent i = new Intent(this, NewsActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(i);
            }
        }

    }

    private void getGuidImg() {
        String info = RequestFactory.getInstance().getDefaultRoom();
        // The banner type is appended to the URL, and onResponse compares the URL with the type-1
        // form to tell the two requests apart.
        OkhttpUtil.postJSONBody(Constans.getBannerImage + 0, info, this);

    }

    private void getBannerImg() {
        String info = RequestFactory.getInstance().getDefaultRoom();
        OkhttpUtil.postJSONBody(Constans.getBannerImage + 1, info, this);

    }



    @Override
    public int setView() {
        // 不是任务栈的根却由启动器打开时，直接结束自身
        try {
            // A launcher MAIN intent that reaches an activity that is not its task root finishes
            // here, for example when the icon is tapped while the app's task is already open. The
            // layout id is still returned.
            if (!isTaskRoot()) { // 判断当前activity是不是所在任务栈的根
                Intent intent = getIntent();
                if (intent != null) {
                    String action = intent.getAction();
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                            && Intent.ACTION_MAIN.equals(action)) {
                        finish();
                    }
                }
            }
        } catch (Exception e) {
        }

        return R.layout.splash_layout;
    }

    private void init() {
        // An empty token counts as logged out; any non-empty token routes to MainActivity.
        isFirstIn = !SharePrefsUtil.getInstance().getToken().isEmpty();
        if (isFirstIn) {
            //判断是判断的token
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        } else {
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        }


    }

    private void initView() {
    }

    private void goHome() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // Passes the push bundle on, so MainActivity sees the same "msg" extra the splash
        // received.
        if (getIntent().getBundleExtra("msg")!=null) {
            intent.putExtra("msg", getIntent().getBundleExtra("msg"));
        }
        startActivity(intent);
        finish();
    }

    private void goGuide() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        // LoginActivity starts on a cleared task; unlike goHome, this path does not call finish
        // itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }


    @Override
    public void onResponse(String aurl, String result) {
        KLog.d("=="+result);
        // Only the type-1 response is saved, and only when its result flag is true and its body is
        // non-null. Every other URL falls to the branch below, which stores nothing.
        if (aurl.equals(Constans.getBannerImage+1)) {
            BannerImgBean bannerImgBean = JsonUtil.getObjFromJson(result, BannerImgBean.class);
            if(bannerImgBean.isResult()){
                if (bannerImgBean.getBody() != null) {
                    SharePrefsUtil.getInstance().saveBanner(result);
                }
            }
        } else {
            BannerImgBean bannerImgBean = JsonUtil.getObjFromJson(result, BannerImgBean.class);
            if (bannerImgBean.isResult()) {
                if(bannerImgBean.getBody() == null)
                {
                    return;
                }
            }
        }
    }

    @Override
    public void onFailure(String url, String message) {
        KLog.d(message);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // navigation.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



}
