/*
 * Runs the app from its launcher activity and walks through every screen it opens, recording each
 * one. Each round builds the activity named by the current intent, lets four seconds of
 * main-looper time pass, prints the visible texts found by collectTexts and saves a screenshot
 * with shoot. It then takes the next activity the app started as the following intent. The walk
 * ends when no activity was started, or after ten screens.
 */
package com.evbetra.intelligence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stub.server.Server;

/**
 * The program's start (README: `mvn -B -Pstart test`): Robolectric plays the host. It starts the
 * server stand-in, then the app with its own Application and the manifest's launcher activity, lets
 * each screen's delays pass, follows every activity that is started, and for each screen prints its
 * class name and visible texts and writes a screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The server starts before the app so that the app's first requests find it.
        Server.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The ten-screen cap stops the walk if screens keep starting one another.
        for (int n = 1; intent != null && n <= 10; n++) {
            // The intent's component names the activity class; asSubclass throws if that class is
            // not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // Four seconds of looper time let delayed posts run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Activity activity = controller.get();
            StringBuilder texts = new StringBuilder();
            View root = activity.getWindow().getDecorView();
            collectTexts(root, texts);
            System.out.println("== screen " + n + ": " + cls.getName() + "\n" + texts);
            shoot(root, new File(dir, n + "-" + cls.getSimpleName() + ".png"));
            // Each call takes the oldest started intent not yet taken and returns null when none
            // is left, so intents started together are followed on later rounds.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is gone or invisible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void shoot(View root, File file) throws Exception {
        // Fixed 720 by 1280 exact measure, then layout before draw; the NATIVE graphics mode makes
        // draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
