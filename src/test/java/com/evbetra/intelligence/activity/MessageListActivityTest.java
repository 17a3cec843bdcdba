/*
 * Drives the message centre in Robolectric. The test logs in against the server, taps the main
 * screen's message tab and waits for the type list to load. Each later screen is built from the
 * intent the app recorded, so it gets the extras the app set. The first test follows the 账单通知 row
 * from the type list to Payment_Manager_Activity and waits for the server to mark this user's
 * messages read. The second seeds one message whose body entry has no value and checks that its
 * row shows an empty value.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.UiSteps.rowWith;
import static com.evbetra.intelligence.UiSteps.tap;
import static com.evbetra.intelligence.UiSteps.tapLater;
import static com.evbetra.intelligence.UiSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Server;

/** Message centre (J20): the message tab's types, a type's messages marked read, a message's screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Test
    public void billNoticesAreListedMarkedReadAndOpenTheBills() throws Exception {
        Server server = TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        tap(main.findViewById(R.id.rtb_message));
        View types = main.findViewById(R.id.message_type_list);
        // rowWith returns null until the row is laid out, so the test polls here instead of
        // asserting straight after the tap.
        TestSupport.await(() -> rowWith(types, "通知") != null);
        assertEquals("3", ((android.widget.TextView) rowWith(types, "通知").findViewById(R.id.message_num)).getText().toString());
        tap(rowWith(types, "通知"));

        // The tap only records an intent, so the list activity is built from that intent and gets
        // the "type" extra exactly as the app put it.
        Intent listed = TestSupport.awaitStarted(MessageListActivity.class);
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, listed).setup().get();
        View rows = list.findViewById(R.id.message_list);
        TestSupport.await(() -> rowWith(rows, "账单通知") != null);
        View bill = rowWith(rows, "账单通知");
        assertTrue(bill.findViewById(R.id.text1).getWidth() > 0);   // the first value beside its key
        assertFalse(texts(bill).contains("访客"));
        // Compares view edges: the detail link's top must be below the bottom of the layout_001
        // block.
        assertTrue(bill.findViewById(R.id.look_detail).getTop() > bill.findViewById(R.id.layout_001).getBottom());
        // unread counts this user's rows whose isRead is anything other than 2, so the wait ends
        // only when the server has updated every one of them after the list opened.
        TestSupport.await(() -> unread(server, TestSupport.MOBILE) == 0);
        // Empties the started-intent queue so the awaitStarted below can match only the intent the
        // detail tap produces.
        while (TestSupport.nextStarted() != null) {
            // what the main screen started meanwhile
        }
        tapLater(rowWith(rows, "账单通知").findViewById(R.id.look_detail));
        TestSupport.awaitStarted(Payment_Manager_Activity.class);
    }

    @Test
    public void anEntryWithoutValueShowsNoNullWord() throws Exception {
        Server server = TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // The seeded message's only body entry has a key and a color but no value, and its isRead
        // is 1.
        server.seed("{\"messages\":[{\"user\":\"13800000001\",\"cloudCode\":\"440300001\",\"code\":1004,\"name\":\"物业公告\",\"label\":\"物业公告\","
                + "\"body\":[{\"key\":\"备注\",\"color\":\"\"}],\"url\":\"\",\"publishTime\":" + System.currentTimeMillis() + ",\"isRead\":1}]}");
        // Opens the list directly with type 1000, without going through the main screen or its
        // message tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", 1000);
        View rows = Robolectric.buildActivity(MessageListActivity.class, open).setup().get().findViewById(R.id.message_list);
        // The row's label is the key followed by a full-width colon, which is the text rowWith
        // looks for.
        TestSupport.await(() -> rowWith(rows, "备注：") != null);
        // The value view must be empty rather than show the word for a missing value.
        assertEquals("", ((android.widget.TextView) rowWith(rows, "备注：").findViewById(R.id.text1)).getText().toString());
    }

    /**
     * Parses the server's messages table as a JSON array and counts this user's rows whose isRead
     * is not 2. For example, the user's rows with isRead 1, 2 and 0 give 2. A row without "user"
     * or "isRead" would throw inside the loop.
     */
    private static int unread(Server server, String user) {
        int n = 0;
        for (JsonElement m : JsonParser.parseString(server.table("messages")).getAsJsonArray()) {
            JsonObject o = m.getAsJsonObject();
            n += user.equals(o.get("user").getAsString()) && o.get("isRead").getAsInt() != 2 ? 1 : 0;
        }
        return n;
    }
}
