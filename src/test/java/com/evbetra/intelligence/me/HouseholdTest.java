/*
 * Covers the household screens: the member list of the owner's house, the add-member form and the
 * application history. Tests reach the form through addForm, which scrolls the member list to its
 * last item, where the add entry sits. The sex and type fields are filled through choose, which
 * picks a row in a single-choice dialog and confirms it. Submissions are checked against the
 * holders table the server keeps, found by phone number with Mine.row.
 */
package com.evbetra.intelligence.me;

import static com.evbetra.intelligence.me.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.AddHolderActivity;
import com.evbetra.intelligence.activity.AddHolderHistoryActivity;
import com.evbetra.intelligence.activity.MyHouseActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class HouseholdTest {

    /**
     * Opens the dialog behind a field, clicks the row at the given index and confirms with the
     * positive button, which sets the field's text from that row.
     */
    private static void choose(AddHolderActivity add, int field, int item) {
        Mine.click(add.findViewById(field));
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(list).clickOnItem(item);
        Mine.click(list.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void listsMembersAddsATenantAndShowsTheApplication() {
        MyHouseActivity house = Mine.open(Mine.tab(), R.id.family_layout, MyHouseActivity.class);
        // The member rows and the house row arrive as answers from the server, so each is awaited
        // rather than asserted at once.
        TestSupport.await(() -> Mine.shown(house).contains("李娜|13900000002"));
        TestSupport.await(() -> Mine.shown(house).contains("翠湖花园一区2栋3单元1101|13800000001"));

        AddHolderActivity add = addForm(house);
        ((EditText) add.findViewById(R.id.name_edit)).setText("王小明");
        ((EditText) add.findViewById(R.id.card_edit)).setText("11010519900101123");
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13600000004");
        choose(add, R.id.sex_edit, 0);
        // Row 1 of the type dialog is 租户, which the server stores as holderType 5, checked below.
        choose(add, R.id.holtype_edit, 1);
        assertEquals("租户", text(add, R.id.holtype_edit));
        // clickLater waits a second so the click-throttling listener accepts the commit click.
        Mine.clickLater(add.findViewById(R.id.commit_btn));
        // The 17-character ID number is refused with a toast, and the absent holders row shows
        // nothing reached the server.
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        Server server = Server.start();
        assertNull(Mine.row(server, "holders", "phoneNo", "13600000004"));

        ((EditText) add.findViewById(R.id.card_edit)).setText("11010519900101123X");
        // With 18 characters, ending in X, the same form is accepted and the screen finishes.
        Mine.clickLater(add.findViewById(R.id.commit_btn));
        TestSupport.await(add::isFinishing);
        assertEquals("提交成功，等待物业审核", ShadowToast.getTextOfLatestToast());
        JsonObject added = Mine.row(server, "holders", "phoneNo", "13600000004");
        assertEquals("王小明", added.get("name").getAsString());
        assertEquals(5, added.get("holderType").getAsInt());
        // The row carries the room code of the owner's house, which is not typed on the form.
        assertEquals("4403000010102031101", added.get("sysCommoNo").getAsString());
        assertEquals(0, added.get("handleStatus").getAsInt());

        // tv_record belongs to the house screen, so its decor view is the root passed to
        // Mine.open.
        AddHolderHistoryActivity history = Mine.open(house.getWindow().getDecorView(), R.id.tv_record, AddHolderHistoryActivity.class);
        TestSupport.await(() -> Mine.shown(history).contains("王小明|13600000004"));
    }

    @Test
    public void sendsTheSexAndTypeTheFieldsShow() {
        MyHouseActivity house = Mine.open(Mine.tab(), R.id.family_layout, MyHouseActivity.class);
        TestSupport.await(() -> Mine.shown(house).contains("李娜|13900000002"));
        AddHolderActivity add = addForm(house);
        ((EditText) add.findViewById(R.id.name_edit)).setText("王小明");
        ((EditText) add.findViewById(R.id.card_edit)).setText("11010519900101123X");
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13600000004");
        // Row 1 of the sex dialog shows 男 and is sent as sex 1.
        choose(add, R.id.sex_edit, 1);
        // Reopening the sex dialog and confirming without touching a row must keep 男.
        Mine.click(add.findViewById(R.id.sex_edit));
        Mine.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        choose(add, R.id.holtype_edit, 1);
        // Cancelling the reopened type dialog must keep 租户.
        Mine.click(add.findViewById(R.id.holtype_edit));
        Mine.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("男|租户", text(add, R.id.sex_edit) + "|" + text(add, R.id.holtype_edit));
        Mine.clickLater(add.findViewById(R.id.commit_btn));
        TestSupport.await(add::isFinishing);
        JsonObject added = Mine.row(Server.start(), "holders", "phoneNo", "13600000004");
        assertEquals(1, added.get("sex").getAsInt());
        assertEquals(5, added.get("holderType").getAsInt());
    }

    /** Scrolls the member list to its end and taps 添加成员. */
    private static AddHolderActivity addForm(MyHouseActivity house) {
        RecyclerView list = house.findViewById(R.id.xr_house);
        // Scrolls to the last adapter position so the add row is laid out; an item outside the
        // laid-out range has no view to check or click.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Mine.shown(house).contains("添加成员"));
        Mine.clickLater(house.findViewById(R.id.add_layout));
        // Mine.start waits for the intent the click started and builds the form from it.
        return Mine.start(AddHolderActivity.class);
    }
}
