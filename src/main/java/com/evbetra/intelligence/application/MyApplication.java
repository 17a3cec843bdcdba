/*
 * Sets up the app process in a fixed order during onCreate. That order runs the face SDK and its
 * tracker thresholds, then OkHttp, the static context, screen-size scaling, the preferences
 * helper, Fresco, logging, a minute-tick receiver, file logging, push, and Bugly upgrades.
 * mContext is assigned only after initLib and OkHttp start, so those steps receive this directly.
 * MultiDex is installed in attachBaseContext, which runs before onCreate. initBugly runs last and
 * then publishes the instance to ApplicationContext.
 */
package com.evbetra.intelligence.application;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import androidx.multidex.MultiDex;

import com.baidu.aip.FaceSDKManager;
import com.baidu.idl.facesdk.FaceTracker;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.evbetra.intelligence.Config;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.libdemo.KLog;
import com.evbetra.intelligence.receiver.MyBroadcastReceiver;
import com.evbetra.intelligence.umeng_push.UmengPush_SDK;
import com.evbetra.intelligence.utils.LogToFile;
import com.evbetra.intelligence.utils.OkhttpUtil;
import com.evbetra.intelligence.utils.SharePrefsUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication {

    /**
     * Passed to Bugly.init as the app id.
     */
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";
    private static final String BUGLY_APPID = "";
    //Bugly 渠道
    public static final String APP_CHANNEL = "DEBUG";


    //定义宽高
    public static int appHeight;
    /**
     * Both start at 0, and onCreate only scales them. While they are 0, the area test fails and
     * they stay 0.
     */
    public static int appWidth;


    public static Context mContext;

    private Handler handler = new Handler(Looper.getMainLooper());

    public MyApplication() {

    }

    /**
     * Returns null before onCreate assigns mContext. It throws if the Context constructor stored a
     * context that is not a MyApplication.
     */
    public static MyApplication context() {
        return (MyApplication) mContext;
    }

    public MyApplication(Context context) {
        // Writes the static field, so this replaces the context shared by every caller of
        // context().
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initLib();
        OkhttpUtil.initOkHttp(this);
        mContext = this;

        //分辨率过高时按比例缩小宽高
        double scal = Math.sqrt(0.81d);//边长缩放倍数（面积缩放0.81）
        int i = appHeight * appWidth;
        // 921600 is the area of a 1280 by 720 screen. Each side is scaled by sqrt(0.81) = 0.9, so
        // 1920 by 1080 becomes 1728 by 972, which is 0.81 of the area.
        if (i >= 921600) {
            appHeight = (int) (appHeight * scal);//高
            appWidth = (int) (appWidth * scal);//宽
        }
        initShareUtil();
        initFresco(this);
        KLog.init(false);
        registerReceiver();
        LogToFile.init(this);
        UmengPush_SDK umengPush_sdk = new UmengPush_SDK(this);
        umengPush_sdk.initUmengSDK();
        initBugly();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        NotificationManager manager = (NotificationManager)
                mContext.getSystemService(NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed before any class in them loads, which is why this
        // runs here, ahead of onCreate.
        MultiDex.install(this);
    }

    private void initLib() {
        // The SDK is initialised with the license first, because setFaceConfig then asks it for
        // the tracker.
        FaceSDKManager.getInstance().init(this, Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }

    private void setFaceConfig() {
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);
        // 设置模糊度阈值
        tracker.set_blur_thr(0.5f);
        // 设置光照阈值
        tracker.set_illum_thr(100);
        // 设置裁剪人脸大小
        tracker.set_cropFaceSize(400);
        // 设置姿态角阈值
        tracker.set_eulur_angle_thr(5, 5, 5);
        // 设置最小人脸尺寸阈值
        tracker.set_min_face_size(200);
        // 设置非人脸阈值
        tracker.set_notFace_thr(0.6f);
        // 设置遮挡阈值
        tracker.set_occlu_thr(0.5f);
        // 设置是否进行人脸照片质量检测
        tracker.set_isCheckQuality(true);
        //设置是否开启活体检测
        tracker.set_isVerifyLive(false);
    }

    private void initStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .penaltyDeath()
                .build());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }

    public void registerReceiver() {
        /**注册广播接收者**/
        IntentFilter mfilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK fires once a minute and reaches only receivers registered in code. This
        // one is never unregistered, so it lasts as long as the process.
        registerReceiver(new MyBroadcastReceiver(), mfilter);
    }

    public static void initFresco(Context context) {

        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving bitmap memory.
        Fresco.initialize(context,
                ImagePipelineConfig.newBuilder(context)
                        .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                        .setBitmapsConfig(Bitmap.Config.RGB_565)//采用低精度 、颜色
                        .build());
    }

    public void initShareUtil() {
        // Opens the "_preference" file through the application context, so the helper does not
        // hold a shorter-lived context.
        SharePrefsUtil.init(getApplicationContext(), "_preference", MODE_MULTI_PROCESS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //初始化Bugly
    private void initBugly(){
        Beta.autoInit = true;

        // 设置是否显示消息通知
        Beta.enableNotification = true;

        Beta.autoCheckUpgrade = true;

        // The period is in milliseconds: 10 * 1000 checks for upgrades every 10 seconds.
        Beta.upgradeCheckPeriod = 10 * 1000;

        //设置启动延时为1秒
        Beta.initDelay = 1 * 1000;

        //设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId =  R.mipmap.ic_launcher;

        //设置状态栏小图标，smallIconId为项目中的图片资源id;
        Beta.smallIconId = R.mipmap.ic_launcher;

        //设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
        Beta.defaultBannerId = R.mipmap.ic_launcher;

        //设置sd卡的Download为更新资源保存目录;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        //设置是否显示中断策略
        Beta.showInterruptedStrategy = false;

        //关闭热更新
        Beta.enableHotfix = false;

        // The upgrade dialog is allowed to appear only over MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        // The third argument turns Bugly's debug mode off.
        Bugly.init(getApplicationContext(), APP_ID, false);
        // Until this line runs, ApplicationContext.get returns null, even though earlier steps in
        // onCreate have already run.
        ApplicationContext.set(this);
    }
}
