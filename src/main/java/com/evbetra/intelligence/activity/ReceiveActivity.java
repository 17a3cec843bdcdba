/*
 * Handles an incoming call screen: initEvent wakes and unlocks the display, reads the call
 * identifiers from the launching intent and starts a looping alarm sound. A tap on answer or
 * reject stops the sound and posts the choice to the server. onResponse then uses the flag set by
 * that tap: for answer it toasts that the call is being answered; for reject it toasts the
 * rejection, posts an EventReleased and closes.
 */
package com.evbetra.intelligence.activity;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.entity.ReceiveBean;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.event.EventReleased;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import org.greenrobot.eventbus.EventBus;

public class ReceiveActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    TextView title_tv;
    ImageView left_iv;

    //接听
    Button btn_receivce;
    //拒绝
    Button btn_ref;
    /**
     * These four values come from the launching intent and are passed unchanged to answer; any
     * missing extra leaves its field null.
     */
    String DeviceId;
    String appId;
    String sysCommoNo;
    String orderIdValue;
    /**
     * Records which button was tapped (3 answer, 4 reject, -1 none yet) so onResponse reacts to
     * the right reply.
     */
    private int flag = -1;
    MediaPlayer mp;

    @Override
    public int setView() {
        return R.layout.activity_receive;

    }

    @Override
    public void initEvent() {
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);


        DeviceId = getIntent().getStringExtra("DeviceId");
        sysCommoNo = getIntent().getStringExtra("RoomID");
        appId = getIntent().getStringExtra("AppId");
        orderIdValue = getIntent().getStringExtra("orderIdValue");
           startVideoStream();
    }

    public void startVideoStream() {
        mp = new MediaPlayer();
        try {
            // Plays the device's default alarm sound on repeat until release runs; if setup
            // throws, the error is printed and no sound plays.
            mp.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            mp.prepare();
            mp.setLooping(true);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void onClick(View view) {
         // Stops the sound before any branch, so even the back icon silences it.
         release();
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.btn_receivce:
                flag = 3;
                answer(DeviceId,appId,sysCommoNo,"3",orderIdValue);


                break;
            case R.id.btn_ref:
                flag = 4;
                answer(DeviceId,appId,sysCommoNo,"4",orderIdValue);

                break;
        }
    }

    public void answer(String deviceId, String appId, String sysCommoNo, String value, String orderIdValue) {
        String requestBody = RequestFactory.getInstance().receiveVideo(deviceId,appId,sysCommoNo,value,orderIdValue);
        OkhttpUtil.postJSONBody(Constans.receiveVideo, requestBody, this);
    }

    @Override
    public void onResponse(String url, String result) {
        ReceiveBean receiveBean ;
        if (result != null && Constans.receiveVideo.equals(url)) {
                   receiveBean = JsonUtil.getObjFromJson(result, ReceiveBean.class);
                   // A reply for the answer button only toasts and keeps the screen open; only a
                   // rejection posts the event and finishes.
                   if (receiveBean.isResult()){
                       if (flag==3){
                           Utils.showToast(this,"接听中。。。。");
                       }else if (flag==4){
                           Utils.showToast(this,"已拒绝。。。。");
                           EventBus.getDefault().post(new EventReleased());
                           finish();
                       }
                   }
        }

    }

    @Override
    public void onFailure(String url, String error_msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Setting mp to null makes a second call do nothing, as when onClick and then onDestroy both
     * release.
     */
    public void release() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }
}
