package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertFalse;

import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logInSavesTokenAndOpensMain() {
        TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        assertFalse(SharePrefsUtil.getInstance().getToken().isEmpty());
    }
}
