package com.evbetra.intelligence.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the door and intercom tests share. */
public final class DoorSupport {
    private DoorSupport() {
    }

    /**
     * Logs in and opens MainActivity as on a later start of the app: the first MainActivity sets
     * isShowTip2, and MyApplication sets up Fresco (the banner's images) only when it finds that
     * flag at start.
     */
    public static MainActivity main(String mobile, String password) {
        TestSupport.logIn(mobile, password);
        SharePrefsUtil.getInstance().saveIsShowTip2(1);
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static MainActivity main() {
        return main(TestSupport.MOBILE, TestSupport.PASSWORD);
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

    static View find(View v, String text) {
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
