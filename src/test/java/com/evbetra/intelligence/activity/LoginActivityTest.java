/*
 * Login-screen tests: a successful login stores a token, a wrong password shows the server's
 * message and leaves the app logged out, a saved login name is put into the phone field, and the
 * first-run agreement dialog closes the screen after two refusals and is not shown again once
 * accepted.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logInSavesTokenAndOpensMain() {
        TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // A non-empty stored token is the sign that login succeeded.
        assertFalse(SharePrefsUtil.getInstance().getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyPhoneIsRefused() {
        TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phone_num_et);
        EditText password = login.findViewById(R.id.pass_word_et);
        password.setText("000000");
        // With only a password entered, the button stays disabled until a phone number is typed.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());

        phone.setText(TestSupport.MOBILE);
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        login.findViewById(R.id.login_btn).performClick();
        // The message comes from the server, so the test polls for the toast.
        TestSupport.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started on failure, and no token is stored.
        assertNull(TestSupport.nextStarted());
        assertTrue(SharePrefsUtil.getInstance().getToken().isEmpty());
    }

    @Test
    public void savedLoginNameFillsThePhoneField() {
        // Saved before the screen is built, so onCreate finds the name; no server is needed.
        SharePrefsUtil.getInstance().CommitLoginName(TestSupport.MOBILE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestSupport.MOBILE, ((EditText) login.findViewById(R.id.phone_num_et)).getText().toString());
    }

    @Test
    public void firstRunAgreementRefusedTwiceClosesTheScreen() {
        // A fresh install shows the agreement dialog on the first launch.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tv_cancel).performClick();
        // The first refusal keeps the same dialog and switches its text to the second disclaimer.
        assertTrue(tip.isShowing());
        assertEquals(login.getString(R.string.disclaimer2), ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        tip.findViewById(R.id.tv_cancel).performClick();
        // The second refusal finishes the login screen.
        assertTrue(login.isFinishing());

        Robolectric.buildActivity(LoginActivity.class).setup();
        // Accepting the agreement on a new launch is remembered for later launches.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Dialog agreed = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The next launch adds no new dialog, so the latest dialog is still the one accepted
        // above.
        assertSame(agreed, ShadowDialog.getLatestDialog());
    }
}
