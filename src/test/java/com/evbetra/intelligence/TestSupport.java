package com.evbetra.intelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evbetra.intelligence.activity.LoginActivity;
import com.evbetra.intelligence.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Server;

/** Shared steps of the tests: the server stand-in, waiting for its answers, logging in. */
public final class TestSupport {
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Starts the server stand-in once per JVM and puts its seed data back. */
    public static Server server() {
        enableClicks();
        Server server = Server.start();
        server.reset();
        return server;
    }

    /**
     * ButterKnife turns clicks back on by a post to the main looper after each click; a test that
     * ends right after a click loses that post, which would leave every click of the next test dead.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; the app's HTTP answers come from other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and checks its class. */
    public static Intent awaitStarted(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Logs in through LoginActivity, as the app does, and waits until it opens MainActivity. */
    public static void logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_num_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.pass_word_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // A screen left running by an earlier test may still start one when its late answer comes.
        await(() -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }
}
