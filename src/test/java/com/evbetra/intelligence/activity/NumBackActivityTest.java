/*
 * Recovers a password by SMS code and then logs in with it. The forgot-password link on
 * LoginActivity opens NumBackActivity, which requests a code and takes the server's code and the
 * new password twice. It then returns to LoginActivity with the mobile prefilled, where the new
 * password must lead to MainActivity.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class NumBackActivityTest {

    @Test
    public void recoverPasswordWithSmsCodeThenLogInWithIt() {
        Server server = TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.find_password_tv).performClick();
        NumBackActivity back = Robolectric.buildActivity(NumBackActivity.class, TestSupport.awaitStarted(NumBackActivity.class)).setup().get();

        ((EditText) back.findViewById(R.id.phone_num_et)).setText(TestSupport.MOBILE);
        TextView getCode = back.findViewById(R.id.getcode_tv);
        getCode.performClick();
        // The button text ending in "s" shows the countdown has begun, meaning the code was
        // requested; only after that is the server's code read.
        TestSupport.await(() -> getCode.getText().toString().endsWith("s"));
        ((EditText) back.findViewById(R.id.vcode_et)).setText(server.smsCode(TestSupport.MOBILE));
        ((EditText) back.findViewById(R.id.pass_word_et)).setText("new654");
        ((EditText) back.findViewById(R.id.pass_qr_et)).setText("new654");
        // Submitting must start LoginActivity and finish the recovery screen.
        back.findViewById(R.id.next_btn).performClick();
        Intent again = TestSupport.awaitStarted(LoginActivity.class);
        assertTrue(back.isFinishing());

        LoginActivity relogin = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        // The login screen built from that intent must already hold the mobile number.
        assertEquals(TestSupport.MOBILE, ((EditText) relogin.findViewById(R.id.phone_num_et)).getText().toString());
        ((EditText) relogin.findViewById(R.id.pass_word_et)).setText("new654");
        relogin.findViewById(R.id.login_btn).performClick();
        // Only a login accepted with the new password starts MainActivity.
        TestSupport.awaitStarted(MainActivity.class);
    }
}
