/*
 * Each test creates a server event, lets PushRelay turn the server's newest push for MOBILE into
 * an arrived or tapped notification, and then checks which screen PushMessageReceiver starts and
 * with which extras. The door station call, the alarm and the too-old call act on arrival. The
 * other events need a tap, which goes through tapLatest. A fresh server is set up before every
 * test and shared by its steps.
 */
package com.evbetra.intelligence.jpush.service;

import static com.evbetra.intelligence.TestSupport.MOBILE;
import static com.evbetra.intelligence.TestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evbetra.intelligence.PushRelay;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.UiSteps;
import com.evbetra.intelligence.activity.Invite_Manager_Activity;
import com.evbetra.intelligence.activity.MessageListActivity;
import com.evbetra.intelligence.activity.MyCarActivity;
import com.evbetra.intelligence.activity.NewsActivity;
import com.evbetra.intelligence.activity.Payment_Manager_Activity;
import com.evbetra.intelligence.activity.PublicInfoActivity;
import com.evbetra.intelligence.activity.StoredActivity;
import com.evbetra.intelligence.activity.VideoActivity;
import com.evbetra.intelligence.entity.JPushCall_Bean;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Server;

/** Server events reach the app as pushes (PushRelay) and PushMessageReceiver opens their screens. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    /**
     * The full room id used for calls, deposits and warnings. It starts with the cloud code
     * 440300001 that the other events use.
     */
    private static final String ROOM = "4403000010102031101";
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /** The user taps the notification of the newest push the server sent. */
    private void tapLatest() {
        // PushRelay.arrive returns the push it delivered. Passing that push to tap imitates the
        // user opening the notification that just arrived.
        PushRelay.tap(PushRelay.arrive(server, MOBILE));
    }

    @Test
    public void doorStationCallOpensVideoCallAndItsStopClosesIt() {
        TestSupport.logIn(MOBILE, TestSupport.PASSWORD);
        String callId = server.call(ROOM, "D0203");
        PushRelay.arrive(server, MOBILE);
        // One second of virtual time passes, so that handling the receiver delays or posts after
        // the arrival can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent video = awaitStarted(VideoActivity.class);
        JPushCall_Bean call = video.getParcelableExtra("data");
        assertEquals(callId, call.getID());
        assertEquals("D0203", call.getDeviceID());
        assertEquals(ROOM, call.getRoomID());
        // The call screen gets 1 in its OverTime extra. When the extra is missing, getIntExtra
        // would return 0 instead.
        assertEquals(1, video.getIntExtra("OverTime", 0));
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        assertEquals("视频通话", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        assertFalse(screen.isFinishing());

        server.stopCall(callId);
        PushRelay.arrive(server, MOBILE);
        // The stop is delivered as a second push for the same call. It has to finish the call
        // screen that the first push opened.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callOlderThan90SecondsIsNotShown() {
        // The server's clock is set back 91 seconds, so the call is stamped more than 90 seconds
        // before the device's time.
        server.advanceClock(-91_000);
        server.call(ROOM, "D0203");
        PushRelay.arrive(server, MOBILE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nothing was started, because the app drops a call this old instead of opening
        // VideoActivity.
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void visitorRequestOpensVisitorManager() throws Exception {
        // The visitor request is sent to the server's REST endpoint, and the server then sends the
        // push that tapLatest opens.
        PushRelay.post("/api/rest/visitorInfo/submit",
                "{\"cloudCode\":\"440300001\",\"nodeId\":101,\"name\":\"王五\",\"phoneNum\":\"13700000003\",\"msgSource\":2}");
        tapLatest();
        awaitStarted(Invite_Manager_Activity.class);
    }

    @Test
    public void newBillOpensPayment() {
        server.addBills("440300001", 101, "2031-01", "[{\"chargesName\":\"物业费\",\"payableMoney\":\"120.00\"}]");
        tapLatest();
        awaitStarted(Payment_Manager_Activity.class);
    }

    @Test
    public void noticeOpensAnnouncements() {
        server.addNotice("440300001", "停水通知", "明天停水");
        tapLatest();
        awaitStarted(PublicInfoActivity.class);
    }

    @Test
    public void carExpiryOpensMyCars() {
        server.remindCars(30);
        tapLatest();
        awaitStarted(MyCarActivity.class);
    }

    @Test
    public void depositDeductionOpensPreStore() {
        server.deductDeposit(ROOM, "100.00");
        tapLatest();
        awaitStarted(StoredActivity.class);
    }

    @Test
    public void workOrderReplyOpensServiceMessages() throws Exception {
        // The id of the new work order comes from the data field of the server's reply. It is
        // needed to dispatch that same order.
        int id = PushRelay.post("/api/rest/workOrder/addWorkOrder", "{\"cloudCode\":\"440300001\",\"roomId\":101,\"orderType\":2,"
                + "\"orderSubType\":1,\"orderInfo\":\"水管漏水\",\"userMobile\":\"" + MOBILE + "\"}").get("data").getAsInt();
        server.workOrder(id, "dispatch", "");
        tapLatest();
        Intent list = awaitStarted(MessageListActivity.class);
        // A work order reply opens the message list with type 3000. An alarm's notification opens
        // it with type 1000.
        assertEquals(3000, list.getIntExtra("type", 0));
        assertEquals("服务", list.getStringExtra("title"));
    }

    @Test
    public void alarmOpensTheAlarmListAndItsNotificationTheNotices() {
        TestSupport.logIn(MOBILE, TestSupport.PASSWORD);
        server.addWarning(ROOM, "烟感报警", 2);
        // The alarm is kept after it arrives so that the same push can be tapped later.
        JsonObject push = PushRelay.arrive(server, MOBILE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // When the alarm arrives, NewsActivity opens with type 1 without any tap. The alarm list
        // that loads there must include the warning's text.
        Intent news = awaitStarted(NewsActivity.class);
        assertEquals(1, news.getIntExtra("type", 0));
        View alarms = Robolectric.buildActivity(NewsActivity.class, news).setup().get().findViewById(R.id.news_xrview);
        TestSupport.await(() -> UiSteps.rowWith(alarms, "烟感报警") != null);

        // Tapping the notification of the same alarm leads somewhere else: the notices list.
        PushRelay.tap(push);
        Intent list = awaitStarted(MessageListActivity.class);
        assertEquals(1000, list.getIntExtra("type", 0));
        assertEquals("通知", list.getStringExtra("title"));
    }
}
