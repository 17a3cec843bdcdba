/*
 * Fills in the legacy repair form while logged in. The submit button must stay disabled while the
 * phone number is short and the memo is empty. The test then opens the history screen, submits the
 * report and reads the new report back from the history list. The history intent is captured
 * before submitting but built into an activity only afterwards, so its list loads once the report
 * is stored.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

/** The old repair form (an orphaned screen) reports a repair to the server and lists it in its history. */
@RunWith(RobolectricTestRunner.class)
public class RepairActivityTest {

    private static void type(RepairActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void repairReportIsStoredAndShownInTheHistory() {
        Server server = TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        RepairActivity screen = Robolectric.buildActivity(RepairActivity.class).setup().get();
        type(screen, R.id.re_title, "楼道灯不亮");
        type(screen, R.id.re_name, "张三");
        // Only seven digits: with this phone and no memo yet, commit_btn must still be disabled.
        type(screen, R.id.re_phone, "1380000");
        assertFalse(screen.findViewById(R.id.commit_btn).isEnabled());
        type(screen, R.id.re_phone, TestSupport.MOBILE);
        type(screen, R.id.re_memo, "三楼楼道的灯坏了");
        // Once a full-length number and a memo are entered, the button becomes enabled.
        assertTrue(screen.findViewById(R.id.commit_btn).isEnabled());

        screen.findViewById(R.id.tv_record).performClick();
        // The intent is only kept here; the activity is built from it at the end, after the report
        // has been stored.
        Intent history = TestSupport.awaitStarted(RepairHistoryOldActivity.class);
        screen.findViewById(R.id.commit_btn).performClick();
        TestSupport.await(screen::isFinishing);
        assertEquals("报修提交成功", ShadowToast.getTextOfLatestToast());
        // Before closing, the form hands result code 200 to its caller.
        assertEquals(200, shadowOf(screen).getResultCode());
        assertTrue(server.table("legacyRepairs").contains("三楼楼道的灯坏了"));

        RepairHistoryOldActivity list = Robolectric.buildActivity(RepairHistoryOldActivity.class, history).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_history);
        // Rows appear only after the history request returns, so the test waits until a row title
        // is bound.
        TestSupport.await(() -> rows.findViewById(R.id.repait_title) != null);
        assertEquals("楼道灯不亮", ((TextView) rows.findViewById(R.id.repait_title)).getText().toString());
    }
}
