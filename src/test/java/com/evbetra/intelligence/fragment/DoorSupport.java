package com.evbetra.intelligence.fragment;

import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the door and intercom tests share. */
final class DoorSupport {
    private DoorSupport() {
    }

    /**
     * Logs in as the seed owner and opens MainActivity as on a later start of the app: the first
     * MainActivity sets isShowTip2, and MyApplication sets up Fresco (the banner's images) only when
     * it finds that flag at start.
     */
    static MainActivity main() {
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        SharePrefsUtil.getInstance().saveIsShowTip2(1);
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
