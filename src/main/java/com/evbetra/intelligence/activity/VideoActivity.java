/*
 * Runs an incoming video-call screen or a monitoring screen on top of a live streaming render
 * library. It reads the call details from a push payload or from intent extras, logs the render
 * in, attaches a video surface, and then either rings and connects to the call's stream or waits
 * for a pushed address to watch. Buttons, the back key, lifecycle callbacks and EventBus events
 * report call state to the server through answer and the door/monitor requests, and every reply
 * comes back through onResponse or onFailure. The fields isStop, isHangup, isRefuse and flag are
 * shared by all these paths and decide which state string is sent when the screen closes.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.entity.JPushCall_Bean;
import com.evbetra.intelligence.entity.ReceiveBean;
import com.evbetra.intelligence.event.EventClose;
import com.evbetra.intelligence.event.EventHangUp;
import com.evbetra.intelligence.event.EventReleased;
import com.evbetra.intelligence.jpush.PushMessageJsonUtil;
import com.evbetra.intelligence.jpush.service.PushMessageReceiver;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.tools.SharedPreferencesUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.briletor.android.livemulti.pgLibLiveMultiRender;
import com.briletor.android.livemulti.pgLibLiveMultiView;
import com.briletor.plugin.lib.pgLibJNINode;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the HTTP completion listener and the push watch listener, so server replies and
 * monitor start/stop pushes for this call are handled here.
 */
public class VideoActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, PushMessageReceiver.WatchListener {

    /**
     * Used only to hold the delayed runnable: MainHandler ignores every message, so posting and
     * removing runnable is its whole job.
     */
    private final Handler mHandler = new MainHandler();
    SurfaceView m_Wnd = null;
    private LinearLayout layoutVideo;

    /**
     * Call identifiers, filled in initSetData from the push bean (action 0) or from extras (action
     * 564) and passed into every server request.
     */
    String DeviceId, appId, roomID, orderIdValue;
    private final boolean isConnectToVideo = false;
    private CountDownTimer countDownTimer = null;
    /**
     * Debounce for the door buttons: cleared when a press starts the timer, set again by the
     * timer's onFinish, by any openDoor reply, or by any failed request.
     */
    private boolean isClick = true;
    /**
     * onDestroy sends a final state only while this is true; answer clears it when it sends "8" or
     * "4", and monitor mode clears it at setup.
     */
    private boolean isHangup = true;
    /**
     * Address used for Connect, VideoStart, AudioStart and the disconnect calls; it comes from the
     * push bean in call mode and from watch() in monitor mode, so it stays empty in monitor mode
     * until a watch push arrives.
     */
    String RTSPA = "";
    String RTSPV = "";
    MediaPlayer mp;
    /**
     * Starts at -1; set to 3 by the receive button or a reply whose message contains the answer
     * text, and set to 4 by the reject button or a hang-up reply; onDestroy skips posting
     * EventHangUp when it is 4.
     */
    private int flag = -1;
    /**
     * 1 in call mode and 2 in monitor mode; the render's Connect event sends verifyingCalls only
     * when this is 1.
     */
    private int index = -1;
    /**
     * True once the call has been answered (state "3" sent or an answer reply), after the refuse
     * button, or during onDestroy; closeActivity, onDestroy and the reject button send "8" instead
     * of "4" when it is set.
     */
    private boolean isStop = false;
    private final pgLibLiveMultiRender m_LiveRender = new pgLibLiveMultiRender();
    String m_sServerAddr = "live.server.example:7781";
    private JPushCall_Bean dataBean = null;
    /**
     * Read from the "action" extra: 0 means a call, 564 means monitoring; onDestroy branches on
     * the same values.
     */
    private int action = 0;
    /**
     * Set after the server confirms a hang-up or a monitor close, so closeActivity and onDestroy
     * do not report the state a second time.
     */
    private boolean isRefuse = false;
    /**
     * 60 秒超时任务，目前不做任何处理
     */
    Runnable runnable = () -> {
    };

