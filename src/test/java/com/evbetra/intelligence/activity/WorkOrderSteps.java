package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

/** Steps the work-order tests share: opening home-grid entries, forms with photos, list rows. */
final class WorkOrderSteps {
    private WorkOrderSteps() {
    }

    /** Logs in, starts MainActivity as the log-in screen does, waits for its room. */
    static MainActivity openMain() {
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !SharePrefsUtil.getInstance().getCommoCode().isEmpty());
        while (TestSupport.nextStarted() != null) {
            // MainActivity's own requests (permissions) come before the user's taps
        }
        return main;
    }

    /** Taps a home-grid entry of MainActivity's HomeFragment and returns the intent it starts. */
    static Intent openHomeGrid(int position, Class<? extends Activity> expected) {
        RecyclerView grid = openMain().findViewById(R.id.grid_list);
        grid.scrollToPosition(position);
        Intent[] next = new Intent[1];
        await(() -> {
            RecyclerView.ViewHolder cell = grid.findViewHolderForLayoutPosition(position);
            if (cell != null) {
                cell.itemView.performClick(); // the grid drops taps within a second of the last one
            }
            return (next[0] = TestSupport.nextStarted()) != null;
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Taps the form's "add photo" cell, picks 相册 and a picture file through the picker. */
    static void pickPhoto(Activity form) throws Exception {
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        photos.findViewHolderForLayoutPosition(0).itemView.performClick();
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 1, 1);
        Intent pick = awaitStarted(ImageGridActivity.class);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        File png = File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(form).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    /** Waits for an activity that closes itself after a delay (a success dialog's time). */
    static void awaitFinishing(Activity activity) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.isFinishing();
        });
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static JsonArray table(Server server, String name) {
        return JsonParser.parseString(server.table(name)).getAsJsonArray();
    }

    /** From a home-grid entry through its list screen's "添加" to the form, once its types are loaded. */
    static Activity openForm(ActivityController<? extends Activity> list, Class<? extends Activity> formClass, int types) {
        click(list.get(), R.id.tv_record);
        Activity form = Robolectric.buildActivity(formClass, awaitStarted(formClass)).setup().get();
        await(() -> ((Spinner) form.findViewById(R.id.sp_type)).getCount() == types);
        return form;
    }

    /**
     * From a home-grid entry through its list screen's "添加" to the form: an empty text is refused,
     * then the text and a photo are sent and the form closes. Returns the list screen, resumed.
     */
    static <L extends Activity> ActivityController<L> addOrder(Server server, int gridEntry, Class<L> listClass,
            Class<? extends Activity> formClass, int types, String refusal, String text) throws Exception {
        ActivityController<L> lc = Robolectric.buildActivity(listClass, openHomeGrid(gridEntry, listClass)).setup();
        Activity add = openForm(lc, formClass, types);
        click(add, R.id.btn_commit);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertEquals(0, table(server, "workOrders").size());

        ((EditText) add.findViewById(R.id.etv_input)).setText(text);
        pickPhoto(add);
        click(add, R.id.btn_commit);
        awaitFinishing(add);
        lc.pause().resume();
        return lc;
    }

    /** Taps a view; idling lets ButterKnife take the next tap (it drops taps until its post has run). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list screen's first tab and returns the intent it starts. */
    static Intent openRow(Activity list, int row, Class<? extends Activity> expected) {
        return openRow(list, R.id.reviewed_xrview, row, expected);
    }

    static Intent openRow(Activity list, int listId, int row, Class<? extends Activity> expected) {
        return openRow(list.getWindow().getDecorView(), listId, row, expected);
    }

    static Intent openRow(View screen, int listId, int row, Class<? extends Activity> expected) {
        RecyclerView rows = screen.findViewById(listId);
        await(() -> rows.findViewHolderForLayoutPosition(row) != null);
        rows.findViewHolderForLayoutPosition(row).itemView.performClick();
        return awaitStarted(expected);
    }

    /** Picks stars in the rating popup the screen has opened, and submits. */
    static void rate(int stars) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RatingBar) popup.findViewById(R.id.rb_star)).setRating(stars);
        popup.findViewById(R.id.btn_submit).performClick();
    }

    /** Taps a button of the latest ConfirmDialog (tv_confirm or tv_cancel). */
    static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** Taps the view showing exactly this text (picker buttons have no ids). */
    static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
