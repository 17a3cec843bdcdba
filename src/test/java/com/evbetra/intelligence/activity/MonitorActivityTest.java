/*
 * Checks that choosing a door camera from the home grid's 门禁监视 entry opens video watching, and
 * that hanging up ends it. The test follows the started intents from MainActivity to
 * MonitorActivity to VideoActivity. It reads the server's monitors table to see a watch opened for
 * device D0203 and later closed. The h900dp qualifier gives the grid room to lay out its rows.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.fragment.DoorSupport;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MonitorActivityTest {

    @Test
    public void tapOnCameraWatchesItUntilHungUp() {
        Server server = TestSupport.server();
        MainActivity main = DoorSupport.main();
        // Waits until the main screen has stored the community code, then drains the intents it
        // started, before the grid is used.
        TestSupport.await(() -> !SharePrefsUtil.getInstance().getSysCommoNo().isEmpty());
        while (TestSupport.nextStarted() != null) {
            // the app's permission requests
        }
        DoorSupport.click(main.findViewById(R.id.content), "门禁监视");
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class,
                TestSupport.awaitStarted(MonitorActivity.class)).setup().get();
        View grid = monitor.findViewById(R.id.monitor_listview);
        DoorSupport.await(grid, "南门");
        // While 南门 is listed, 北门网络摄像机 must be absent and the empty-state text must not show.
        assertNull(DoorSupport.find(grid, "北门网络摄像机"));
        assertNull(DoorSupport.find(monitor.findViewById(android.R.id.content), "暂无数据"));

        DoorSupport.click(grid, "一区2栋3单元门口机");
        Intent watch = TestSupport.awaitStarted(VideoActivity.class);
        // The check matches a raw substring of the table's JSON, so it depends on the field order
        // deviceId, loginName, open.
        TestSupport.await(() -> server.table("monitors").contains("\"deviceId\":\"D0203\",\"loginName\":\"13800000001\",\"open\":true"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, watch).setup().get();
        assertEquals("视频监控", ((TextView) video.findViewById(R.id.title_tv)).getText().toString());
        // Delivers the server's latest push for this user; the screen must answer it with the 监视成功
        // toast.
        DoorSupport.deliverLatestPush(server, TestSupport.MOBILE);
        TestSupport.await(() -> "监视成功".equals(ShadowToast.getTextOfLatestToast()));

        // Hanging up must both mark the watch closed on the server and finish the video screen.
        video.findViewById(R.id.btn_refuse).performClick();
        TestSupport.await(() -> server.table("monitors").contains("\"open\":false"));
        assertTrue(video.isFinishing());
    }
}
