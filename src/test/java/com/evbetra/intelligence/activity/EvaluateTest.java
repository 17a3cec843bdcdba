/*
 * Seeds two finished repair orders, one already rated and one waiting for a rating, then opens the
 * evaluation tabs through the home grid and the more-services list. It checks that each tab's
 * first row opens a detail screen showing the right order. Last, it switches the category to
 * complaints, where neither seeded order belongs, and expects both lists to show their empty
 * message.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.activity.WorkOrderSteps.openHomeGrid;
import static com.evbetra.intelligence.activity.WorkOrderSteps.openRow;
import static com.evbetra.intelligence.activity.WorkOrderSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RatingBar;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.UiSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @Test
    public void evaluationTabsShowPendingAndRatedOrders() {
        Server server = TestSupport.server();
        long now = System.currentTimeMillis();
        // Shared fields for both orders. The JSON object is left open with a trailing comma, so
        // each order appends its own fields and closes the brace.
        String order = "{\"cloudCode\":\"440300001\",\"roomId\":101,\"userMobile\":\"13800000001\",\"orderType\":2,\"orderSubType\":1,"
                + "\"repairType\":1,\"status\":5,\"daysAgo\":2,\"completeTime\":" + now + ",";
        // evaluationStatus 2 marks the rated order (level 4 with a comment) and 1 marks the
        // pending one. The pending order lands in the first tab and the rated one in the second.
        server.seed("{\"workOrders\":[" + order + "\"orderInfo\":\"楼道灯不亮\",\"evaluationStatus\":2,\"evaluationLevel\":4,"
                + "\"evaluationInfo\":\"修得很快\",\"evaluationTime\":" + now + "}," + order + "\"orderInfo\":\"门锁坏了\",\"evaluationStatus\":1}]}");

        // Home-grid entry 11 opens the more-services screen, and its first icon opens the
        // evaluation tabs.
        MoreServerActivity more = Robolectric.buildActivity(MoreServerActivity.class, openHomeGrid(11, MoreServerActivity.class)).setup().get();
        EvaluateActivity tabs = Robolectric.buildActivity(EvaluateActivity.class, openRow(more, R.id.rv_icon_list, 0, EvaluateActivity.class)).setup().get();
        // Fragment index 0 holds the pending list and index 1 the rated list. The order of
        // getFragments() is what ties each tab to its index.
        View pending = tabs.getSupportFragmentManager().getFragments().get(0).getView();
        View rated = tabs.getSupportFragmentManager().getFragments().get(1).getView();

        EvaluateInfoActivity one = Robolectric.buildActivity(EvaluateInfoActivity.class, openRow(pending, R.id.reviewed_xrview, 0, EvaluateInfoActivity.class)).setup().get();
        assertEquals("门锁坏了", text(one, R.id.tv_order_info));
        // A pending order hides its status field while keeping its space, so the test expects
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, one.findViewById(R.id.tv_status).getVisibility());
        EvaluateInfoActivity two = Robolectric.buildActivity(EvaluateInfoActivity.class, openRow(rated, R.id.reviewed_xrview, 0, EvaluateInfoActivity.class)).setup().get();
        assertEquals("楼道灯不亮", text(two, R.id.tv_order_info));
        // Level 4 is shown as the word "满意", and the star bar shows the same 4.
        assertEquals("满意", text(two, R.id.tv_evaluate_grade));
        assertEquals("修得很快", text(two, R.id.tv_eva_content));
        assertEquals(4, (int) ((RatingBar) two.findViewById(R.id.rb_star)).getRating());

        // Both seeded orders have orderType 2, so after switching to complaints both tabs should
        // end up empty. The test polls because the reload is asynchronous.
        UiSteps.touch(tabs.findViewById(R.id.cb_complaint));
        await(() -> pending.findViewById(R.id.none_msg).getVisibility() == View.VISIBLE
                && rated.findViewById(R.id.none_msg).getVisibility() == View.VISIBLE);
    }
}
