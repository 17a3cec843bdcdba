package com.evbetra.intelligence.me;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Server;

/** Steps shared by the tests of the 我的 tab and the screens it opens. */
final class Mine {
    private Mine() {
    }

    /** Logs in and starts MainActivity as after a log-in. */
    static MainActivity main(String mobile, String password) {
        TestSupport.logIn(mobile, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the 我的 tab of the seed owner and waits until its charge amounts are shown. */
    static View tab() {
        MainActivity main = home();
        click(main.findViewById(R.id.rtb_my));
        View tab = main.getSupportFragmentManager().findFragmentByTag("mMeFragment").getView();
        TestSupport.await(() -> text(tab, R.id.money_text).length() > 0 && text(tab, R.id.rl_sttxt).length() > 0);
        return tab;
    }

    /** The home tab of the seed owner, once the room info has come. */
    static MainActivity home() {
        TestSupport.server();
        MainActivity main = main(TestSupport.MOBILE, TestSupport.PASSWORD);
        // the room ids (MainActivity) and the house address (the home tab) come in separate answers
        TestSupport.await(() -> !SharePrefsUtil.getInstance().getextextRoomId().isEmpty()
                && !SharePrefsUtil.getInstance().getCommoRelationAddress().isEmpty());
        while (TestSupport.nextStarted() != null) {
        }
        return main;
    }

    /** The view of an item of a list, scrolled into sight. */
    static View item(Activity screen, int list, int position) {
        RecyclerView items = screen.findViewById(list);
        items.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return items.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view of the 我的 tab and builds the screen it starts. */
    static <T extends Activity> T open(View tab, int id, Class<T> screen) {
        click(tab.findViewById(id));
        return start(screen);
    }

    static <T extends Activity> T start(Class<T> screen) {
        Intent intent = TestSupport.awaitStarted(screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands a screen the result of a screen it started, as the system does. */
    static void result(Activity screen, Intent started, int code, Intent data) {
        shadowOf(screen).receiveResult(started, code, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OnMultiClickListener drops clicks within a second (wall clock) of the last one it took. */
    static void clickLater(View view) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(view);
    }

    /** The window shown last, such as a popup menu. */
    static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** The first row of a table of the server stand-in whose key has that value, or null. */
    static JsonObject row(Server server, String table, String key, String value) {
        for (JsonElement row : JsonParser.parseString(server.table(table)).getAsJsonArray()) {
            JsonElement v = row.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts a gallery app on the device and lets the app use the camera and storage. */
    static void allowPhotos() {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes a photo as a picker or camera app would. */
    static File photo(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 160, 140));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The texts a screen shows, after letting it lay out its lists. */
    static String shown(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