    /**
     * Overrides handleMessage with an empty body, so any message sent to mHandler is dropped.
     */
    class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

        }
    }

    /**
     * Picks the layout from the current display: when width is greater than height, for example
     * 1920 by 1080, it returns the landscape layout activity_video_heng, otherwise activity_video.
     */
    @Override
    public int setView() {
        showCardMessage();
        // When this instance is not the task root and was started by a MAIN/LAUNCHER intent, it is
        // finished at once, so tapping the launcher icon does not leave an extra call screen; a
        // layout is still returned.
        if (!isTaskRoot() && getIntent() != null) {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels > dm.heightPixels) {
            return R.layout.activity_video_heng;
        } else {
            return R.layout.activity_video;
        }
    }

    /**
     * Turns the speaker off, shows the loading dialog, loads the call and starts the render; the
     * dialog is closed again by a successful Login event or by LiveConnect.
     */
    @Override
    public void initEvent() {
        KLog.d("115");
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        setSpeakerphoneOn(false);
        showDialog(this);
        initSetData();
        // 60 * 1000 = 60,000 ms; answer removes and reposts the same runnable, so each state
        // report restarts this 60-second wait.
        mHandler.postDelayed(runnable, 60 * 1000);
    }


    /**
     * Fallback for a call opened from a system notification: the payload is taken from the intent
     * data URI first and from the "JMessageExtra" extra second, then parsed into dataBean.
     */
    private void handleOpenClick() {
        KLog.d("用户点击了系统通道的通知进入");
        String data = null;
        // 先从 intent 的 data 中取推送内容
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        // 取不到再从 extras 中取
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)) {
            finish();
        }
        dataBean = PushMessageJsonUtil.getStringToJson(VideoActivity.this, data);
        // Stores the call's send time in shared preferences so other code can read it.
        SharePrefsUtil.getInstance().saveSendTime(dataBean.getSendTime());
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.d();
    }

    /**
     * Builds the screen state in order: clear the saved device ID, wake and unlock the screen,
     * read the call fields, initialize the render, attach the surface, then branch into call or
     * monitor mode.
     */
    private void initSetData() {
        // The device ID is saved again only on a Connect event, an answer reply or a successful
        // openMonitor, so an empty value means no session is active yet.
        SharedPreferencesUtils.saveDeviceId(this, "");
        LinearLayout vedioLl = findViewById(R.id.vedio_ll);
        RelativeLayout control = findViewById(R.id.control_ll);
        TextView title = findViewById(R.id.title_tv);
        ImageView btnRef = findViewById(R.id.btn_ref);
        KLog.d("已经收到呼叫信息！等待唤醒！");
        // 亮屏、常亮、锁屏上显示并解除锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );
        Intent intent = getIntent();
        action = intent.getIntExtra("action", 0);
        dataBean = getIntent().getParcelableExtra("data");
        // action 0 with no parcelable bean means the screen was opened from a notification rather
        // than by the push receiver, so the payload is parsed from the intent instead.
        if (action == 0 && dataBean == null) {
            handleOpenClick();
        }
        if (action == 0) {
            DeviceId = dataBean.getDeviceID();
            roomID = dataBean.getRoomID();
            appId = dataBean.getAppID();
            orderIdValue = dataBean.getID();
            RTSPA = dataBean.getRTSPA();
            RTSPV = dataBean.getStreamID();
        } else if (action == 564) {
            DeviceId = getIntent().getStringExtra("DeviceId");
            roomID = getIntent().getStringExtra("RoomID");
            appId = getIntent().getStringExtra("AppId");
            orderIdValue = getIntent().getStringExtra("orderIdValue");
        }

        KLog.d("getIntent DeviceId = " + DeviceId + " roomID = " + roomID + " appId = " + appId + " orderIdValue = " + orderIdValue);
        // When appId is present and the JNI plugin cannot initialize, setup stops here, leaving no
        // render login and no video view.
        if (!TextUtils.isEmpty(appId)) {
            if (!CheckPlugin()) {
                return;
            }
        }
        // The render must be initialized before the listener is set and before a view is created
        // for it.
        initVideoParms();
        m_LiveRender.SetEventListener(m_OnEvent);
        // The current time in milliseconds is added to the view name, so each instance of this
        // screen asks for its own view.
        m_Wnd = pgLibLiveMultiView.Get("view" + System.currentTimeMillis());
        layoutVideo = findViewById(R.id.layoutVideo);
        layoutVideo.addView(m_Wnd);
        m_Wnd.setVisibility(View.VISIBLE);

        if (action == 0) {
            vedioLl.setVisibility(View.VISIBLE);
            control.setVisibility(View.GONE);
            if (intent != null) {
                // A call expires 90 seconds after it was sent: with sendTime 1,000,000 ms the
                // limit is 1,090,000 ms, and if now is 1,090,000 or later the screen shows a
                // timeout toast and closes without ringing or connecting.
                long oldTa = dataBean.getSendTime() + 90 * 1000;
                long currentTa = System.currentTimeMillis();
                if (oldTa <= currentTa) {
                    showToast("通话已经超时");
                    finish();
                    return;
                }

            }
            title.setText("视频通话");
            index = 1;
            // The ringtone starts before the connect, so it keeps playing until a button calls
            // release or onDestroy stops it.
            startVideoStream();
            LiveConnect(RTSPA);
        } else {
            isHangup = false;
            KLog.d("视频监控");
            index = 2;
            vedioLl.setVisibility(View.GONE);
            control.setVisibility(View.VISIBLE);
            title.setText("视频监控");
            // Monitor mode waits for push watch/stopWatch calls; the listener is cleared again in
            // onDestroy.
            PushMessageReceiver.setmWatchListener(this);
        }
    }

    /**
     * Checks that the native node library can start by initializing it and cleaning it up at once;
     * it returns false only when Initialize fails.
     */
    private boolean CheckPlugin() {
        KLog.d();
        if (pgLibJNINode.Initialize(this)) {
            pgLibJNINode.Clean();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reports the closing state before finish: with an appId and no confirmed hang-up it sends "8"
     * (and posts EventReleased) once the call was answered, otherwise "4"; without an appId it
     * only closes the monitor, and only when isStop is set.
     */
    private void closeActivity() {
        if (!TextUtils.isEmpty(appId)) {
            if (!isRefuse) {
                if (isStop) {
                    answer(DeviceId, appId, roomID, "8", orderIdValue);
                    KLog.d("111111  DeviceId = " + DeviceId + "roomID = " + roomID);
                    EventBus.getDefault().post(new EventReleased());
                } else {
                    answer(DeviceId, appId, roomID, "4", orderIdValue);
                    KLog.d("222222  DeviceId = " + DeviceId);
                }
            }
        } else {
            if (isStop) {
                closeMonitor(DeviceId, roomID);
                KLog.d("333333  DeviceId = " + DeviceId);
            }
        }
    }

    /**
     * Logs the render into the server; any non-zero error code shows an alert and then kills the
     * whole process, while 0 is only logged.
     */
    public void initVideoParms() {
        int iErr;
        String sDomain = "ANDROID_DEMO";
        String sUserName = "1234";
        String sServerAddr = m_sServerAddr;               // 服务器地址(host:port)
        String sCapID = "";                              // 采集端ID
        int iModeP2P = 1;                                 // 是否支持P2P模式
        String sParam = "(LoginDelayMax){20}";             // 扩展参数
        iErr = m_LiveRender.Initialize(sDomain, sUserName, sServerAddr, sCapID, iModeP2P, sParam, this);
        if (iErr != 0) {
            Log.d("pgLiveRander", "LiveStart: Live.Initialize failed! iErr=" + iErr);
            Alert("Error", "LiveStart: Live.Initialize failed! iErr=" + iErr);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            KLog.d("" + iErr);
        }
    }

    /**
     * Shows a simple dialog with one OK button that has no action.
     */
    public void Alert(String sTitle, String sMesssage) {
        KLog.d();
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(sTitle);
        b.setMessage(sMesssage);
        b.setPositiveButton("OK", null);
        b.show();
    }

    /**
     * Dispatches render events by action name; only a Login with data "0" (closes the dialog) and
     * Connect (saves the device ID and may verify the call) do more than log.
     */
    private final pgLibLiveMultiRender.OnEventListener m_OnEvent = new pgLibLiveMultiRender.OnEventListener() {
        @Override
        public void event(String sAct, String sData, String sCapID) {
            KLog.d("m_OnEvent " + sData + sCapID);
            if (sAct.equals("VideoStatus")) {
                KLog.d("m_OnEvent 111");
            } else if (sAct.equals("Notify")) {
                // 采集端通知
                KLog.d("m_OnEvent 222" + sData);
            } else if (sAct.equals("Message")) {
                KLog.d("m_OnEvent 333" + sData + sCapID);
            } else if (sAct.equals("Login")) {
                // 服务端登录: "0" 为成功
                if (sData.equals("0")) {
                    KLog.d("Login 1success");
                    closeDialog();
                } else {
                    KLog.d("Login 2failed" + sData);
                }
            } else if (sAct.equals("Logout")) {
                // 服务端退出
                KLog.d("Logout 1");
            } else if (sAct.equals("Connect")) {
                // 采集端连接上
                SharedPreferencesUtils.saveDeviceId(VideoActivity.this, DeviceId);
                KLog.d("isConnectToVideo 222 = false");
                // Call verification is sent only in call mode; monitor sessions skip it.
                if (index == 1) {
                    verifyingCalls(appId, roomID, DeviceId);
                }
                KLog.d("m_OnEvent 444" + "Connect to capture");
            } else if (sAct.equals("Disconnect")) {
                // 采集端连接断开
                KLog.d("m_OnEvent 555" + "Disconnect from capture");
            } else if (sAct.equals("Offline")) {
                KLog.d("m_OnEvent 666" + "Capture offline");
            } else if (sAct.equals("LanScanResult")) {
                // 扫描结果
                KLog.d("m_OnEvent 777" + sData);
            } else if (sAct.equals("ForwardAllocReply")) {
                KLog.d("m_OnEvent 888" + sData);
            } else if (sAct.equals("ForwardFreeReply")) {
                KLog.d("m_OnEvent 999" + sData);
            } else if (sAct.equals("VideoCamera")) {
                KLog.d("m_OnEvent 101010" + sData);
            } else if (sAct.equals("FilePutRequest")) {
                KLog.d("m_OnEvent 1212" + sData);
            } else if (sAct.equals("FileGetRequest")) {
                KLog.d("m_OnEvent 1313" + sData);
            } else if (sAct.equals("FileAccept")) {
                KLog.d("m_OnEvent 1414" + sData);
            } else if (sAct.equals("FileReject")) {

            } else if (sAct.equals("FileAbort")) {

            } else if (sAct.equals("FileFinish")) {

            } else if (sAct.equals("FileProgress")) {

            } else if (sAct.equals("SvrNotify")) {

            }
            // Every event, handled or not, is also logged with its action, data and capture ID.
            Log.d("pgLiveRender", "OnEvent: Act=" + sAct + ", Data=" + sData + ", sCapID=" + sCapID);
        }
    };

    /**
     * Plays the ringtone in a loop: a stored URI is used unless the stored value is "no", in which
     * case the system default ringtone is used; any error is logged and the call continues without
     * sound.
     */
    public void startVideoStream() {
        mp = new MediaPlayer();
        try {
            String uriA = SharePrefsUtil.getInstance().getRingtoneUri();
            if (!uriA.equals("no")) {
                Uri uri = Uri.parse(uriA);
                KLog.d("uriA_________________" + uri);
                mp.setDataSource(this, uri);
            } else {
                KLog.d("11111111111");
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                mp.setDataSource(this, uri);
            }

            // prepare() is synchronous, so playback can start on the next line.
            mp.prepare();
            mp.setLooping(true);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(e.getMessage());
        }
    }

    /**
     * A close event posted elsewhere makes this screen send state "8" for the current call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseAc(EventClose eventClose) {
        KLog.d(eventClose.toString());
        answer(DeviceId, appId, roomID, "8", orderIdValue);
    }

    /**
     * Order matters: the final state is reported while the IDs are still set, then the timer,
     * streams, player, delayed runnable and watch listener are torn down; isStop is set after the
     * report, so it does not change which state was sent.
     */
    @Override
    protected void onDestroy() {
        KLog.d();
        // In call mode a final state goes out unless the server already confirmed a hang-up or a
        // state "8"/"4" was already sent; in monitor mode only notifications are cleared.
        if (action != 564) {
            if (!isRefuse && isHangup) {
                if (isStop) {
                    answer(DeviceId, appId, roomID, "8", orderIdValue);
                    KLog.d("111111  DeviceId = " + DeviceId + "roomID = " + roomID);
                } else {
                    answer(DeviceId, appId, roomID, "4", orderIdValue);
                    KLog.d("222222  DeviceId = " + DeviceId);
                }
            }
        } else {
            if (!TextUtils.isEmpty(appId)) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LiveExit();
        isStop = true;
        super.onDestroy();
        // flag 4 means the hang-up was already handled by the reject button or a hang-up reply, so
        // EventHangUp is posted only in the other cases.
        if (flag != 4) {
            EventBus.getDefault().post(new EventHangUp());
            KLog.d("000000");
        }
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        if (m_Wnd != null) {
            layoutVideo.removeView(m_Wnd);
            pgLibLiveMultiView.Release(m_Wnd);
            layoutVideo = null;
            m_Wnd = null;
            m_LiveRender.Clean();
        }
        PushMessageReceiver.clearWatchListener();
    }

    /**
     * Connects to the given address and starts video on this.RTSPA into m_Wnd; both callers set
     * RTSPA to that same address first, so the two values match.
     */
    private void LiveConnect(String RTSPA) {
        KLog.d();
        closeDialog();
        KLog.d("监视222" + RTSPA);
        m_LiveRender.Connect(RTSPA);
        m_LiveRender.VideoStart(this.RTSPA, 0, "", m_Wnd);
    }


    /**
     * Stops the streams first, then detaches and releases the surface and cleans the render; m_Wnd
     * is set to null so a second call skips the cleanup.
     */
    private void LiveExit() {
        KLog.d();
        LiveDisconnect();
        if (m_Wnd != null) {
            layoutVideo.removeView(m_Wnd);
            pgLibLiveMultiView.Release(m_Wnd);
            layoutVideo = null;
            m_Wnd = null;
            m_LiveRender.Clean();
        }
    }

    /**
     * Video, audio and disconnect use RTSPA, the address LiveConnect connected.
     */
    private void LiveDisconnect() {
        KLog.d();
        if (m_LiveRender != null) {
            m_LiveRender.VideoStop(this.RTSPA, 0);
            m_LiveRender.AudioStop(this.RTSPA, 0);
            m_LiveRender.Disconnect(this.RTSPA);
        }
    }

    /**
     * Sends a call state to the server: "8" and "4" clear isHangup so onDestroy does not report
     * again, and "3" sets isStop so later closes send "8"; the reply is handled in onResponse
     * under Constans.receiveVideo.
     */
    public void answer(String DeviceId, String appID, String RoomID, String stateNum, String orderIdValue) {
        KLog.d("当前状态" + stateNum);
        if (stateNum.equals("8") || stateNum.equals("4")) {
            isHangup = false;
        } else if (stateNum.equals("3")) {
            isStop = true;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);// 清除
        }
        // Reposting the runnable after removing it keeps only one pending 60-second task.
        mHandler.postDelayed(runnable, 60 * 1000);
        String params = RequestFactory.getInstance().receiveVideo(DeviceId, appID, RoomID, stateNum, orderIdValue);
        OkhttpUtil.postJSONBody(Constans.receiveVideo, params, this);
    }

    /**
     * Uses the appId field, not a parameter, together with the given device and room.
     */
    public void openDoor(String deviceid, String roomID) {
        String params = RequestFactory.getInstance().openDoor(appId, deviceid, roomID);
        KLog.d("appId = " + appId + "deviceid = " + deviceid + "roomID = " + roomID);
        OkhttpUtil.postJSONBody(Constans.openDoor, params, this);
    }

    public void openMonitor(String deviceID, String roomID) {
        KLog.d();
        String params = RequestFactory.getInstance().openMonitor(deviceID, roomID);
        OkhttpUtil.postJSONBody(Constans.openMonitor, params, this);
    }

    public void closeMonitor(String deviceID, String roomID) {
        KLog.d();
        String params = RequestFactory.getInstance().closeMonitor(deviceID, roomID);
        OkhttpUtil.postJSONBody(Constans.closeMonitor, params, this);
    }

    public void verifyingCalls(String appId, String ID, String RoomID) {
        KLog.d();
        String params = RequestFactory.getInstance().verifyingCalls(appId, ID, RoomID);
        KLog.a(params);
        OkhttpUtil.postJSONBody(Constans.verifyingCalls, params, this);
    }

    /**
     * release() stops the ringtone on every button press before the button's own action runs.
     */
    @OnClick({R.id.left_iv, R.id.btn_receivce, R.id.btn_ref, R.id.over, R.id.open_door_iv, R.id.btn_refuse})
    public void onClick(View view) {
        release();
        switch (view.getId()) {
            case R.id.left_iv:
                KLog.d("点击返回按钮");
                closeActivity();
                finish();
                break;
            // Sending "3" sets isStop right away; audio starts only after the server reply
            // confirms the answer.
            case R.id.btn_receivce:
                flag = 3;
                KLog.d("isConnectToVideo 111 = false");
                answer(DeviceId, appId, roomID, "3", orderIdValue);
                KLog.d("DeviceId = " + DeviceId);
                break;
            // Setting flag to 4 before finish makes onDestroy skip EventHangUp, and answer has
            // already cleared isHangup, so no second state is sent.
            case R.id.btn_ref:
                flag = 4;
                KLog.d("当前状态——————" + isStop);
                if (isStop) {
                    answer(DeviceId, appId, roomID, "8", orderIdValue);
                    KLog.d("DeviceId = " + DeviceId + " 8");
                } else {
                    answer(DeviceId, appId, roomID, "4", orderIdValue);
                    KLog.d("DeviceId = " + DeviceId + " 4");
                }
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                finish();
                break;
            // Starts a 5-second lock (1000 * 5 = 5000 ms, ticking every 1000 ms) so repeated taps
            // send one openDoor request; the reply or a failure can clear the lock sooner.
            case R.id.over:
            case R.id.open_door_iv:
                if (isClick) {
                    isClick = false;
                    countDownTimer = new CountDownTimer(1000 * 5, 1000) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            isClick = true;
                        }
                    };
                    countDownTimer.start();
                    openDoor(DeviceId, roomID);
                }
                break;
            // Without an appId this is a monitor session and the server is told to close it; with
            // one, only notifications are cleared, and onDestroy then sends "8" because isStop is
            // set here.
            case R.id.btn_refuse:
                if (TextUtils.isEmpty(appId)) {
                    closeMonitor(DeviceId, roomID);
                } else {
                    NotificationManager notificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager1.cancelAll();
                }
                isStop = true;
                KLog.d("挂断");
                finish();
                break;
        }
        KLog.e("DeviceID=(" + DeviceId + ")\n appID = (" + appId + ")\n roomID = (" + roomID + ")\n4" + orderIdValue);
    }

    /**
     * Only stops playback; the player is released in onDestroy.
     */
    public void release() {
        if (mp != null) {
            mp.stop();
        }
    }

    /**
     * Replies with null data are ignored; any exception while parsing or reading a reply shows the
     * hang-up error toast, posts EventReleased and closes the screen.
     */
    @Override
    public void onResponse(String url, String data) {
        String message = "";
        BaseBean baseBean;
        if (data != null) {
            try {
                KLog.d(data);
                baseBean = JsonUtil.getObjFromJson(data, BaseBean.class);
                message = baseBean.getMessage();
                KLog.d("json != null  Message= " + message);
                KLog.d("json != null  url= " + url);
                KLog.d("json != null  json= " + data);
                if (Constans.receiveVideo.equals(url)) {
                    ReceiveBean baseBean1 = JsonUtil.getObjFromJson(data, ReceiveBean.class);
                    if (baseBean1.isResult()) {
                        KLog.d("onResponse 1 ----- Message() = " + baseBean1.getMessage());
                        // The answer or hang-up outcome is read from the message text, not from a
                        // code; a successful result with any other message sets flag to -1 and
                        // closes the screen.
                        if (baseBean1.getMessage().contains("挂断处理成功")) {
                            flag = 4;          //flag = 4表示挂断成功 3表示接听成功
                        } else if (baseBean1.getMessage().contains("接听成功")) {
                            flag = 3;
                        } else {
                            flag = -1;
                        }
                        KLog.d("flag == " + flag);
                        if (flag == 3) {
                            isStop = true;
                            KLog.d("isStop = " + isStop);
                            Utils.showToast(this, "接听中");
                            SharedPreferencesUtils.saveDeviceId(this, DeviceId);
                            // The permission request runs asynchronously, and AudioStart is called
                            // once the permission is granted.
                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.RECORD_AUDIO)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Permission is not granted
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.RECORD_AUDIO},
                                        1);
                            } else {
                                m_LiveRender.AudioStart(RTSPA, 0, "");              //开启音频
                            }
                            KLog.d("onResponse 2 -----" + "  AudioStart");

                        } else if (flag == 4) {
                            Utils.showToast(this, "已挂断");
                            KLog.d("onResponse 3 -----" + "  flag == 4" + "  已挂断");
                            isRefuse = true;
                            EventBus.getDefault().post(new EventReleased());
                            finish();
                        } else if (flag == -1) {
                            finish();
                        }
                    } else {
                        Utils.showToast(this, baseBean1.getMessage());
                        KLog.d("onResponse 4 -----" + "  Message = " + baseBean1.getMessage());
                    }
                } else if (Constans.openDoor.equals(url)) {
                    isClick = true;
                    ReceiveBean baseBean1 = JsonUtil.getObjFromJson(data, ReceiveBean.class);
                    if (baseBean1.isResult()) {
                        Utils.showToast(this, "已开门");
                        KLog.d("onResponse 5 -----" + "  Message = " + baseBean1.getMessage());
                    } else {
                        Utils.showToast(this, baseBean1.getMessage());
                        KLog.d("onResponse 6 -----" + "  Message = " + baseBean1.getMessage());
                        EventBus.getDefault().post(new EventHangUp());
                    }

                } else if (Constans.openMonitor.equals(url)) {
                    ReceiveBean baseBean1 = JsonUtil.getObjFromJson(data, ReceiveBean.class);
                    if (baseBean1.isResult()) {
                        SharedPreferencesUtils.saveDeviceId(this, DeviceId);
                        KLog.d("onResponse 7 -----" + "  Message = " + baseBean1.getMessage());
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), null, Toast.LENGTH_LONG);
                        toast.setText("" + baseBean1.getMessage());
                        toast.show();
                        KLog.d("onResponse 8 -----" + "  Message = " + baseBean1.getMessage());
                        finish();
                    }

                } else if (Constans.closeMonitor.equals(url)) {
                    ReceiveBean baseBean1 = JsonUtil.getObjFromJson(data, ReceiveBean.class);
                    if (baseBean1.isResult()) {
                        isRefuse = true;
                        Utils.showToast(this, baseBean1.getMessage() + "");
                        KLog.d("onResponse 9 -----" + "  Message = " + baseBean1.getMessage());
                        EventBus.getDefault().post(new EventReleased());
                        finish();
                    } else {
                        KLog.d("onResponse 10 -----" + "  Message = " + baseBean1.getMessage());
                        EventBus.getDefault().post(new EventReleased());
                    }
                } else if (Constans.verifyingCalls.equals(url)) {
                    baseBean.isResult();
                }
            } catch (Exception e) {
                showToast("挂断异常");
                KLog.d("onResponse 11 -----" + "  Message =" + " 挂断异常");
                EventBus.getDefault().post(new EventReleased());
                finish();
            }
        }
    }

    /**
     * Failed verifyingCalls requests do not post EventReleased, failed openDoor requests keep the
     * screen open, and every failure clears the door debounce.
     */
    @Override
    public void onFailure(String url, String errorMsg) {
        KLog.d("onFailure-----" + "url --= " + url + "--errorMsg = -" + errorMsg);
        KLog.d("onResponse 12 -----" + "  Message = " + "超时");
        if (!url.equals(Constans.verifyingCalls)) {
            EventBus.getDefault().post(new EventReleased());
        }
        if (!url.equals(Constans.openDoor)) {
            finish();
        }
        isClick = true;

    }

    /**
     * Finishes every activity in the app stack whose toString starts with the MipushTestActivity
     * class name.
     */
    private void closeR() {
        for (int i = 0; i < AppManager.activityStack.size(); i++) {
            if (AppManager.activityStack.get(i).toString().startsWith("com.evbetra.intelligence.activity.MipushTestActivity")) {
                KLog.d("关闭上一个界面");
                AppManager.activityStack.get(i).finish();
                KLog.d("finish");
            }
        }
    }

    /**
     * Sets both stream fields to the pushed address and connects; the success toast is skipped for
     * an address made only of digits, for example "12345", and is shown for "cam01".
     */
    @Override
    public void watch(String address) {
        KLog.d("监视" + address);
        RTSPA = address;
        RTSPV = address;
        if (!Pattern.compile("[0-9]*").matcher(address).matches()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showToastA(VideoActivity.this, "监视成功");
                }
            });
        }
        LiveConnect(address);
    }

    /**
     * Reports the close to the server as closeActivity decides, then finishes.
     */
    @Override
    public void stopWatch(String address) {
        KLog.d("挂断监视" + address);
        closeActivity();
        finish();
    }

    /**
     * Finishing whenever the screen stops means leaving it always ends the call, and onDestroy
     * sends the final state.
     */
    @Override
    protected void onStop() {
        super.onStop();
        KLog.d();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.d();
    }

    /**
     * Starts audio only for request code 1 when the first result is a grant; a denial leaves the
     * call without outgoing audio.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            m_LiveRender.AudioStart(RTSPA, 0, "");              //开启音频
        }
    }

    /**
     * Back reports and closes, volume keys adjust the music stream with the system volume UI, and
     * every key returns true, so all keys are consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
        return true;
    }

    private void showCardMessage() {
    }
}
