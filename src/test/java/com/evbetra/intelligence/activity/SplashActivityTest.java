/*
 * Checks where the splash screen goes after its delay. Without a saved token it opens log-in; with
 * a token it opens MainActivity; with a token and a "call" push bundle it forwards the bundle and
 * starts exactly one screen. Each test idles the main looper for three seconds so the delayed
 * start runs.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutTokenShowsVersionThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String version = ((TextView) splash.findViewById(R.id.version_tv)).getText().toString();
        // The version label must carry text after its prefix, not just the prefix.
        assertTrue(version, version.startsWith("当前版本：") && version.length() > "当前版本：".length());

        // The next screen is started from a delayed post, which runs once the looper has idled for
        // three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withSavedTokenOpensMain() {
        TestSupport.server();
        // Logging in saves the token that the splash screen then finds.
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void callPushWithSavedTokenOpensMainOnce() {
        TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        Bundle call = new Bundle();
        call.putString("type", "call");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("msg", call)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The msg bundle from the push must reach the started screen unchanged.
        assertEquals("call", shadowOf(splash).getNextStartedActivity().getBundleExtra("msg").getString("type"));
        // A second started activity would mean the push was handled twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
