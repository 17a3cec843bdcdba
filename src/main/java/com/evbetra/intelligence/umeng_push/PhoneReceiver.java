/*
 * Reacts to phone broadcasts: an outgoing-call broadcast only logs the dialed number, while any
 * other action registers a call-state listener with the TelephonyManager. The listener logs idle
 * and ringing states and, when the line goes off-hook, posts an EventClose on the default EventBus
 * so subscribers elsewhere can react to a call in progress.
 */
package com.evbetra.intelligence.umeng_push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evbetra.intelligence.event.EventClose;
import com.evbetra.intelligence.tools.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 电话广播接收者
 */

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("action" + intent.getAction());

        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {

            String phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
            KLog.d("call OUT:" + phoneNumber);

        } else {

            // Any action other than an outgoing call, such as a phone-state change, lands here;
            // the listener field of this receiver instance is registered for call-state callbacks
            // only.
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * 电话状态监听者
     */
    PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            super.onCallStateChanged(state, incomingNumber);

            switch (state) {

                case TelephonyManager.CALL_STATE_IDLE:
                    KLog.d("挂断了电话");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    KLog.d("接听了电话");
                    EventBus.getDefault().post(new EventClose());
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    KLog.d("来电号码" + incomingNumber);
                    break;
            }
        }
    };
}
