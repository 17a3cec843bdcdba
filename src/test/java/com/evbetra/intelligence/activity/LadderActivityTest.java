/*
 * Opens the elevator screen from the home grid through its "呼叫电梯" entry, waits for a seeded
 * elevator to be listed, and rides it. It then checks the toast and the elevator command the
 * server recorded.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertTrue;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.fragment.DoorSupport;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class LadderActivityTest {

    @Test
    public void homeGridListsElevatorsAndRidesOne() {
        Server server = TestSupport.server();
        MainActivity main = DoorSupport.main();
        // Waits until the main screen has stored its community number; without it the home grid is
        // not ready to open features.
        TestSupport.await(() -> !SharePrefsUtil.getInstance().getSysCommoNo().isEmpty());
        // Drains every intent started so far, so the awaitStarted below picks up the
        // LadderActivity intent and nothing earlier.
        while (TestSupport.nextStarted() != null) {
            // the app's permission requests
        }
        DoorSupport.click(main.findViewById(R.id.content), "呼叫电梯");
        LadderActivity ladder = Robolectric.buildActivity(LadderActivity.class,
                TestSupport.awaitStarted(LadderActivity.class)).setup().get();
        // Waits for the elevator row before tapping its "乘梯" button.
        DoorSupport.await(ladder.findViewById(R.id.ladder_lsit), "一区2栋3单元电梯");
        DoorSupport.click(ladder.findViewById(R.id.ladder_lsit), "乘梯");
        TestSupport.await(() -> "乘梯成功".equals(ShadowToast.getTextOfLatestToast()));
        String commands = server.table("elevatorCommands");
        // The recorded command carries device E0203 and orderType "1", both as strings; the whole
        // table text is the failure message.
        assertTrue(commands, commands.contains("\"deviceId\":\"E0203\"") && commands.contains("\"orderType\":\"1\""));
    }
}
