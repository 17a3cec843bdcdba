/*
 * Switches the current house from the main screen's title and checks that the choice reaches the
 * server, the saved preferences and the rtb_my tab. ChangeActivity is built from the intent
 * MainActivity started, while MainActivity is paused and later resumed.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class ChangeActivityTest {

    @Test
    public void titleSwitchesTheHouse() {
        Server server = TestSupport.server();
        ActivityController<MainActivity> main = MainActivityTest.startMain();
        main.get().findViewById(R.id.title_tv).performClick();
        Intent intent = TestSupport.awaitStarted(ChangeActivity.class);
        main.pause();
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class, intent).setup().get();
        RecyclerView rooms = change.findViewById(R.id.xr_change);
        // The member has two rooms; tapping the second finishes the screen with RESULT_OK, and the
        // server records 4403000010105012203 as defaultRoom.
        TestSupport.await(() -> rooms.getChildCount() == 2);
        rooms.getChildAt(1).performClick();
        TestSupport.await(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertTrue(server.table("members").contains("\"defaultRoom\":\"4403000010105012203\""));

        main.resume();
        // After resume the preferences hold room id 102 and its address; the rtb_my tab then shows
        // that same address in tv_phone.
        TestSupport.await(() -> SharePrefsUtil.getInstance().getextextRoomId().equals("102")
                && SharePrefsUtil.getInstance().getCommoRelationAddress().equals("翠湖花园一区5栋1单元2203"));
        main.get().findViewById(R.id.rtb_my).performClick();
        TestSupport.await(() -> MainActivityTest.text(main.get(), R.id.tv_phone).equals("翠湖花园一区5栋1单元2203"));
    }
}
