/*
 * Logs telephone activity: an outgoing-call broadcast has its dialed number logged directly, while
 * any other broadcast registers a call-state listener with TelephonyManager, which logs idle,
 * ringing with the incoming number, and off-hook.
 */
package com.evbetra.intelligence.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evbetra.intelligence.libdemo.KLog;

public class PhoneReceiver extends BroadcastReceiver {
    /**
     * A single listener per receiver instance; once passed to listen, later call-state changes
     * reach it directly rather than through onReceive.
     */
    PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    KLog.d("挂断了电话");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    KLog.d("来电号码" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    KLog.d("接听了电话");
                    break;
            }


        }

    };


    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("action"+intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            KLog.d("call OUT:" + number);
        } else {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            // LISTEN_CALL_STATE subscribes only to call-state callbacks, and the registration
            // persists after onReceive returns.
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }
}
