package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.MOBILE;
import static com.evbetra.intelligence.TestSupport.PASSWORD;
import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.logIn;
import static com.evbetra.intelligence.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Server;

/** Steps shared by the bill, meter and car tests. */
final class PaySupport {
    private PaySupport() {
    }

    /**
     * Logs in and opens MainActivity, which saves the default room (community code, room node, room code) that the
     * pay screens read.
     */
    static ActivityController<MainActivity> home() {
        logIn(MOBILE, PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !SharePrefsUtil.getInstance().getextextRoomId().isEmpty() && !SharePrefsUtil.getInstance().getSysCommoNo().isEmpty());
        while (nextStarted() != null) {
            // drops MainActivity's permission request
        }
        return main;
    }

    /** Waits until the app starts an activity, letting its delayed messages run, and builds it from the app's intent. */
    static <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        awaitLater(() -> (next[0] = nextStarted()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** Like await, but moves the main looper's clock on too, so delayed messages (follow-up queries, timed closes) run. */
    static void awaitLater(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the latest dialog (the screen's loading dialog) is closed: its request has been answered. */
    static void awaitLoaded() {
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks a view and lets the main looper run (ButterKnife ignores a click that follows another unidled). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list whose text view shows that text (null if none is laid out). */
    static View rowWith(View list, int textId, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The row of a server table whose key has that value, or null. */
    static JsonObject row(Server server, String table, String key, String value) {
        for (JsonElement e : JsonParser.parseString(server.table(table)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }
}
