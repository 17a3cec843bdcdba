/*
 * Tests two ways of making a suggestion. The first goes through work orders from home-grid entry
 * 8, adds a reply, ends the suggestion and rates it five stars. The second uses the complaint form
 * on the life tab: the stub server posts a reply, and the user rates it from the details screen.
 * Both tests check what the server stored using table().
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.awaitStarted;
import static com.evbetra.intelligence.activity.WorkOrderSteps.addOrder;
import static com.evbetra.intelligence.activity.WorkOrderSteps.answer;
import static com.evbetra.intelligence.activity.WorkOrderSteps.click;
import static com.evbetra.intelligence.activity.WorkOrderSteps.openMain;
import static com.evbetra.intelligence.activity.WorkOrderSteps.openRow;
import static com.evbetra.intelligence.activity.WorkOrderSteps.rate;
import static com.evbetra.intelligence.activity.WorkOrderSteps.table;
import static com.evbetra.intelligence.activity.WorkOrderSteps.text;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class SuggestsTest {

    @Test
    public void suggestThroughWorkOrders() throws Exception {
        Server server = TestSupport.server();
        // The suggestion form must load 2 types and must refuse empty text with this toast before
        // the text and a photo are sent.
        SuggestsActivity list = addOrder(server, 8, SuggestsActivity.class, SuggestAddActivity.class, 2, "请填写建议内容!", "增加儿童游乐设施").get();
        JsonObject order = table(server, "workOrders").get(0).getAsJsonObject();
        // Suggestions are stored in the same workOrders table, marked with orderType 4.
        assertEquals(4, order.get("orderType").getAsInt());

        SuggestInfoActivity info = Robolectric.buildActivity(SuggestInfoActivity.class, openRow(list, 0, SuggestInfoActivity.class)).setup().get();
        await(() -> "增加儿童游乐设施".equals(text(info, R.id.tv_content)));
        assertEquals("建议类型：物业服务", text(info, R.id.tv_type));
        // On this screen, btn_commit opens the reply input.
        click(info, R.id.btn_commit);
        ((EditText) info.findViewById(R.id.etv_input_text)).setText("最好在二区");
        click(info, R.id.btn_send);
        RecyclerView chat = info.findViewById(R.id.rv_chat);
        await(() -> chat.getAdapter().getItemCount() == 2);

        // tv_record ends the suggestion once the confirmation dialog is answered; a rating popup
        // then follows.
        click(info, R.id.tv_record);
        answer(R.id.tv_confirm);
        await(() -> "结束建议成功!".equals(ShadowToast.getTextOfLatestToast()));
        rate(5);
        await(info::isFinishing);
        assertEquals(5, table(server, "workOrders").get(0).getAsJsonObject().get("evaluationLevel").getAsInt());
    }

    @Test
    public void suggestFromPropertyTabThenRateTheReply() {
        Server server = TestSupport.server();
        MainActivity main = openMain();
        click(main, R.id.rtb_life);
        click(main, R.id.tousu_layout);
        SuggestionsActivity form = Robolectric.buildActivity(SuggestionsActivity.class, awaitStarted(SuggestionsActivity.class)).setup().get();
        // Submitting with an empty title and content is refused before anything is sent.
        click(form, R.id.commit_btn);
        assertEquals("请填写标题和内容", ShadowToast.getTextOfLatestToast());
        // Picking the suggestion type makes the stored cplainType "建议".
        click(form, R.id.type_suggest);
        ((EditText) form.findViewById(R.id.title_edit)).setText("快递柜");
        ((EditText) form.findViewById(R.id.content_edit)).setText("希望在小区门口加一个快递柜");
        click(form, R.id.commit_btn);
        await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray rows = table(server, "complaints");
        // The last row of complaints is taken as the one just submitted, because the table can
        // hold other rows.
        JsonObject mine = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals("建议", mine.get("cplainType").getAsString());
        // The reply is posted directly on the stub server, so the details screen has an answer to
        // show.
        server.replyComplaint(mine.get("id").getAsInt(), "已联系快递公司");

        // The entry is tapped again on the main screen, because the first form has finished.
        click(main, R.id.tousu_layout);
        SuggestionsActivity again = Robolectric.buildActivity(SuggestionsActivity.class, awaitStarted(SuggestionsActivity.class)).setup().get();
        click(again, R.id.tv_record);
        SuggestionsListActivity records = Robolectric.buildActivity(SuggestionsListActivity.class, awaitStarted(SuggestionsListActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.list_view);
        await(() -> list.findViewHolderForLayoutPosition(0) != null);
        // Tapping the state label of the first record opens its details.
        list.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.state_tv).performClick();
        SuggestionsDetailsActivity details = Robolectric.buildActivity(SuggestionsDetailsActivity.class, awaitStarted(SuggestionsDetailsActivity.class)).setup().get();
        assertEquals("快递柜", text(details, R.id.title_txt));
        assertEquals("已联系快递公司", text(details, R.id.content_re));
        click(details, R.id.manyi_tb);
        await(() -> "感谢您的评价！".equals(text(details, R.id.pj_tip)));
        // The satisfaction button is stored as "3" in cplainJudge. The index taken from the
        // earlier read still points at the same row.
        assertEquals("3", table(server, "complaints").get(rows.size() - 1).getAsJsonObject().get("cplainJudge").getAsString());
    }
}
