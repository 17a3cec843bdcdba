/*
 * Tests for reviewing visit requests against the stub server. Visitors are seeded pending, the
 * manager is opened through the invite home screen, and the tests approve with a validity picked
 * from a dialog or reject. They check auditStatus and the validity span in the visitors table, and
 * open an approved pass from the reviewed tab. A third test checks how a 15-digit ID card is
 * masked in the pending list. The helpers list and visitor locate a tab's list view and a stored
 * visitor by name.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.UiSteps.rowWith;
import static com.evbetra.intelligence.UiSteps.tap;
import static com.evbetra.intelligence.UiSteps.tapLater;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.fragment.Reviewed_OK_Fragment;
import com.evbetra.intelligence.fragment.To_Be_ReviewedFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

/** Visitors (J9): approve or reject visit requests; an approved one's pass from the reviewed tab. */
@RunWith(RobolectricTestRunner.class)
public class Invite_Manager_ActivityTest {

    @Test
    public void approveWithValidityAndRejectThenReviewedShowsThePass() throws Exception {
        Server server = TestSupport.server();
        // auditStatus 1 puts both visitors in the pending tab.
        InviteActivityTest.seedVisitor(server, "孙七", 1, "");
        InviteActivityTest.seedVisitor(server, "周八", 1, "");
        // The visitors are seeded before logging in.
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // Entry layout_002 of the invite home screen leads to the manager.
        Intent manage = InviteActivityTest.openFromInvite(R.id.layout_002);
        View pending = list(Robolectric.buildActivity(Invite_Manager_Activity.class, manage).setup().get(), To_Be_ReviewedFragment.class);
        // Waiting for either seeded row confirms that the pending list has loaded.
        TestSupport.await(() -> rowWith(pending, "周八") != null);

        // Agreeing first asks for a validity. Item 1 of the dialog gives 24 hours, which the
        // assertion below checks as 86,400,000 ms between visitorTime and failureTime.
        tapLater(rowWith(pending, "孙七").findViewById(R.id.btn_agree));
        AlertDialog validity = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(validity).clickOnItem(1);
        tap(validity.getButton(AlertDialog.BUTTON_POSITIVE));
        // Advances the main looper 200 ms so that work posted with a delay after the dialog closes
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestSupport.await(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject approved = visitor(server, "孙七");
        // auditStatus 2 means approved and 3 means rejected.
        assertEquals(2, approved.get("auditStatus").getAsInt());
        assertEquals(24 * 3600_000L, approved.get("failureTime").getAsLong() - approved.get("visitorTime").getAsLong());
        // Refusing asks for no validity; the test only waits for the stored status to change.
        tapLater(rowWith(pending, "周八").findViewById(R.id.btn_refuse));
        TestSupport.await(() -> visitor(server, "周八").get("auditStatus").getAsInt() == 3);

        // A second manager is built so that the reviewed tab's list is read from a freshly created
        // screen.
        View reviewed = list(Robolectric.buildActivity(Invite_Manager_Activity.class, manage).setup().get(), Reviewed_OK_Fragment.class);
        TestSupport.await(() -> rowWith(reviewed, "孙七") != null);
        tapLater(rowWith(reviewed, "孙七"));
        Intent pass = TestSupport.awaitStarted(Add_Invite_Success_Activity.class);
        Add_Invite_Success_Activity success = Robolectric.buildActivity(Add_Invite_Success_Activity.class, pass).setup().get();
        // approved is the snapshot read after approval, so its password is the one the pass screen
        // must show.
        TestSupport.await(() -> approved.get("password").getAsString().equals(InviteActivityTest.password(success)));
    }

    @Test
    public void validityPickedByTheDateButtonIsUsedOnApprove() throws Exception {
        Server server = TestSupport.server();
        InviteActivityTest.seedVisitor(server, "孙七", 1, "");
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        Intent manage = InviteActivityTest.openFromInvite(R.id.layout_002);
        View pending = list(Robolectric.buildActivity(Invite_Manager_Activity.class, manage).setup().get(), To_Be_ReviewedFragment.class);
        TestSupport.await(() -> rowWith(pending, "孙七") != null);

        // The date button opens the same validity dialog before agreeing. Item 2 gives 7 days,
        // which is 604,800,000 ms.
        tapLater(rowWith(pending, "孙七").findViewById(R.id.rq_btn1));
        AlertDialog validity = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(validity).clickOnItem(2);
        tap(validity.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Agreeing after the validity is already chosen should use that choice rather than ask
        // again.
        tapLater(rowWith(pending, "孙七").findViewById(R.id.btn_agree));
        TestSupport.await(() -> visitor(server, "孙七").get("auditStatus").getAsInt() == 2);
        JsonObject approved = visitor(server, "孙七");
        assertEquals(7 * 24 * 3600_000L, approved.get("failureTime").getAsLong() - approved.get("visitorTime").getAsLong());
    }

    @Test
    public void pendingVisitorsFifteenDigitIdIsMasked() throws Exception {
        InviteActivityTest.seedVisitor(TestSupport.server(), "吴九", 1, "", "110105491231002");
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        Intent manage = InviteActivityTest.openFromInvite(R.id.layout_002);
        View pending = list(Robolectric.buildActivity(Invite_Manager_Activity.class, manage).setup().get(), To_Be_ReviewedFragment.class);
        TestSupport.await(() -> rowWith(pending, "吴九") != null);
        // The masked ID keeps the first four and the last four digits and replaces the middle
        // seven with stars, so the length stays 15.
        assertEquals("1101*******1002", ((TextView) rowWith(pending, "吴九").findViewById(R.id.fk_idcard)).getText().toString());
    }

    /**
     * Finds the tab's fragment by class and returns its list view; an AssertionError naming the
     * class is thrown when no such fragment is attached.
     */
    private static View list(Invite_Manager_Activity manager, Class<? extends Fragment> tab) {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.reviewed_xrview);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    /**
     * Re-parses the visitors table on every call, so each result reflects the server's latest
     * state. It returns null when no visitor has the name.
     */
    private static JsonObject visitor(Server server, String name) {
        for (JsonElement v : JsonParser.parseString(server.table("visitors")).getAsJsonArray()) {
            if (name.equals(v.getAsJsonObject().get("name").getAsString())) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }
}
