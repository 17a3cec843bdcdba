/*
 * Robolectric tests that drive the complaint screens against a stub server and then check both the
 * screens and the server's stored work orders. The first test files a complaint, adds a staff
 * reply on the server side, reads the complaint and replies to it in the detail screen's chat,
 * ends it and rates it. The second test checks that a phone number containing a comma is refused
 * before anything is stored. Each test starts from a fresh server from TestSupport.server().
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.activity.WorkOrderSteps.addOrder;
import static com.evbetra.intelligence.activity.WorkOrderSteps.answer;
import static com.evbetra.intelligence.activity.WorkOrderSteps.click;
import static com.evbetra.intelligence.activity.WorkOrderSteps.openForm;
import static com.evbetra.intelligence.activity.WorkOrderSteps.openHomeGrid;
import static com.evbetra.intelligence.activity.WorkOrderSteps.openRow;
import static com.evbetra.intelligence.activity.WorkOrderSteps.rate;
import static com.evbetra.intelligence.activity.WorkOrderSteps.table;
import static com.evbetra.intelligence.activity.WorkOrderSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @Test
    public void fileComplaintThenReplyEndAndRate() throws Exception {
        Server server = TestSupport.server();
        // The 3 passed here is the form type, and the stored orderType asserted just below matches
        // it. The first string is the refusal toast expected for empty content and the second is
        // the complaint text that gets submitted. get() returns the list screen the flow ends on.
        ComplaintsActivity list = addOrder(server, 7, ComplaintsActivity.class, ComplaintAddActivity.class, 3, "请填写投诉内容!", "楼上夜间噪音").get();
        JsonObject order = table(server, "workOrders").get(0).getAsJsonObject();
        assertEquals(3, order.get("orderType").getAsInt());
        // A complaint carries no appointment, so the server stores an empty string rather than a
        // time.
        assertEquals("", order.get("appointmentTime").getAsString());
        // The reply is injected on the server side, so the detail screen's chat should hold two
        // items once it loads: the complaint and this reply.
        server.workOrder(order.get("id").getAsInt(), "reply", "已联系楼上住户");

        // openRow taps row 0 of the list and returns the intent that tap started; the detail
        // screen is built from that intent.
        ComplaintInfoActivity info = Robolectric.buildActivity(ComplaintInfoActivity.class, openRow(list, 0, ComplaintInfoActivity.class)).setup().get();
        RecyclerView chat = info.findViewById(R.id.rv_chat);
        // The chat fills asynchronously, so the test polls instead of asserting once.
        await(() -> chat.getAdapter().getItemCount() == 2);
        assertEquals("楼上夜间噪音", text(info, R.id.tv_content));
        assertEquals("投诉类型：噪音扰民", text(info, R.id.tv_type));
        // Tapping image 0 must start LookImgActivity with the stored images string, unchanged, as
        // its "image" extra.
        assertEquals(order.get("images").getAsString(), openRow(info, R.id.rv_img, 0, LookImgActivity.class).getStringExtra("image"));
        click(info, R.id.btn_commit);
        ((EditText) info.findViewById(R.id.etv_input_text)).setText("还是很吵");
        click(info, R.id.btn_send);
        // The message just sent becomes the third chat item.
        await(() -> chat.getAdapter().getItemCount() == 3);

        click(info, R.id.tv_record);
        // Confirms the end-complaint dialog that tapping tv_record raised.
        answer(R.id.tv_confirm);
        await(() -> "结束投诉成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Level 0 means no level was chosen, so the evaluation is refused with a toast and the
        // screen stays open.
        rate(0);
        assertEquals("请选择满意度级别！", ShadowToast.getTextOfLatestToast());
        // A real level submits the evaluation, and the detail screen finishes when the server
        // accepts it.
        rate(2);
        await(info::isFinishing);
        assertEquals("提交评价成功！", ShadowToast.getTextOfLatestToast());
        // The order is re-read here because the earlier JsonObject is a snapshot taken before the
        // reply, the end and the rating.
        order = table(server, "workOrders").get(0).getAsJsonObject();
        // Status 5 is the state after ending and rating, and it keeps the chosen level 2.
        assertEquals(5, order.get("status").getAsInt());
        assertEquals(2, order.get("evaluationLevel").getAsInt());
    }

    @Test
    public void phoneWithACommaIsRefused() {
        Server server = TestSupport.server();
        // Home-grid entry 7 opens the complaint list, and openForm moves on from there to the add
        // form of type 3.
        Activity add = openForm(Robolectric.buildActivity(ComplaintsActivity.class, openHomeGrid(7, ComplaintsActivity.class)).setup(), ComplaintAddActivity.class, 3);
        ((EditText) add.findViewById(R.id.etv_input)).setText("楼上夜间噪音");
        ((EditText) add.findViewById(R.id.etv_phone)).setText("1,300000000");
        // The content is valid, so the only reason for refusal is the comma in the phone number.
        click(add, R.id.btn_commit);
        assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the device, so the server's work-order table stays empty.
        assertEquals(0, table(server, "workOrders").size());
    }
}
