package com.evbetra.intelligence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.service.JPushMessageReceiver;

import org.robolectric.RuntimeEnvironment;

import stub.server.Server;

/**
 * Plays the push service between the server stand-in and the running app: a push the server queued
 * for a phone (its JPush alias) reaches the app's JPush receiver as the JPush stand-in's broadcast
 * (see cn.jpush.android.service.JPushMessageReceiver), first as arrived, then as opened when the
 * user taps the notification.
 */
public final class PushRelay {

    private PushRelay() {
    }

    /** Delivers the newest push the server queued for the phone as an arrived notification and returns it. */
    public static JsonObject arrive(Server server, String mobile) {
        JsonArray queued = JsonParser.parseString(server.pushes(mobile)).getAsJsonArray();
        JsonObject push = queued.get(queued.size() - 1).getAsJsonObject();
        send("notification_arrived", push);
        return push;
    }

    /** The user taps the notification of a delivered push. */
    public static void tap(JsonObject push) {
        send("notification_opened", push);
    }

    private static void send(String kind, JsonObject push) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra("kind", kind).putExtra("msgId", push.get("id").getAsString())
                .putExtra("title", push.get("title").getAsString()).putExtra("extra", push.get("extras").getAsString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts JSON to the server stand-in as another client would (a visitor's phone, the property office); returns the reply. */
    public static JsonObject post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://ydj2.vendor.example:" + Server.REST_PORT + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
