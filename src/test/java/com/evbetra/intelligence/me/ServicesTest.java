/*
 * Follows the home tab's service entries: the convenience list with its grid officer and dialling,
 * the more-services grid, the community activities screen and a web tile. call() confirms the
 * latest alert dialog and checks the ACTION_CALL intent it started and its tel: number. It relies
 * on the click just before it having opened that dialog.
 */
package com.evbetra.intelligence.me;

import static com.evbetra.intelligence.me.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.ConvenientServiceActivity;
import com.evbetra.intelligence.activity.EvaluateActivity;
import com.evbetra.intelligence.activity.LifeSecendWebActivity;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.activity.MoreServerActivity;
import com.evbetra.intelligence.activity.SQActionActivity;
import com.evbetra.intelligence.app_api.Constans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private static void call(String phone) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        Mine.click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void convenienceListsServicesAndCallsThemAndTheGridOfficer() {
        MainActivity main = Mine.home();
        // Grid position 10 is the entry that starts ConvenientServiceActivity; Mine.item scrolls
        // it into view before the click.
        Mine.clickLater(Mine.item(main, R.id.grid_list, 10));
        ConvenientServiceActivity services = Mine.start(ConvenientServiceActivity.class);
        // Waits for both the service list and the officer name, since either may arrive after the
        // screen is built.
        TestSupport.await(() -> Mine.shown(services).contains("开锁换锁|0755-86005678|")
                && !text(services, R.id.name_tv).isEmpty());
        assertEquals("赵警官", text(services, R.id.name_tv));
        assertEquals("13700000031", text(services, R.id.phone_tv));

        Mine.click(services.findViewById(R.id.call_tv));
        call("13700000031");
        // clickLater keeps this click a second clear of the call_tv click so the throttling
        // listener takes it.
        Mine.clickLater(Mine.item(services, R.id.mj_list, 0).findViewById(R.id.bj_call));
        call("0755-86005678");
    }

    @Test
    public void homeOpensMoreServicesActivitiesAndWebTiles() {
        MainActivity main = Mine.home();
        // Grid position 11 starts MoreServerActivity.
        Mine.clickLater(Mine.item(main, R.id.grid_list, 11));
        MoreServerActivity more = Mine.start(MoreServerActivity.class);
        Mine.clickLater(Mine.item(more, R.id.rv_icon_list, 0));
        // Only the start of EvaluateActivity is checked; it is not built.
        TestSupport.awaitStarted(EvaluateActivity.class);

        Mine.click(main.findViewById(R.id.action_layout));
        assertEquals("社区活动", text(Mine.start(SQActionActivity.class), R.id.title_tv));

        Mine.clickLater(Mine.item(main, R.id.bottom_list, 0));
        LifeSecendWebActivity web = Mine.start(LifeSecendWebActivity.class);
        assertEquals("活动", text(web, R.id.title_tv));
        // The web tile must load Constans.SHARD into its WebView.
        assertEquals(Constans.SHARD, shadowOf((WebView) web.findViewById(R.id.my_web)).getLastLoadedUrl());
    }
}
