/*
 * Starts the app from its launch intent carrying a "msg" bundle of type EventWarn. It checks that
 * SplashActivity forwards to NewsActivity, whose list shows the warning added on the server with
 * its zone rendered as 防区3.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.UiSteps.rowWith;
import static com.evbetra.intelligence.UiSteps.texts;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Server;

/** Alarm records (J19): an alarm push's launch bundle takes the splash screen to the alarm list. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void alarmPushShowsTheAlarmWithItsZone() {
        Server server = TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // Adds a warning for that device code with zone 3 after login, so the alarm list can load
        // it.
        server.addWarning("4403000010102031101", "烟感报警", 3);
        Application app = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent so SplashActivity receives it as a launcher start
        // would, with the msg bundle added.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Bundle msg = new Bundle();
        msg.putString("type", "EventWarn");
        launch.putExtra("msg", msg);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();

        // SplashActivity only starts NewsActivity; the test builds that screen from the recorded
        // intent.
        Intent news = TestSupport.awaitStarted(NewsActivity.class);
        View list = Robolectric.buildActivity(NewsActivity.class, news).setup().get().findViewById(R.id.news_xrview);
        TestSupport.await(() -> rowWith(list, "烟感报警") != null);
        // The zone value 3 must appear among the row's texts as 防区3.
        assertTrue(texts(rowWith(list, "烟感报警")).contains("防区3"));
    }
}
