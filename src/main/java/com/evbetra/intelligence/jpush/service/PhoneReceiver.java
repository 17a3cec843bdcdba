/*
 * Logs the dialed number for outgoing-call broadcasts. For any other broadcast it receives, it
 * registers its listener field with TelephonyManager for call-state changes. The listener logs
 * hang-ups and ringing, and when a call goes off-hook it posts EventClose on the default EventBus
 * for whichever subscribers are registered.
 */
package com.evbetra.intelligence.jpush.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evbetra.intelligence.event.EventClose;
import com.evbetra.intelligence.tools.KLog;

import org.greenrobot.eventbus.EventBus;

public class PhoneReceiver extends BroadcastReceiver {

    /**
     * This listener belongs to one receiver instance and reports nothing until onReceive has
     * registered it.
     */
    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:    //挂断
                    KLog.d("挂断了电话");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:  //来电响铃
                    KLog.d("来电号码" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:   //接听
                    KLog.d("接听了电话");
                    // Off-hook is the only state that posts an event; idle and ringing are only
                    // logged.
                    EventBus.getDefault().post(new EventClose());
                    break;
            }

        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("action" + intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            String phonenumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            KLog.d("call OUT:" + phonenumber);  //输出播出去的号码
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Registration happens on each non-outgoing broadcast with this instance's listener,
            // so call states are reported only after such a broadcast has arrived.
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
