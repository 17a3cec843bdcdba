/*
 * The Android application class, which sets up shared libraries when the process starts.
 * attachBaseContext runs first: it installs MultiDex and, on API 28 and above, calls
 * Reflection.unseal. Then onCreate stores this instance in a static field and starts the HTTP
 * client, preferences, logging, resources, Fresco, the image picker and LitePal, in that order.
 * The push SDK starts last, and only when a stored preference equals 1. Other classes reach the
 * instance through getAppContext.
 */
package com.evbetra.intelligence.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.Res;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.wxpicdemo.imageloader.GlideImageLoader;

import me.weishu.reflection.Reflection;

import org.litepal.LitePalApplication;

public class MyApplication extends Application {
    /**
     * Null until onCreate assigns it, so getAppContext returns null for any call made earlier.
     */
    private static MyApplication mAppContext;
    /**
     * Passed to the image picker as its selection limit, so at most 5 images can be picked at
     * once.
     */
    private int maxImgCount = 5;
    public final static String APP_CHANNEL = "DEBUG";
    public final static String APP_ID = "YOUR_APP_ID";

    public static MyApplication getAppContext() {
        return mAppContext;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The cast relies on the application context being this MyApplication object.
        mAppContext = (MyApplication) getApplicationContext();
        OkhttpUtil.initOkHttp(mAppContext);
        // This must come before the preference check below, which reads through
        // SharePrefsUtil.getInstance().
        initShareUtil();
        KLog.init(true);
        Res.init(this);
        initFresco(this);
        initImagePicker();
        LitePalApplication.initialize(this);
        // JCore and JPush are configured and started only when the stored flag is exactly 1; any
        // other value skips the whole push setup.
        if (SharePrefsUtil.getInstance().getIsShowTip2()==1){
            Bundle bundle = new Bundle();
            // 设置极光 JPush SDK 自身运行时的相关配置项。
            bundle.putInt("heartbeat_interval", 30); // Socket 心跳包间隔时长设置（秒）。
            // 设置 SDK 配置。
            JCoreManager.setSDKConfigs(this, bundle);

            // The config bundle and the collection authorisation are both set before
            // JPushInterface.init, so the SDK starts with them in place.
            JCollectionAuth.setAuth(getAppContext(), true);

            // 设置调试模式,true：调试模式，false：生产模式。
            JPushInterface.setDebugMode(false);

            // 初始化 JPush SDK
            JPushInterface.init(this);

        }
    }
    /**
     * Configures the shared picker singleton: rectangular crop with an 800 by 800 pixel frame, and
     * saved output of 1000 by 1000 pixels.
     */
    private void initImagePicker() {

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());  //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super.attachBaseContext and before onCreate, so classes in
        // secondary dex files can load during startup.
        MultiDex.install(this);
        // Runs only when SDK_INT is 28 or higher; earlier versions skip the unseal call.
        if (Build.VERSION.SDK_INT >= 28){
            Reflection.unseal(base);
        }


    }
    /**
     * Backs SharePrefsUtil with a private preferences file named "_preference".
     */
    public void initShareUtil() {
        SharePrefsUtil.init(getApplicationContext(), "_preference", Context.MODE_PRIVATE);
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel, which halves decoded
     * bitmap memory.
     */
    public static void initFresco(Context context){
        Fresco.initialize(context
                , ImagePipelineConfig.newBuilder(context)
                        .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                        .setBitmapsConfig(Bitmap.Config.RGB_565)
                        .build());
    }
    /**
     * Reads the saved alias and writes it to the log; nothing else is changed.
     */
    private void setAlias() {

        String aliasStr=SharePrefsUtil.getInstance().getAlias();
        KLog.d("当前别名"+aliasStr);
    }

}
