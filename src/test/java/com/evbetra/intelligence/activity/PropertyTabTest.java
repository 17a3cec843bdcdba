/*
 * Tests the property tab of MainActivity against seeded server data, using WorkOrderSteps helpers.
 * It covers the steward card, the rating average and bar, the count shown in tousu_count, the call
 * numbers, and the rating screens GJPJActivity and WYPJActivity. Each rating screen is built from
 * the intent MainActivity started. Its result is handed back with receiveResult, because the test
 * drives each activity separately. The server's rating tables then show what was submitted.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.awaitStarted;
import static com.evbetra.intelligence.activity.WorkOrderSteps.awaitFinishing;
import static com.evbetra.intelligence.activity.WorkOrderSteps.click;
import static com.evbetra.intelligence.activity.WorkOrderSteps.openMain;
import static com.evbetra.intelligence.activity.WorkOrderSteps.table;
import static com.evbetra.intelligence.activity.WorkOrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.UiSteps;

import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class PropertyTabTest {

    /** Taps a view of the property tab and returns the number the call dialog offers. */
    private static String call(MainActivity main, int id) {
        // Returns the message of the latest alert dialog after the click, so it reports whatever
        // number that dialog offers.
        click(main, id);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void propertyTabShowsStewardRatingsOrdersAndCalls() {
        Server server = TestSupport.server();
        // A shared JSON prefix for a rating of this month in this community; each seeded rating
        // appends its estimate and rater.
        String rating = "{\"cloudCode\":\"440300001\",\"month\":\"" + YearMonth.now() + "\",\"estimate\":";
        // Two ratings, 5 and 4, average to 4.5. The two work orders are dated today and 40 days
        // ago, and the tab must count 1 of them.
        server.seed("{\"serviceRatings\":[" + rating + "5,\"rater\":\"13900000002\"}," + rating + "4,\"rater\":\"13700000099\"}],"
                + "\"workOrders\":[{\"cloudCode\":\"440300001\",\"daysAgo\":0},{\"cloudCode\":\"440300001\",\"daysAgo\":40}]}");
        MainActivity main = openMain();
        click(main, R.id.rtb_life);
        await(() -> "王芳".equals(text(main, R.id.st_name_tv)) && "4.5".equals(text(main, R.id.average_tv))
                && "1".equals(text(main, R.id.tousu_count)));
        assertEquals("您好！我是您的专属管家", text(main, R.id.tip_txt));
        // With two ratings, one of them a 5, the five-star bar has max 2 and progress 1.
        ProgressBar five = main.findViewById(R.id.five_pb);
        assertEquals(1, five.getProgress());
        assertEquals(2, five.getMax());
        // Leaving and returning to the tab must still show a count of 1, not a larger number.
        click(main, R.id.rtb_home);
        click(main, R.id.rtb_life);
        await(() -> "1".equals(text(main, R.id.tousu_count)));

        // Grants CALL_PHONE before the call taps, which then open dialogs carrying the numbers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals("13700000011", call(main, R.id.top_call_btn));
        assertEquals("0755-86001234", call(main, R.id.lxwy_layout));
    }

    @Test
    public void rateStewardAndPropertyService() {
        Server server = TestSupport.server();
        MainActivity main = openMain();
        click(main, R.id.rtb_life);
        await(() -> "王芳".equals(text(main, R.id.st_name_tv)));

        click(main, R.id.guanjia_view);
        Intent toSteward = awaitStarted(GJPJActivity.class);
        GJPJActivity steward = Robolectric.buildActivity(GJPJActivity.class, toSteward).setup().get();
        // Submit stays disabled until a rating is chosen.
        assertFalse(steward.findViewById(R.id.commit_btn).isEnabled());
        UiSteps.touch(steward.findViewById(R.id.manyi_tb));
        click(steward, R.id.commit_btn);
        awaitFinishing(steward);
        // Passes the rating screen's result to MainActivity by hand, in the form it would arrive
        // on return.
        shadowOf(main).receiveResult(toSteward, shadowOf(steward).getResultCode(), shadowOf(steward).getResultIntent());
        await(() -> "感谢您的评价！".equals(text(main, R.id.gjpj_tip)));
        assertTrue(((RadioButton) main.findViewById(R.id.manyi_tb)).isChecked());
        // The manyi_tb choice is stored on the server as estimate 3.
        assertEquals(3, table(server, "stewardRatings").get(0).getAsJsonObject().get("estimate").getAsInt());

        click(main, R.id.wypj_view);
        Intent toService = awaitStarted(WYPJActivity.class);
        WYPJActivity service = Robolectric.buildActivity(WYPJActivity.class, toService).setup().get();
        assertFalse(service.findViewById(R.id.commit_btn).isEnabled());
        ((RatingBar) service.findViewById(R.id.wy_ratingBar)).setRating(4);
        click(service, R.id.commit_btn);
        awaitFinishing(service);
        shadowOf(main).receiveResult(toService, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
        await(() -> "感谢您的评价！".equals(text(main, R.id.wypj_tip)));
        assertEquals(4, (int) ((RatingBar) main.findViewById(R.id.my_ratingBar)).getRating());
        assertEquals(4, table(server, "serviceRatings").get(0).getAsJsonObject().get("estimate").getAsInt());
    }
}
