/*
 * Tests of the main screen after login. startMain logs in, builds MainActivity, waits for the
 * default house and drains the intents started on launch; other test classes use it too. The tests
 * check the profile values stored for the house, switching across every tab, closing a pending
 * unpaid car order from a dialog, and, after logging out, the prompt that asks a member without a
 * nickname to set sex and nickname.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Logs in, starts MainActivity as LoginActivity does and waits until the home tab shows the house. */
    static ActivityController<MainActivity> startMain() {
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The title shows the community name padded with a space on each side. A room id must also
        // be stored, because later steps depend on it.
        TestSupport.await(() -> text(main.get(), R.id.title_tv).equals(" 翠湖花园 ")
                && !SharePrefsUtil.getInstance().getextextRoomId().isEmpty());
        // Drains every intent started on launch, so callers see only intents started by their own
        // taps.
        while (TestSupport.nextStarted() != null) {
            // the permission request MainActivity makes on start
        }
        return main;
    }

    /**
     * Assumes the view with this id is a TextView.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void logInShowsDefaultHouseAndLatestNotice() {
        // Seeds a notice for the community code the logged-in user belongs to, so the home screen
        // shows it.
        TestSupport.server().addNotice("440300001", "停水通知", "<p>明天停水</p>");
        MainActivity main = startMain().get();
        SharePrefsUtil prefs = SharePrefsUtil.getInstance();
        // The notice title and the device list both arrive asynchronously; D0203 is the seeded
        // device expected among them.
        TestSupport.await(() -> text(main, R.id.autoTextView).equals("停水通知") && String.valueOf(prefs.getDeviceIDlist()).contains("D0203"));
        assertEquals("440300001", prefs.getCommoCode());
        assertEquals("101", prefs.getextextRoomId());
        assertEquals("1", prefs.getextPeopleId());
        // The system community number is stored as one long digit string.
        assertEquals("4403000010102031101", prefs.getSysCommoNo());
    }

    @Test
    public void everyTabShowsItsContent() {
        TestSupport.server();
        MainActivity main = startMain().get();
        // Tabs and fragment tags are paired by index, and the home tab comes last, so the loop
        // ends back on the home screen.
        int[] tabs = {R.id.rtb_life, R.id.rtb_monitor, R.id.rtb_message, R.id.rtb_my, R.id.rtb_home};
        String[] tags = {"mPropertyFragment", "mOpenDoorFragment", "mMessageFragment", "mMeFragment", "mHomeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling lets the fragment transaction commit before visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i], shown.isVisible() && main.findViewById(tabs[i]).isSelected());
        }
        // btn_monitor is a second way in to the door fragment.
        main.findViewById(R.id.btn_monitor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mOpenDoorFragment").isVisible());
        RecyclerView messageTypes = main.findViewById(R.id.message_type_list);
        // The message-type list fills with three entries asynchronously.
        TestSupport.await(() -> messageTypes.getAdapter().getItemCount() == 3);
    }

    @Test
    public void pendingCarOrderDialogGivesUpTheOrder() {
        Server server = TestSupport.server();
        ActivityController<MainActivity> main = startMain();
        long now = System.currentTimeMillis();
        // An unpaid car order that expires 600,000 ms (ten minutes) after now.
        server.seed("{\"orders\":[{\"outTradeNo\":\"C0001\",\"kind\":\"CAR\",\"cloudCode\":\"440300001\",\"roomNode\":101,\"chargePhone\":\"13800000001\","
                + "\"payableMoney\":\"300.00\",\"money\":\"300.00\",\"description\":\"车辆月卡续费\",\"createdTime\":" + now
                + ",\"timeExpire\":" + (now + 600_000) + ",\"tradeState\":\"NOTPAY\",\"itemIds\":[]}]}");
        // Pausing and resuming makes the screen check for pending orders again, which raises the
        // dialog.
        main.pause().resume();
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // fq_txt gives up the order; the server then marks it CLOSED and the dialog closes.
        dialog.findViewById(R.id.fq_txt).performClick();
        TestSupport.await(() -> "关闭订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!dialog.isShowing() && server.table("orders").contains("\"tradeState\":\"CLOSED\""));
    }

    @Test
    public void afterALogOutAMemberWithoutNicknameIsAskedForOne() {
        Server server = TestSupport.server();
        // A second member with an empty nickname, to be logged in after the default member logs
        // out.
        server.seed("{\"members\":[{\"id\":3,\"mobile\":\"13700000003\",\"password\":\"112233\",\"nickName\":\"\",\"realName\":\"\",\"sex\":1}]}");
        MainActivity main = startMain().get();
        main.findViewById(R.id.rtb_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting_layout).performClick();
        Robolectric.buildActivity(SettingsActivity.class, TestSupport.awaitStarted(SettingsActivity.class)).setup().get()
                .findViewById(R.id.logout_btn).performClick();
        // The logout is finished once LoginActivity is started.
        TestSupport.awaitStarted(LoginActivity.class);

        TestSupport.logIn("13700000003", "112233");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Advances five seconds so that work delayed after launch, including the nickname prompt,
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent ask = null;
        // Keeps the last started intent that has a component, skipping intents that do not name a
        // component.
        for (Intent next; (next = TestSupport.nextStarted()) != null; ) {
            ask = next.getComponent() != null ? next : ask;
        }
        HomeShowSetSexActivity set = Robolectric.buildActivity(HomeShowSetSexActivity.class, ask).setup().get();
        // Choosing nv_radio is stored as sex 2, as the final assertion shows.
        set.findViewById(R.id.nv_radio).performClick();
        set.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) set.findViewById(R.id.nick_input)).setText("小李");
        set.findViewById(R.id.ok_btn).performClick();
        // The prompt finishes once the server accepts the nickname.
        TestSupport.await(set::isFinishing);
        assertTrue(server.table("members").contains("\"nickName\":\"小李\",\"realName\":\"\",\"sex\":2"));
    }
}
