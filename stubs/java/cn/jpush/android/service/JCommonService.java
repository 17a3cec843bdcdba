/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush.android, cn.jiguang), which no registry
 * serves. There is no push service behind it: pushes reach the app only as broadcasts handled by
 * JPushMessageReceiver (see there for the intent format).
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
