/*
 * Base screen for the app's activities. onCreate inflates the layout a subclass returns from
 * setView, registers the activity with AppManager, binds views with ButterKnife, calls both
 * initEvent hooks, and then sets up the immersive status bar. Subclasses get shared helpers for
 * launching screens, reading resources and widget text, showing toasts, switching audio output and
 * waking the screen. One loading dialog is kept in a static field shared by every instance, and
 * each instance also remembers the dialog it opened, so onDestroy only clears its own. Back either
 * finishes at once or, when mDoubleClick2Exit is set, needs two presses within two seconds.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.event.EventNetworkChange;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends FragmentActivity{
    /**
     * Time of the last back press that showed the exit hint; 0 means no press is pending.
     */
    private long mStart;
    /**
     * When true, onBackPressed needs a second press within 2000 ms before it finishes.
     */
    protected boolean mDoubleClick2Exit=false;
    ImmersionBar mImmersionBar;
    protected Resources mResources;
    protected LayoutInflater mInflater;
    private PowerManager.WakeLock mWakeLock;// 锁屏
    private PowerManager mPowerManager;
    /**
     * Static, so it holds the most recently opened dialog across all instances, and closeDialog
     * can be called without an instance.
     */
    private static LoadingDialog loadingDialog;
    /**
     * The dialog this instance opened; onDestroy compares it with the shared one so that one
     * screen doesn't clear a dialog another screen opened.
     */
    private LoadingDialog mOwnLoadingDialog;
    /**
     * Layout resource id that onCreate passes to setContentView before any view binding.
     */
    public abstract int setView();
    public void initEvent() {}
    public void initEvent(Bundle savedInstanceState) {}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must exist before ButterKnife.bind below, which looks up the annotated views
        // in it.
        setContentView(setView());//第1步
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        mResources=this.getResources();
        mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Both hooks run after binding and after mResources is set, so overrides may use bound
        // views and getResourceStr. The default bodies are empty, so a subclass overrides
        // whichever one it needs.
        initEvent();
        initEvent(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this); // 初始化沉浸式状态栏
        mImmersionBar.init();
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // On API 23 and later this replaces the decor view's UI flags with dark status bar icons
        // and a layout drawn under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    /**
     * Delivered on the main thread, so showToast can run directly; only a lost connection produces
     * a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetworkChange(EventNetworkChange event) { //网络状态改变监听
        KLog.d("onEventNetworkChange");
        if (!event.isNet()) {
            showToast("网络有异常，请检查网络");
        }
    }
    /**
     * 显示loading框
     */
    public  void showDialog(Context context) {
        // Each call creates a new dialog and overwrites the shared static reference, so a later
        // closeDialog acts only on this newest dialog.
        loadingDialog =new LoadingDialog(context);
        mOwnLoadingDialog = loadingDialog;
        loadingDialog.showDialog();

    }

    /**
     * 关闭loding框
     */
    public static void closeDialog() {
        // Does nothing when no dialog exists or it is already hidden, so it can be called
        // repeatedly, as onBackPressed does.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.closeDialog();
            loadingDialog.dismiss();
        }
    }
    /**
     * 切换听筒和扬声器
     */
    public void setSpeakerphoneOn(boolean on) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Passing false turns the loudspeaker on in ringtone mode. Passing true turns it off,
        // routes normal-mode output to the earpiece, points the volume keys at the voice call
        // stream and enters communication mode.
        if (!on) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE,
                    AudioManager.ROUTE_ALL);
            this.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }
    // 锁屏控制
    @SuppressWarnings("deprecation")
    public void turnOnScreen() {
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on; the lock is released
        // straight after, so it does not keep the screen on.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "tag");
        mWakeLock.acquire();
        mWakeLock.release();
    }
    /**
     * activity跳转同时关闭该activity
     */
    public void startActivity(Class<?> clazz, boolean bFinish) {
        // Delegates with no extras; the chain ends in the four-argument overload.
        startActivity(clazz, bFinish, null);
    }
    public void startActivityClearTop(Class<?> clazz)
    {
        Intent intent =new Intent(this,clazz);
        // CLEAR_TOP removes every activity above an existing instance of clazz in the task, so
        // going back from it does not return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void startActivity(Class<?> clazz, boolean bFinish, Bundle bundle) {
        // -1 is a negative request code, for which startActivityForResult sends no result back, so
        // this acts as a plain start.
        startActivity(clazz, bFinish, bundle, -1);

    }

    public void startActivity(Class<?> clazz, boolean bFinish, int requestCode) {
        startActivity(clazz, bFinish, null, requestCode);
    }

    /**
     * finish() runs only after the launch is requested, so when bFinish is true the caller leaves
     * the back stack behind the new screen.
     */
    public void startActivity(Class<?> clazz, boolean bFinish, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        if (bFinish)
            finish();
    }

    public void startActivityNewTask(Class<?> clazz){
        Intent intent = new Intent(this, clazz);
        // NEW_TASK together with CLEAR_TASK clears the current task, so clazz starts as its only
        // activity and the back stack is dropped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    public void startActivityNewTask(Class<?> clazz,Boolean fromlogin){
        Intent intent =new Intent(this,clazz);
        intent.putExtra("fromLogin",fromlogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    public Bundle getBundle() {
        // Returns a new empty Bundle on each call; nothing is cached.
        return new Bundle();
    }

    // 获得资源字符串
    public String[] getResourceStrArrays(int id) {
        // mResources is set in onCreate, so these resource helpers must not be called before it
        // runs.
        return mResources.getStringArray(id);
    }

    public String getResourceStr(int resId) {
        return mResources.getString(resId);
    }

    public String getResourceStr(int resId, String str) {
        return mResources.getString(resId, str);
    }

    public String getResourceStr(int resId, int num) {
        return mResources.getString(resId, num);
    }

    public String getResourceStr(int resId, String str1, String str2,
                                 String str3) {
        return mResources.getString(resId, str1, str2, str3);
    }

    // 获得控件字符串
    public String getEditTextStr(EditText study) {
        return study.getText().toString();
    }
    public boolean checkEditTextStr(EditText study) {
        // True only when the field holds no characters; whitespace counts as text.
        return study.getText().toString().isEmpty();
    }
    public String getTextViewStr(TextView study) {
        return study.getText().toString();
    }
    // Toast方法
    public void showToast(CharSequence msg) {
        // Uses the application context, so the toast does not refer to this activity.
        Toast toast = Toast.makeText(getApplicationContext(), null,
                Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the double-press window, so after returning to this screen the first back press
        // shows the hint again.
        mStart=0;
    }

    // Activity失去焦点,隐藏键盘
    @Override
    public void onPause() {
        super.onPause();
        // getCurrentFocus returns null when no view has focus, and the token lookup below needs a
        // focused view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImmersionBar.destroy();
        // Only the instance that opened the current shared dialog closes and clears it; if another
        // screen has since opened its own, that dialog is left alone.
        if (loadingDialog != null && loadingDialog == mOwnLoadingDialog) {
            closeDialog();
            loadingDialog = null;
        }
        mOwnLoadingDialog = null;
    }
    private void InitPermission(){
        requestWRITEExternalPermission();
        //检查audio权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
            // Uses request code 1, unlike the 0 used by requestWRITEExternalPermission.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.RECORD_AUDIO},1);
        }
    }
    // 权限请求码
    private static final int PERMISSION_REQUEST_CODE = 0;
    private void requestWRITEExternalPermission() {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            KLog.d( "WRITE permission IS NOT granted...");
            // When the system says a rationale should be shown, only a log line is written and no
            // request is made; otherwise RECORD_AUDIO is requested with code 0.
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                KLog.d( "已经禁止了权限，并且勾选了不在提示，所以不会提示，只能在手机系统中更改权限");
            }else {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
                KLog.d( "弹出确认授权popupwindow");
            }
        } else {
            KLog.d( "WRITE permission is granted...");
        }
    }
    @Override
    public void onBackPressed() {
        // The shared dialog is closed before the screen finishes or shows the hint.
        closeDialog();
        if(!mDoubleClick2Exit){
            finish();
        }else{
            long time=System.currentTimeMillis();
            // Example: with mStart=0, a press at t=10000 gives 10000 ms, so the hint shows and
            // mStart becomes 10000; a press at 11500 gives 1500 < 2000 and finishes.
            if(time-mStart<2000){
                finish();
            }else{
                Utils.showToast(this,"再按一次退出程序");
                mStart=time;
            }
        }
    }

    private void setWindowBrightness(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Applies to this window only; the value is 0 to 1, or negative for the system default.
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }
}
