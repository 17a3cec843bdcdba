package com.evbetra.intelligence.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.jpush.service.PushMessageReceiver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import cn.jpush.android.service.JPushMessageReceiver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Server;

/** Steps the door and intercom tests share. */
public final class DoorSupport {
    private DoorSupport() {
    }

    /** Logs in and opens MainActivity, as the log-in screen does. */
    public static MainActivity main(String mobile, String password) {
        TestSupport.logIn(mobile, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static MainActivity main() {
        return main(TestSupport.MOBILE, TestSupport.PASSWORD);
    }

    /**
     * Hands the server's latest push for a phone to the app's JPush receiver as the JPush stand-in
     * delivers an arrived notification, and lets its one-second delay pass.
     */
    public static void deliverLatestPush(Server server, String mobile) {
        JsonArray pushes = JsonParser.parseString(server.pushes(mobile)).getAsJsonArray();
        JsonObject push = pushes.get(pushes.size() - 1).getAsJsonObject();
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setClassName(RuntimeEnvironment.getApplication(), PushMessageReceiver.class.getName())
                .putExtra("kind", "notification_arrived")
                .putExtra("msgId", push.get("id").getAsString())
                .putExtra("title", push.get("title").getAsString())
                .putExtra("extra", push.get("extras").getAsString());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Waits until a shown text equal to text is under root, then clicks the view that takes its
     * clicks a second later (the app drops taps less than a second apart).
     */
    public static void click(View root, String text) {
        View v = await(root, text);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Waits until a shown text equal to text is under root; returns its view. */
    public static View await(View root, String text) {
        View[] found = new View[1];
        TestSupport.await(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    public static View find(View v, String text) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}
