package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.ToastWithoutText;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToastWithoutText.class)
public class RepairsTest {
    /** Logs in, starts MainActivity again as a later start of the app would, taps a home-grid entry. */
    static Intent openHomeGrid(int position, Class<? extends Activity> expected) {
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // MainActivity's first run sets the flag that has the application set up Fresco and the picker.
        SharePrefsUtil.getInstance().saveIsShowTip2(1);
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.grid_list);
        await(() -> grid.findViewHolderForLayoutPosition(position) != null);
        grid.findViewHolderForLayoutPosition(position).itemView.performClick();
        return awaitStarted(expected);
    }

    /** Taps the form's "add photo" cell, picks 相册 and a picture file through the picker. */
    static void pickPhoto(Activity form, int requestCode) throws Exception {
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

    @Test
    public void reportRepair() throws Exception {
        Server server = TestSupport.server();
        ActivityController<RepairsActivity> lc = Robolectric.buildActivity(RepairsActivity.class, openHomeGrid(5, RepairsActivity.class)).setup();
        RepairsActivity list = lc.get();
        list.findViewById(R.id.tv_record).performClick();
        RepairsAddActivity add = Robolectric.buildActivity(RepairsAddActivity.class, awaitStarted(RepairsAddActivity.class)).setup().get();
        await(() -> ((android.widget.Spinner) add.findViewById(R.id.sp_type)).getCount() == 2);
        add.findViewById(R.id.btn_commit).performClick();
        assertEquals("请填写报修内容!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, table(server, "workOrders").size());

        ((EditText) add.findViewById(R.id.etv_input)).setText("厨房水管漏水");
        pickPhoto(add, RepairsAddActivity.REQUEST_CODE_SELECT);
        add.findViewById(R.id.btn_commit).performClick();
        await(() -> table(server, "workOrders").size() == 1);
        JsonObject order = table(server, "workOrders").get(0).getAsJsonObject();
        assertEquals("厨房水管漏水", order.get("orderInfo").getAsString());
        assertEquals(1, order.get("orderSubType").getAsInt());
        assertTrue(order.get("images").getAsString().startsWith("/file/"));
        awaitFinishing(add);

        lc.pause().resume();
        RecyclerView rows = list.findViewById(R.id.reviewed_xrview);
        await(() -> rows.getAdapter().getItemCount() == 1);
    }
}
