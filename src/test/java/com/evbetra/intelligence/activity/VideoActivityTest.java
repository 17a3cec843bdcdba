package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.fragment.DoorSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void doorStationCallIsAnsweredThenHungUp() {
        Server server = TestSupport.server();
        DoorSupport.main();
        while (TestSupport.nextStarted() != null) {
            // the app's permission requests
        }
        String call = server.call("4403000010102031101", "D0203");
        DoorSupport.deliverLatestPush(server, TestSupport.MOBILE);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                TestSupport.awaitStarted(VideoActivity.class)).setup().get();
        assertEquals("视频通话", ((TextView) video.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.vedio_ll).getVisibility());

        video.findViewById(R.id.btn_receivce).performClick();
        TestSupport.await(() -> "接听中".equals(ShadowToast.getTextOfLatestToast()));
        video.findViewById(R.id.btn_ref).performClick();
        TestSupport.await(() -> server.table("calls").contains("\"state\":\"ended\""));
        assertTrue(video.isFinishing());
        String logs = server.table("accessLogs");
        assertTrue(logs, logs.contains("\"messageType\":2,\"status\":3") && logs.contains("\"messageType\":2,\"status\":8"));
    }
}
