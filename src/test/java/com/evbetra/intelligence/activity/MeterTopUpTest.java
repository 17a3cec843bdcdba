/*
 * Covers the meter top-up flow across CZActivity, CZConfigActivity and CZHistoryActivity, plus the
 * StoredActivity amount grid. It uses PaySupport steps: home() logs in and waits for the default
 * room to be saved, meters() and topUp30() walk to the order screen, and follow() builds each next
 * screen from the intent the app started. PaymentProvider.paid is a static flag shared by all
 * tests, so the @After method clears it. The h1600dp qualifier gives a tall screen so more grid
 * rows are laid out, which matters because rowWith only scans laid-out children.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.server;
import static com.evbetra.intelligence.activity.PaySupport.awaitLoaded;
import static com.evbetra.intelligence.activity.PaySupport.click;
import static com.evbetra.intelligence.activity.PaySupport.follow;
import static com.evbetra.intelligence.activity.PaySupport.home;
import static com.evbetra.intelligence.activity.PaySupport.row;
import static com.evbetra.intelligence.activity.PaySupport.rowWith;
import static com.evbetra.intelligence.activity.PaySupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evbetra.intelligence.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import paystub.PaymentProvider;
import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MeterTopUpTest {

    /**
     * Runs after every test so a paid answer set in one test does not carry into the next.
     */
    @After
    public void unpaid() {
        PaymentProvider.paid = false;
    }

    /** Home grid 生活缴费 opens CZActivity with a plain intent; its first tab is the water meter. */
    private static CZActivity meters() {
        // Built without an intent, matching the plain intent the home grid uses.
        CZActivity cz = Robolectric.buildActivity(CZActivity.class).setup().get();
        // num_text exists only once the amount grid has rows, so this waits for the meter data to
        // arrive.
        await(() -> cz.findViewById(R.id.num_text) != null);
        assertEquals("SW2023000101", text(cz, R.id.devSn_tv));
        return cz;
    }

    /** Picks 30元 on the water meter and confirms: CZConfigActivity submits the meter order. */
    private static CZConfigActivity topUp30(CZActivity cz) {
        // After the 30元 row is chosen and payment is clicked, the helper waits for
        // CZConfigActivity's loading dialog to close before returning.
        rowWith(cz.findViewById(R.id.property_list), R.id.num_text, "30元").performClick();
        click(cz, R.id.btn_payment);
        CZConfigActivity config = follow(CZConfigActivity.class);
        awaitLoaded();
        return config;
    }

    @Test
    public void paidTopUpRaisesTheMeterBalance() {
        Server server = server();
        home();
        CZActivity cz = meters();
        // The seeded balance is 58.30. After a 30 top-up the order screen shows 58.30 + 30 = 88.30
        // as the resulting balance.
        assertEquals("￥58.30", text(cz, R.id.yu_do));
        click(cz, R.id.btn_payment);   // no amount chosen yet
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        CZConfigActivity config = topUp30(cz);
        assertEquals("￥88.30", text(config, R.id.hou_Je));

        PaymentProvider.paid = true;   // the WeChat payment (the default method) is answered paid
        // Once the payment screen finishes, the pay confirmation is sent to the server by hand,
        // using the outTradeNo of the METER order.
        click(config, R.id.btn_payment);
        await(config::isFinishing);
        server.confirmPay(row(server, "orders", "kind", "METER").get("outTradeNo").getAsString());

        // Refreshes the meter screen, then polls until the shown balance reaches 88.30.
        click(cz, R.id.refresh_layout);
        await(() -> "￥88.30".equals(text(cz, R.id.yu_do)));
    }

    @Test
    public void cancellingTheTopUpClosesTheOrder() {
        Server server = server();
        home();
        CZConfigActivity config = topUp30(meters());
        // Leaving the order screen asks for confirmation. Confirming must close the order on the
        // server and leave the meter balance at 58.30.
        click(config, R.id.left_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(config::isFinishing);
        assertEquals("CLOSED", row(server, "orders", "kind", "METER").get("tradeState").getAsString());
        assertEquals("58.30", row(server, "meters", "id", "W101").get("balance").getAsString());
    }

    @Test
    public void historyListsTheTopUpsOfTheChosenYear() {
        server();
        home();
        click(meters(), R.id.tv_record);
        CZHistoryActivity history = follow(CZHistoryActivity.class);
        String year = String.valueOf(LocalDate.now().minusDays(40).getYear());   // the seed's water top-up
        // Opens the year picker, then clicks the item_txt view inside that year's row rather than
        // the row itself.
        click(history, R.id.nian);
        rowWith(history.findViewById(R.id.nian1_list), R.id.item_txt, year).findViewById(R.id.item_txt).performClick();
        // Waits for a 100.00 entry in that year's list, then checks the year total and the meter
        // number shown in the header.
        await(() -> rowWith(history.findViewById(R.id.tab1_list), R.id.cz_Je, "￥100.00") != null);
        assertEquals("￥150.00", text(history, R.id.czh_Je));
        assertEquals("SW2023000101", text(history, R.id.bh_txt));
    }

    @Test
    public void preStoreGridPutsTheDiscountedAmountInTheField() {
        StoredActivity stored = Robolectric.buildActivity(StoredActivity.class).setup().get();   // as push 预存款 and messages 1011/1012 open it
        View grid = stored.findViewById(R.id.property_list);
        rowWith(grid, R.id.num_text, "2000元").performClick();
        // Choosing 2000元 fills the field with 1702.00, the discounted amount rather than the face
        // value, and locks the field.
        assertEquals("1702.00", text(stored, R.id.input_num));
        assertFalse(stored.findViewById(R.id.input_num).isEnabled());

        rowWith(grid, R.id.num_text, "15000元").performClick();   // state 2: not selectable
        assertEquals("1702.00", text(stored, R.id.input_num));
        // 自由充值 unlocks the field so an amount can be typed.
        rowWith(grid, R.id.num_text, "自由充值").performClick();
        assertTrue(stored.findViewById(R.id.input_num).isEnabled());
    }
}
