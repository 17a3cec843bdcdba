/*
 * Drives the property bill flow through the app's real screens against the server: the month list,
 * ticking months, the details and confirm screens, and the pay screen with its pre-deposit,
 * Alipay, cancel and back paths. Every test first calls server() to restore the seed data and
 * home() before opening any screen. It then checks both what the screens show and what the
 * server's tables hold afterwards. Screens the app starts are picked up with follow or
 * awaitStarted in the order the app starts them, so each test's clicks must keep that order.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.awaitStarted;
import static com.evbetra.intelligence.TestSupport.nextStarted;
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
import android.widget.TextView;

import com.evbetra.intelligence.R;

import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BillPaymentTest {

    /** Home grid 物业缴费 opens Payment_Manager_Activity with a plain intent; waits for its month rows. */
    private static ActivityController<Payment_Manager_Activity> bills() {
        // setup runs create through resume, so the bill request has already gone out; month rows
        // exist only once its answer has run on the main looper, which the await below waits for.
        ActivityController<Payment_Manager_Activity> c = Robolectric.buildActivity(Payment_Manager_Activity.class).setup();
        await(() -> c.get().findViewById(R.id.month_text) != null);
        return c;
    }

    /** Ticks the first month, then 去缴费 → 下一步 → 确认支付, and returns the pay screen once it has the pay methods. */
    private static PayMoneyActivity payFirstMonth(Payment_Manager_Activity bills) {
        ((View) bills.findViewById(R.id.month_text).getParent()).performClick();
        // With a month ticked, the pay button starts Bill_Details_Activity, and follow picks up
        // that started screen.
        click(bills, R.id.zhifu_btn);
        Bill_Details_Activity details = follow(Bill_Details_Activity.class);
        // The details screen loads its month items with its own request; monthname appears only
        // once they have come, and its pay button is not pressed before then.
        await(() -> details.findViewById(R.id.monthname) != null);
        click(details, R.id.zhifu_btn);
        // The confirm screen needs no wait: its pay button is pressed as soon as the screen is
        // built.
        follow(Confirm_Bill_Activity.class).findViewById(R.id.btn_payment).performClick();
        PayMoneyActivity pay = follow(PayMoneyActivity.class);
        // awaitLoaded runs before returning, so callers see the pay methods already in place,
        // which the pay_layout visibility checks depend on.
        awaitLoaded();
        return pay;
    }

    /**
     * Builds the month label the list shows, with the month zero-padded to two digits: month 3 of
     * year Y gives Y年03月.
     */
    private static String label(YearMonth m) {
        return m.getYear() + "年" + String.format("%02d", m.getMonthValue()) + "月";
    }

    /**
     * Seed data: last month is unpaid at 372.30 and the month before is settled at 365.60. The
     * header total djcount matches the one unpaid month, with a ￥ sign in front.
     */
    @Test
    public void monthlyBillsShowUnpaidAndSettledMonths() {
        server();
        home();
        Payment_Manager_Activity bills = bills().get();
        View list = bills.findViewById(R.id.reviewed_xrview);
        // Rows are found by their month label rather than their position in the list.
        View unpaid = rowWith(list, R.id.month_text, label(YearMonth.now().minusMonths(1)));
        assertEquals("未结清", ((TextView) unpaid.findViewById(R.id.s_zt_text)).getText().toString());
        assertEquals("372.30", ((TextView) unpaid.findViewById(R.id.money_text)).getText().toString());
        View settled = rowWith(list, R.id.month_text, label(YearMonth.now().minusMonths(2)));
        assertEquals("已结清", ((TextView) settled.findViewById(R.id.s_zt_text)).getText().toString());
        assertEquals("365.60", ((TextView) settled.findViewById(R.id.money_text)).getText().toString());
        assertEquals("￥372.30", text(bills, R.id.djcount));
    }

    /**
     * The details screen is only created here, not started, so it can be looked at after its
     * request is out but before the answer runs: bottom_layout2 is GONE then and turns VISIBLE
     * once start, resume and visible let the answer through.
     */
    @Test
    public void payBarOfTheDetailsShowsOnceTheBillsHaveCome() {
        server();
        home();
        Payment_Manager_Activity bills = bills().get();
        ((View) bills.findViewById(R.id.month_text).getParent()).performClick();
        click(bills, R.id.zhifu_btn);
        ActivityController<Bill_Details_Activity> details = Robolectric.buildActivity(Bill_Details_Activity.class, awaitStarted(Bill_Details_Activity.class)).create();
        assertEquals(View.GONE, details.get().findViewById(R.id.bottom_layout2).getVisibility());   // its request is out, no answer run yet
        details.start().resume().visible();
        await(() -> details.get().findViewById(R.id.monthname) != null);
        assertEquals(View.VISIBLE, details.get().findViewById(R.id.bottom_layout2).getVisibility());
    }

    /**
     * Ticking the month gives a total of 372.30. Pausing and resuming reloads the bills, and the
     * ticked total hejicount must go back to ￥0.00 rather than keep that amount.
     */
    @Test
    public void reloadedBillsStartWithANilTickedTotal() {
        server();
        home();
        ActivityController<Payment_Manager_Activity> bills = bills();
        ((View) bills.get().findViewById(R.id.month_text).getParent()).performClick();
        assertEquals("￥372.30", text(bills.get(), R.id.hejicount));
        bills.pause().resume();   // as on coming back from the month's details
        await(() -> "￥0.00".equals(text(bills.get(), R.id.hejicount)));
    }

    /**
     * 372.30 taken from the pre-deposit leaves 127.70, so the seed pre-deposit is 500.00. The
     * order's tradeState becomes SUCCESS, and after a reload the month row reads 已结清 at the same
     * 372.30.
     */
    @Test
    public void payingFromThePreDepositMarksTheMonthPaid() {
        Server server = server();
        home();
        ActivityController<Payment_Manager_Activity> bills = bills();
        PayMoneyActivity pay = payFirstMonth(bills.get());
        // Here the month due is within the pre-deposit and pay_layout stays INVISIBLE; with a
        // 600.00 bill added for this month, alipayPaymentIsLeftUnpaid sees it VISIBLE.
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.pay_layout).getVisibility());
        click(pay, R.id.btn_payment);
        follow(Payment_Manager_Activity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SUCCESS", row(server, "orders", "kind", "BILL").get("tradeState").getAsString());
        assertEquals("127.70", row(server, "rooms", "roomNode", "101").get("depositPrepaid").getAsString());

        bills.pause().resume();
        await(() -> "已结清".equals(text(bills.get(), R.id.s_zt_text)));
        assertEquals("372.30", text(bills.get(), R.id.money_text));
    }

    @Test
    public void alipayPaymentIsLeftUnpaid() {
        Server server = server();
        // Adds a current-month bill of 600.00 for room 101, more than the 500.00 pre-deposit.
        // Paying by Alipay ends with the 支付取消 toast; the order stays NOTPAY and the added item
        // keeps payStatus 0.
        server.addBills("440300001", 101, YearMonth.now().toString(), "[{\"chargesName\":\"车位管理费\",\"payableMoney\":\"600.00\"}]");
        home();
        PayMoneyActivity pay = payFirstMonth(bills().get());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_layout).getVisibility());
        click(pay, R.id.zhifubao_layout);
        click(pay, R.id.btn_payment);
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("NOTPAY", row(server, "orders", "kind", "BILL").get("tradeState").getAsString());
        assertEquals(0, row(server, "billItems", "chargesName", "车位管理费").get("payStatus").getAsInt());
    }

    /**
     * In mode 3 a later month can't be paid alone. A bill is added for next month, and ticking
     * only that month must be refused.
     */
    @Test
    public void modeThreeNeedsThisMonthAndEarlierButNotLaterMonths() {
        Server server = server();
        server.setBillPaymentMode("440300001", "3");
        server.addBills("440300001", 101, YearMonth.now().plusMonths(1).toString(), "[{\"chargesName\":\"车位管理费\",\"payableMoney\":\"600.00\"}]");
        home();
        Payment_Manager_Activity bills = bills().get();
        View list = bills.findViewById(R.id.reviewed_xrview);
        String later = label(YearMonth.now().plusMonths(1)), earlier = label(YearMonth.now().minusMonths(1));
        rowWith(list, R.id.month_text, later).performClick();
        // The mode reaches the app apart from the bills. Until it does, the pay button still
        // starts details screens, so the button is pressed on each pass until the refusal toast
        // shows.
        await(() -> {
            click(bills, R.id.zhifu_btn);
            return "必须缴纳本期及往期所有账单".equals(ShadowToast.getTextOfLatestToast());
        });
        while (nextStarted() != null) {
            // drops the details screens opened before the mode had come in
        }
        // Clicking the later row again unticks it, leaving only last month ticked; the order's
        // payableMoney of 372.30 shows that no later month went into it.
        rowWith(list, R.id.month_text, later).performClick();
        rowWith(list, R.id.month_text, earlier).performClick();
        click(bills, R.id.zhifu_btn);
        Bill_Details_Activity details = follow(Bill_Details_Activity.class);
        await(() -> details.findViewById(R.id.monthname) != null);
        click(details, R.id.zhifu_btn);
        follow(Confirm_Bill_Activity.class).findViewById(R.id.btn_payment).performClick();
        follow(PayMoneyActivity.class);
        awaitLoaded();
        assertEquals("372.30", row(server, "orders", "kind", "BILL").get("payableMoney").getAsString());
    }

    /**
     * left_iv asks first; confirming the dialog returns to the bill list, shows 关闭订单成功, and leaves
     * the order CLOSED on the server.
     */
    @Test
    public void cancellingThePayScreenClosesTheOrder() {
        Server server = server();
        home();
        PayMoneyActivity pay = payFirstMonth(bills().get());
        click(pay, R.id.left_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        follow(Payment_Manager_Activity.class);
        assertEquals("关闭订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CLOSED", row(server, "orders", "kind", "BILL").get("tradeState").getAsString());
    }

    /**
     * Back with an open order leaves the pay screen running and shows a dialog instead.
     */
    @Test
    public void backOnThePayScreenAsksBeforeLeaving() {
        server();
        home();
        PayMoneyActivity pay = payFirstMonth(bills().get());
        pay.onBackPressed();
        assertFalse(pay.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A bill order left unpaid is offered again on the main screen: the dialog's zf_txt opens
     * PayMoneyActivity carrying that order's outTradeNo.
     */
    @Test
    public void mainScreenOffersTheUnpaidOrder() {
        Server server = server();
        ActivityController<MainActivity> main = home();
        payFirstMonth(bills().get());
        String no = row(server, "orders", "kind", "BILL").get("outTradeNo").getAsString();

        // Pausing and resuming MainActivity makes it look for open orders again; the await is
        // needed because that answer comes from the server.
        main.pause().resume();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.zf_txt) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.zf_txt).performClick();
        assertEquals(no, awaitStarted(PayMoneyActivity.class).getStringExtra("outTradeNo"));
    }

    /**
     * Pressing pay with no ticked month shows 请选择账单进行支付 at once, checked without any wait. A
     * second order from the same confirm screen while the first is still open is refused, and that
     * toast only comes after the server answers.
     */
    @Test
    public void ordersNeedATickedMonthAndNoOpenOrder() {
        server();
        home();
        Payment_Manager_Activity bills = bills().get();
        click(bills, R.id.zhifu_btn);
        assertEquals("请选择账单进行支付", ShadowToast.getTextOfLatestToast());

        ((View) bills.findViewById(R.id.month_text).getParent()).performClick();
        click(bills, R.id.zhifu_btn);
        Bill_Details_Activity details = follow(Bill_Details_Activity.class);
        await(() -> details.findViewById(R.id.monthname) != null);
        click(details, R.id.zhifu_btn);
        Confirm_Bill_Activity confirm = follow(Confirm_Bill_Activity.class);
        click(confirm, R.id.btn_payment);
        // The first press opens a pay screen and leaves an open order behind; the second press on
        // the same confirm screen must run into it.
        awaitStarted(PayMoneyActivity.class);
        click(confirm, R.id.btn_payment);
        await(() -> "订单中存在未缴费的订单，请先去支付/关闭订单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
