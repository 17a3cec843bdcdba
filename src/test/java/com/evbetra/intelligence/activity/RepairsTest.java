/*
 * Covers the repair work-order flow through WorkOrderSteps. It reports a repair from home-grid
 * entry 5 with a photo, follows the order up with a reply and an urge, and runs it through the
 * worker's steps. It then re-reports it, views the history and a photo, ends the new order and
 * rates it, and separately books a visit slot. Server-side changes are made directly on the stub
 * server with workOrder actions and advanceClock. After each change, a fresh RepairInfoActivity is
 * built from the row's intent so that it loads the new state.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.awaitStarted;
import static com.evbetra.intelligence.activity.WorkOrderSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.UiSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class RepairsTest {

    @Test
    public void reportRepair() throws Exception {
        Server server = TestSupport.server();
        // Entry 5 opens RepairsActivity. The form must load 2 repair types and must refuse empty
        // text with this toast; then the text is sent with one photo.
        RepairsActivity list = addOrder(server, 5, RepairsActivity.class, RepairsAddActivity.class, 2, "请填写报修内容!", "厨房水管漏水").get();
        JsonObject order = table(server, "workOrders").get(0).getAsJsonObject();
        assertEquals("厨房水管漏水", order.get("orderInfo").getAsString());
        assertEquals(1, order.get("orderSubType").getAsInt());
        // No visit was booked, so appointmentTime is stored as an empty string. images holds the
        // server path of the uploaded photo.
        assertEquals("", order.get("appointmentTime").getAsString());
        assertTrue(order.get("images").getAsString().startsWith("/file/"));
        RecyclerView rows = list.findViewById(R.id.reviewed_xrview);
        // The list reloads after addOrder resumes it, so the test waits until row 0 is bound
        // before reading it.
        await(() -> rows.findViewHolderForLayoutPosition(0) != null);
        assertEquals("厨房水管漏水", ((TextView) rows.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.tv_order_info)).getText().toString());
    }

    @Test
    public void followRepairUp() throws Exception {
        Server server = TestSupport.server();
        ActivityController<RepairsActivity> lc = addOrder(server, 5, RepairsActivity.class, RepairsAddActivity.class, 2, "请填写报修内容!", "厨房水管漏水");
        RepairsActivity list = lc.get();
        RepairInfoActivity info = Robolectric.buildActivity(RepairInfoActivity.class, openRow(list, 0, RepairInfoActivity.class)).setup().get();
        // The button label and the content arrive with the order's details, so the test waits for
        // both before tapping.
        await(() -> "催单".equals(text(info, R.id.btn_cd)) && "厨房水管漏水".equals(text(info, R.id.tv_content)));
        click(info, R.id.ll_cd);
        // Urging right after reporting is refused, because the expected handling time has not yet
        // passed.
        assertEquals("当前还未过期望处理时间,无法催单~", ShadowToast.getTextOfLatestToast());
        click(info, R.id.btn_reply);
        ((EditText) info.findViewById(R.id.etv_input_text)).setText("请尽快上门");
        click(info, R.id.btn_send);
        RecyclerView chat = info.findViewById(R.id.rv_chat);
        // After one reply is sent, the test expects exactly two chat entries.
        await(() -> chat.getAdapter().getItemCount() == 2);

        // Moves the stub server's clock forward by 2 × 3,600,000 ms, that is two hours, past the
        // expected handling time. A new detail screen is opened so that it reads the order again.
        server.advanceClock(2 * 3600_000L);
        RepairInfoActivity later = Robolectric.buildActivity(RepairInfoActivity.class, openRow(list, 0, RepairInfoActivity.class)).setup().get();
        await(() -> "催单".equals(text(later, R.id.btn_cd)));
        click(later, R.id.ll_cd);
        await(() -> "催单倒计时".equals(text(later, R.id.btn_cd)));
        // A nonzero width shows that the countdown view was laid out and shown.
        assertTrue(later.findViewById(R.id.btn_cd_time).getWidth() > 0);
        assertEquals("催单成功！", ShadowToast.getTextOfLatestToast());

        int id = table(server, "workOrders").get(0).getAsJsonObject().get("id").getAsInt();
        // Drives the order through these four server-side actions in this order, ending with
        // complete. The detail screen then shows its end panel, rl_over.
        for (String action : new String[]{"dispatch", "accept", "start", "complete"}) server.workOrder(id, action, "");
        RepairInfoActivity done = Robolectric.buildActivity(RepairInfoActivity.class, openRow(list, 0, RepairInfoActivity.class)).setup().get();
        await(() -> done.findViewById(R.id.rl_over).getVisibility() == View.VISIBLE);
        // CALL_PHONE is granted so that the call button can show its dialog. The tap is repeated
        // inside await until that dialog exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        await(() -> {
            click(done, R.id.btn_call);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        assertEquals("联系刘师傅", text(done, R.id.btn_call));
        // The dialog's message is the worker's phone number as held by the stub server.
        assertEquals("13700000021", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(done, R.id.btn_no_repair);
        // In this dialog, tapping tv_cancel goes ahead with the re-report, as the success toast
        // shows.
        answer(R.id.tv_cancel);
        await(done::isFinishing);
        assertEquals("重新报修成功！", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = list.findViewById(R.id.reviewed_xrview);
        // Records the time text of row 0. When it changes, the refreshed list has replaced the
        // ended order with the re-reported one.
        String reported = text(rows.findViewHolderForLayoutPosition(0).itemView, R.id.tv_time);
        lc.pause().resume(); // the list asks again; until its answer is in, row 0 is still the ended order
        await(() -> rows.findViewHolderForLayoutPosition(0) != null && !reported.equals(text(rows.findViewHolderForLayoutPosition(0).itemView, R.id.tv_time)));
        RepairInfoActivity redo = Robolectric.buildActivity(RepairInfoActivity.class, openRow(list, 0, RepairInfoActivity.class)).setup().get();
        await(() -> "历史报修".equals(text(redo, R.id.tv_record)));
        click(redo, R.id.tv_record);
        RepairHistoryActivity history = Robolectric.buildActivity(RepairHistoryActivity.class, awaitStarted(RepairHistoryActivity.class)).setup().get();
        // In the history, tapping the first image of the row opens LookImgActivity. Its image
        // extra must be the path stored on the first order.
        Intent look = openRow(history, R.id.rv_img, 0, LookImgActivity.class);
        assertEquals(table(server, "workOrders").get(0).getAsJsonObject().get("images").getAsString(), look.getStringExtra("image"));
        LookImgActivity image = Robolectric.buildActivity(LookImgActivity.class, look).setup().get();
        // The picture is decoded asynchronously, so the test waits until the view holds a bitmap.
        await(() -> ((ImageView) image.findViewById(R.id.img_view)).getDrawable() instanceof BitmapDrawable);
        click(image, R.id.img_view);
        // Tapping the image closes the viewer.
        assertTrue(image.isFinishing());

        click(redo, R.id.btn_over);
        answer(R.id.tv_confirm);
        // Ending the re-reported order shows both the toast and the end panel again, so the test
        // waits for both.
        await(() -> "结束报修成功!".equals(ShadowToast.getTextOfLatestToast()) && redo.findViewById(R.id.rl_over).getVisibility() == View.VISIBLE);
        click(redo, R.id.btn_yes_repair);
        rate(4);
        await(redo::isFinishing);
        assertEquals("提交评价成功！", ShadowToast.getTextOfLatestToast());
        // The rating lands on the second order (index 1), the re-reported one, not on the
        // original.
        assertEquals(4, table(server, "workOrders").get(1).getAsJsonObject().get("evaluationLevel").getAsInt());
    }

    @Test
    public void reRepairingTwiceSaysWhyTheSecondFails() throws Exception {
        Server server = TestSupport.server();
        RepairsActivity list = addOrder(server, 5, RepairsActivity.class, RepairsAddActivity.class, 2, "请填写报修内容!", "厨房水管漏水").get();
        Intent order = openRow(list, 0, RepairInfoActivity.class);
        int id = table(server, "workOrders").get(0).getAsJsonObject().get("id").getAsInt();
        for (String action : new String[]{"dispatch", "accept", "start", "complete"}) server.workOrder(id, action, "");
        // The same intent is reopened twice. The first re-report succeeds; the second is refused
        // because the order has already been re-reported.
        for (String toast : new String[]{"重新报修成功！", "重新报修失败，该工单已重新报修"}) {
            RepairInfoActivity done = Robolectric.buildActivity(RepairInfoActivity.class, order).setup().get();
            await(() -> done.findViewById(R.id.rl_over).getVisibility() == View.VISIBLE);
            click(done, R.id.btn_no_repair);
            answer(R.id.tv_cancel);
            await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void scheduledRepairNeedsDateAndTimeSlot() {
        Server server = TestSupport.server();
        ActivityController<RepairsActivity> lc = Robolectric.buildActivity(RepairsActivity.class, openHomeGrid(5, RepairsActivity.class)).setup();
        RepairsAddActivity add = (RepairsAddActivity) openForm(lc, RepairsAddActivity.class, 2);
        ((EditText) add.findViewById(R.id.etv_input)).setText("空调不制冷");
        // Ticks the appointment box, so a visit time becomes required before submitting.
        UiSteps.touch(add.findViewById(R.id.cb_appoint));
        click(add, R.id.btn_commit);
        assertEquals("请选择预约上门时间!", ShadowToast.getTextOfLatestToast());

        // The tap is repeated until the date picker fragment tagged "all" is attached.
        await(() -> {
            click(add, R.id.tv_appoint_time);
            return add.getSupportFragmentManager().findFragmentByTag("all") != null;
        });
        tapText(add.getSupportFragmentManager().findFragmentByTag("all").getView(), "确定");
        // The date confirmed in the fragment is read back from the field, so the final check does
        // not depend on the current day.
        String day = text(add, R.id.tv_appoint_time);
        // Cancelling the time-slot dialog leaves only a date, which the form refuses as
        // incomplete.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        click(add, R.id.btn_commit);
        assertEquals("请选择完整的预约上门时段!", ShadowToast.getTextOfLatestToast());

        click(add, R.id.tv_appoint_time);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(add, R.id.btn_commit);
        await(() -> table(server, "workOrders").size() == 1);
        // Confirming the slot dialog without changing it stores the date followed by "
        // 10:00-12:00".
        assertEquals(day + " 10:00-12:00", table(server, "workOrders").get(0).getAsJsonObject().get("appointmentTime").getAsString());
    }
}
