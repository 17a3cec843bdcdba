/*
 * Tests the older JPush receiver's path for a tapped notification. A broadcast with the
 * notification's title and alert is sent, the receiver is expected to start TestActivity, and that
 * activity is then built from the started intent and its first content view is checked.
 */
package com.evbetra.intelligence.jpush.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.jpush.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The old JPush receiver opens its notification screen when the user taps a notification. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void openedNotificationShowsItsTitleAndContent() {
        Application app = RuntimeEnvironment.getApplication();
        // The category and package are both set to the app's package name, so that the broadcast
        // reaches a receiver registered in this app.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "物业公告")
                .putExtra(JPushInterface.EXTRA_ALERT, "本周六停水");
        app.sendBroadcast(opened);
        // Running the main looper delivers the broadcast, so the receiver has run before the test
        // looks for the activity it starts.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = TestSupport.awaitStarted(TestActivity.class);
        // The screen is built from the same intent the receiver started, so the extras it shows
        // are exactly the ones the receiver passed on.
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, started).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The screen joins the title and the alert into a single line of text.
        assertEquals("Title : 物业公告  Content : 本周六停水", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
