/*
 * Simulates a call from a door station. ringing() prepares the app through DoorSupport.main,
 * drains its permission requests and gives the default ringtone a length so it can play. It then
 * has the stub server place the call and delivers the push that opens VideoActivity. One test
 * answers and then hangs up; the other hangs up while the call is still ringing. Both wait for the
 * calls table to show the call ended, then check which status entries the access log gained.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.RingtoneManager;
import android.view.View;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.fragment.DoorSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void doorStationCallIsAnsweredThenHungUp() {
        Server server = TestSupport.server();
        VideoActivity video = ringing(server);
        assertEquals("视频通话", ((TextView) video.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.vedio_ll).getVisibility());

        video.findViewById(R.id.btn_receivce).performClick();
        // Answering is confirmed by the toast, which may arrive after the server replies.
        TestSupport.await(() -> "接听中".equals(ShadowToast.getTextOfLatestToast()));
        video.findViewById(R.id.btn_ref).performClick();
        // Hanging up counts as done once the call's row in calls shows state ended.
        TestSupport.await(() -> server.table("calls").contains("\"state\":\"ended\""));
        assertTrue(video.isFinishing());
        String logs = server.table("accessLogs");
        // After answering and hanging up, the log must hold both the status 3 entry and the status
        // 8 entry for messageType 2.
        assertTrue(logs, logs.contains("\"messageType\":2,\"status\":3") && logs.contains("\"messageType\":2,\"status\":8"));
    }

    @Test
    public void hangingUpBeforeAnsweringRefusesTheCall() {
        Server server = TestSupport.server();
        VideoActivity video = ringing(server);
        video.findViewById(R.id.btn_ref).performClick();
        TestSupport.await(() -> server.table("calls").contains("\"state\":\"ended\""));
        String logs = server.table("accessLogs");
        // Refusing must log status 4 and no status 3 entry at all.
        assertTrue(logs, logs.contains("\"messageType\":2,\"status\":4") && !logs.contains("\"status\":3"));
    }

    /** Logs in; a door station calls the room; the push opens the call screen, which rings. */
    static VideoActivity ringing(Server server) {
        DoorSupport.main();
        // Permission requests made on start are drained, so the next started activity is the one
        // the push opens.
        while (TestSupport.nextStarted() != null) {
            // the app's permission requests
        }
        // Registers a 30,000 ms length for the default ringtone with ShadowMediaPlayer, so the
        // call screen's ringing can be prepared and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30000, 0));
        server.call("4403000010102031101", "D0203");
        DoorSupport.deliverLatestPush(server, TestSupport.MOBILE);
        // The call screen is built from the intent that the push actually started.
        return Robolectric.buildActivity(VideoActivity.class, TestSupport.awaitStarted(VideoActivity.class)).setup().get();
    }
}
