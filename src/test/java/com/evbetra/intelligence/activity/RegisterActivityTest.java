/*
 * Drives the register screen under Robolectric against the stub server. open() reaches the screen
 * through the log-in screen's link, requestCode() gets the server to issue an SMS code, and fill()
 * types that code and the password. One test visits the agreement and privacy pages, registers
 * with the issued code and then logs in with the new account. The other checks two refusals:
 * submitting with the agreement box unticked, and submitting a wrong code, after which the members
 * table must not hold the number.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Both tests register this number. The second test checks that the members table does not
     * contain it afterwards.
     */
    private static final String NEW_MOBILE = "13700000003";

    /** Opens the register screen from the log-in screen, as the app does. */
    private static RegisterActivity open() {
        // The register activity is built from the intent LoginActivity actually starts, so any
        // extras the log-in screen passes reach it as they would in the app.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_tv).performClick();
        return Robolectric.buildActivity(RegisterActivity.class, TestSupport.awaitStarted(RegisterActivity.class)).setup().get();
    }

    /** Types the phone, asks for the SMS code and waits until the screen counts down. */
    private static void requestCode(RegisterActivity register) {
        ((EditText) register.findViewById(R.id.phone_num_et)).setText(NEW_MOBILE);
        TextView getCode = register.findViewById(R.id.getcode_tv);
        getCode.performClick();
        // A label ending in "s" means the countdown has begun. The test takes this as the server
        // having issued a code for NEW_MOBILE, so server.smsCode can return it from then on.
        TestSupport.await(() -> getCode.getText().toString().endsWith("s"));
    }

    /**
     * The same password goes into both password fields, so the confirmation always matches and
     * only the code and the agreement box decide the outcome.
     */
    private static void fill(RegisterActivity register, String code, String password) {
        ((EditText) register.findViewById(R.id.vcode_et)).setText(code);
        ((EditText) register.findViewById(R.id.pass_word_et)).setText(password);
        ((EditText) register.findViewById(R.id.pass_qr_et)).setText(password);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        Server server = TestSupport.server();
        RegisterActivity register = open();

        register.findViewById(R.id.servier_txt).performClick();
        ZcActivity agreement = Robolectric.buildActivity(ZcActivity.class, TestSupport.awaitStarted(ZcActivity.class)).setup().get();
        assertEquals("注册协议", ((TextView) agreement.findViewById(R.id.title_tv)).getText().toString());
        register.findViewById(R.id.yszc_txt).performClick();
        LifeSecendWebActivity privacy = Robolectric.buildActivity(LifeSecendWebActivity.class,
                TestSupport.awaitStarted(LifeSecendWebActivity.class)).setup().get();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title_tv)).getText().toString());
        // Only the scheme of the loaded URL is checked, so the privacy page's address can change
        // without breaking the test.
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.my_web)).getLastLoadedUrl().startsWith("https://"));

        requestCode(register);
        fill(register, server.smsCode(NEW_MOBILE), "abc123");
        // Ticks the agreement box; without it complete_btn is refused, as the second test shows.
        register.findViewById(R.id.isCheck).performClick();
        register.findViewById(R.id.complete_btn).performClick();
        // Success shows up as LoginActivity being started. The toast and the register screen
        // finishing are checked only after that.
        TestSupport.awaitStarted(LoginActivity.class);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        // Logging in with the password typed in fill() proves that the account was stored with it.
        TestSupport.logIn(NEW_MOBILE, "abc123");
    }

    @Test
    public void refusesWithoutAgreementAndWithWrongCode() {
        Server server = TestSupport.server();
        RegisterActivity register = open();
        requestCode(register);
        fill(register, server.smsCode(NEW_MOBILE), "abc123");
        register.findViewById(R.id.complete_btn).performClick();
        assertEquals("请先阅读并勾选同意注册协议和隐私政策", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.isCheck).performClick();
        // Appending "0" makes the code one digit longer than the issued one, so it can never
        // match.
        fill(register, server.smsCode(NEW_MOBILE) + "0", "abc123");
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take the next click
        register.findViewById(R.id.complete_btn).performClick();
        // The wrong-code answer comes back from the server asynchronously, so the test waits for
        // the toast instead of asserting at once.
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The members table is read as raw text, so the number must not appear anywhere in it.
        assertFalse(server.table("members").contains(NEW_MOBILE));
        assertFalse(register.isFinishing());
    }
}
