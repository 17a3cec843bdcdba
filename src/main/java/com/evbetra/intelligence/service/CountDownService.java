/*
 * Runs one fixed countdown per service instance. The timer is built and started in onCreate, and
 * each tick sends a broadcast carrying the whole seconds left. The finish callback sends an end
 * broadcast and stops the service, whose onDestroy then cancels the timer. Receivers must register
 * for both action strings to follow the count.
 */
package com.evbetra.intelligence.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

/**
 * 倒计时服务，每秒广播剩余秒数，结束时广播结束并停止自身
 */

public class CountDownService extends Service {
    CountDownTimer mCountDownTimer;
    /**
     * Total length in milliseconds, read once when the timer is built; 30000 ms at 1000 ms steps
     * gives about thirty ticks.
     */
    private long millis = 30000;
    public static final String COUNTDOWN_INNER = "com.evbetra.intelligent.action.startTimeService";
    public static final String COUNTDOWN_END = "countdown_end";
    public static final String COUNTDOWN_TIME = "countdown_time";
    public CountDownService() {}

    @Override
    public void onCreate() {

        super.onCreate();
        //倒计时工具CountDownTimer，总时长为millis=30000ms，间隔为1000ms
        mCountDownTimer=new CountDownTimer(millis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时进行中，广播剩余秒数
                Intent intentInner = new Intent(COUNTDOWN_INNER);
                // The long is cast to int before dividing, and integer division truncates, so
                // 14999 ms left is sent as 14.
                intentInner.putExtra(COUNTDOWN_TIME,(int)millisUntilFinished/1000);
                sendBroadcast(intentInner);

            }
            @Override
            public void onFinish() {
                Intent intentEnd = new Intent(COUNTDOWN_END);
                sendBroadcast(intentEnd);

                //倒计时完成
                stopSelf();
            }
        };
        mCountDownTimer.start();
        //开启倒计时
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting a service that is already running only reaches here and not onCreate, so
        // repeated starts do not restart the countdown.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {

        if (null!=mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer=null;
        }
        super.onDestroy();
    }
}
