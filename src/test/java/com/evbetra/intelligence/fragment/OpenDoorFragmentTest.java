/*
 * Tests of the remote-open tab in MainActivity. tapDoor opens the tab, waits for its fragment and
 * clicks a door by its shown alias through DoorSupport. One test checks that a successful open
 * records access log data on the server and that the title opens ChangeActivity. The other checks
 * that a refused open swaps the door list for a temporary code that can be shared.
 */
package com.evbetra.intelligence.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evbetra.codes.nane.NaneCode;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.ChangeActivity;
import com.evbetra.intelligence.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

/**
 * Every test here runs in a 900dp-tall screen configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class OpenDoorFragmentTest {

    @Test
    public void tapOnDoorOpensItAndTitleChangesHouse() {
        Server server = TestSupport.server();
        View tab = tapDoor(DoorSupport.main(), "一区2栋3单元门口机");
        TestSupport.await(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        String logs = server.table("accessLogs");
        // A successful open must leave an access log entry for D0203 with status 6. The whole
        // table is given as the failure message.
        assertTrue(logs, logs.contains("\"deviceId\":\"D0203\"") && logs.contains("\"status\":6"));

        // Every queued started intent is consumed here, so that awaitStarted below only sees what
        // the title click starts.
        while (TestSupport.nextStarted() != null) {
            // the app's permission requests
        }
        tab.findViewById(R.id.title_tv).performClick();
        TestSupport.awaitStarted(ChangeActivity.class);
    }

    @Test
    public void refusedOpenShowsTemporaryCodeToShare() {
        TestSupport.server();
        View tab = tapDoor(DoorSupport.main(), "北门网络摄像机");
        TestSupport.await(() -> "设备离线，开门失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.pwd_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.open_door_list).getVisibility());

        // The expected code is computed once before the share and once after it. Either value is
        // accepted, so a code that changes between the two calls does not fail the test.
        String before = NaneCode.createCode("0102031101", 1);
        tab.findViewById(R.id.shared_it).performClick();
        Intent[] started = new Intent[1];
        TestSupport.await(() -> (started[0] = TestSupport.nextStarted()) != null);
        Intent chooser = started[0];
        // The share arrives as a chooser that wraps the actual send intent in EXTRA_INTENT. The
        // code is the text of that inner intent.
        String code = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(code, List.of(before, NaneCode.createCode("0102031101", 1)).contains(code));
    }

    /** Opens the remote-open tab and taps a door; returns the tab's view. */
    static View tapDoor(MainActivity main, String alias) {
        main.findViewById(R.id.btn_monitor).performClick();
        // The fragment is looked up by its tag and may not exist right after the tab click, so the
        // test waits for it.
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("mOpenDoorFragment") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("mOpenDoorFragment").getView();
        DoorSupport.click(tab, alias);
        return tab;
    }
}
