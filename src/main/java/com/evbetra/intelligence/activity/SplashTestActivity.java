/*
 * Splash screen that sets the in-app message plain text sizes to 16, 14 and 11, then returns the
 * default pre-treatment's result.
 */
package com.evbetra.intelligence.activity;

import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

public class SplashTestActivity extends UmengSplashMessageActivity{
    @Override
    public boolean onCustomPretreatment() {
        InAppMessageManager manager = InAppMessageManager.getInstance(this);

        manager.setPlainTextSize(16, 14,11);

        return super.onCustomPretreatment();
    }
}
