/*
 * Tests the car screens against the server: adding a car, viewing and unbinding it, and renewing
 * its parking period through CarOrderActivity and CarPayActivity, paid from the pre-deposit or by
 * Alipay. Each test resets the server data and opens home, then opens MyCarActivity and waits for
 * the seed car 粤B12345 before going on. Screens the app starts are picked up with follow in the
 * order they open. The @After step puts the payment provider's paid flag back to false.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.TestSupport.await;
import static com.evbetra.intelligence.TestSupport.server;
import static com.evbetra.intelligence.activity.PaySupport.awaitLater;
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.UiSteps;
import com.evbetra.intelligence.entity.CarOrderBean;

import java.time.LocalDate;

import org.junit.After;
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
public class CarTest {
    private static final String PLATE = "粤B12345";

    @After
    public void unpaid() {
        // paid is a static flag shared by every test in the JVM; left true, it would make a later
        // Alipay payment come back paid.
        paystub.PaymentProvider.paid = false;
    }

    /** MyFragment 车辆 opens MyCarActivity with a plain intent; waits for the seed car. */
    private static ActivityController<MyCarActivity> cars() {
        ActivityController<MyCarActivity> c = Robolectric.buildActivity(MyCarActivity.class).setup();
        await(() -> PLATE.equals(text(c.get(), R.id.tv_plate_no)));
        return c;
    }

    /** 续费 → CarOrderActivity for the seed car, 3 months (900.00, more than the pre-deposit) → CarPayActivity. */
    private static CarPayActivity order3Months(MyCarActivity cars) {
        // Choice 1 costs 900.0, above the 500.00 pre-deposit (300.0 leaves 200.00 in
        // parkingFeeThePreDepositCoversIsPaidFromIt), so this order needs another pay method.
        return order(cars, 1, "900.0");
    }

    /** 续费 → CarOrderActivity for the seed car, the period of that choice at that price → CarPayActivity. */
    private static CarPayActivity order(MyCarActivity cars, int choice, String money) {
        click(cars, R.id.btn_charge);
        CarOrderActivity order = follow(CarOrderActivity.class);
        awaitLoaded();
        ((Spinner) order.findViewById(R.id.sp_date)).setSelection(choice);
        // Idling the main looper lets the spinner's new selection take effect before the price is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The price check guards the choice index: choice 0 is 300.0 for one month and choice 1 is
        // 900.0 for three.
        assertEquals(money, text(order, R.id.tv_money));
        click(order, R.id.btn_confirm);
        CarPayActivity pay = follow(CarPayActivity.class);
        awaitLoaded();
        return pay;
    }

    /**
     * An empty number is refused with a toast before any request. Typing A88888 then saves a car
     * the server holds as 京A88888, with regPhone set to the logged-in number 13800000001.
     */
    @Test
    public void addingACarRefusesAnEmptyNumber() {
        Server server = server();
        home();
        ActivityController<MyCarActivity> cars = cars();
        click(cars.get(), R.id.tv_record);
        CarAddActivity add = follow(CarAddActivity.class);
        click(add, R.id.btn_confirm);
        assertEquals("请输入车牌号码!", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.etv_plate)).setText("A88888");
        click(add, R.id.btn_confirm);
        // The screen finishes only once the add has been answered, and the toast is checked after
        // that.
        awaitLater(add::isFinishing);
        assertEquals("添加车辆成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", row(server, "cars", "plateNumber", "京A88888").get("regPhone").getAsString());
        // Resuming the list reloads it from the server, so the new car turns up among the rows.
        cars.pause().resume();
        await(() -> rowWith(cars.get().findViewById(R.id.rv_car_list), R.id.tv_plate_no, "京A88888") != null);
    }

    /**
     * The seed car has space B2-018, state 正常, and a period from 60 days ago to 20 days ahead;
     * rtl_data stays hidden while the car's data is shown.
     */
    @Test
    public void carInfoShowsTheCarAndUnbindsIt() throws InterruptedException {
        Server server = server();
        home();
        MyCarActivity cars = cars().get();
        rowWith(cars.findViewById(R.id.rv_car_list), R.id.tv_plate_no, PLATE).performClick();
        CarInfoActivity info = follow(CarInfoActivity.class);
        await(() -> PLATE.equals(text(info, R.id.tv_plate_no)));
        assertEquals("B2-018", text(info, R.id.tv_car_no));
        assertEquals("正常", text(info, R.id.tv_status));
        assertEquals(LocalDate.now().minusDays(60) + "~" + LocalDate.now().plusDays(20), text(info, R.id.tv_period));
        assertFalse(info.findViewById(R.id.rtl_data).isShown());

        click(info, R.id.tv_record);
        // Confirming the unbind dialog makes the server set recordState to 2 for the plate.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        awaitLater(info::isFinishing);
        assertEquals("解除绑定成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, row(server, "cars", "plateNumber", PLATE).get("recordState").getAsInt());

        // the list still shows the car it was opened from; the server no longer has it
        UiSteps.tapLater(rowWith(cars.findViewById(R.id.rv_car_list), R.id.tv_plate_no, PLATE));
        // The new info screen finds no car: rtl_data shows and the plate view is hidden.
        CarInfoActivity gone = follow(CarInfoActivity.class);
        await(() -> gone.findViewById(R.id.rtl_data).isShown());
        assertFalse(gone.findViewById(R.id.tv_plate_no).isShown());
    }

    /**
     * The current end date is 20 days ahead, so three months more gives today + 20 days + 3 months
     * as the target. The Alipay payment shows 支付成功, and the test confirms it on the server with
     * confirmPay before checking endIndate.
     */
    @Test
    public void paidParkingFeeExtendsTheCar() {
        Server server = server();
        home();
        CarPayActivity pay = order3Months(cars().get());
        assertEquals(LocalDate.now().plusDays(20).plusMonths(3).toString(), text(pay, R.id.tv_target_date));
        click(pay, R.id.ll_ali_pay);
        paystub.PaymentProvider.paid = true;   // the Alipay payment is answered paid
        click(pay, R.id.btn_payment);
        follow(MyCarActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        server.confirmPay(row(server, "orders", "kind", "CAR").get("outTradeNo").getAsString());
        assertEquals(LocalDate.now().plusDays(20).plusMonths(3).toString(), row(server, "cars", "plateNumber", PLATE).get("endIndate").getAsString());
    }

    /**
     * One month at 300.0 is paid from the pre-deposit: 500.00 − 300.00 leaves 200.00, and
     * endIndate moves on one month from 20 days ahead.
     */
    @Test
    public void parkingFeeThePreDepositCoversIsPaidFromIt() {
        Server server = server();
        home();
        CarPayActivity pay = order(cars().get(), 0, "300.0");
        click(pay, R.id.btn_payment);
        follow(MyCarActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200.00", row(server, "rooms", "roomNode", "101").get("depositPrepaid").getAsString());
        assertEquals(LocalDate.now().plusDays(20).plusMonths(1).toString(), row(server, "cars", "plateNumber", PLATE).get("endIndate").getAsString());
    }

    /**
     * Cancelling asks first; confirming finishes the pay screen, shows 取消订单成功!, and leaves the
     * order CLOSED on the server.
     */
    @Test
    public void cancellingTheCarOrderClosesIt() {
        Server server = server();
        home();
        CarPayActivity pay = order3Months(cars().get());
        click(pay, R.id.btn_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(pay::isFinishing);
        assertEquals("取消订单成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("CLOSED", row(server, "orders", "kind", "CAR").get("tradeState").getAsString());
    }

    /**
     * Resuming MyCarActivity offers the open car order again; its zf_txt opens CarPayActivity
     * whose CarOrderBean carries that order's outTradeNo.
     */
    @Test
    public void myCarsOffersThePendingOrderAgain() {
        Server server = server();
        home();
        ActivityController<MyCarActivity> cars = cars();
        order3Months(cars.get());
        String no = row(server, "orders", "kind", "CAR").get("outTradeNo").getAsString();

        cars.pause().resume();
        // this screen's offer: a car screen left by an earlier test may offer the same order later, in its own app
        Dialog[] offer = new Dialog[1];
        // A dialog matches only if it is showing, has zf_txt and has this test's screen as its
        // base context; the match is kept in offer so it can be clicked after the wait.
        awaitLater(() -> (offer[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.zf_txt) != null
                && ((ContextWrapper) d.getContext()).getBaseContext() == cars.get()).findFirst().orElse(null)) != null);
        offer[0].findViewById(R.id.zf_txt).performClick();
        Intent again = follow(CarPayActivity.class).getIntent();
        assertEquals(no, ((CarOrderBean) again.getParcelableExtra("CarOrderBean")).getOutTradeNo());
    }

    /**
     * Back, sent as a key-down and key-up pair, opens the dialog and does not finish the pay
     * screen.
     */
    @Test
    public void backOnTheCarPaymentOnlyAsks() {
        server();
        home();
        CarPayActivity pay = order3Months(cars().get());
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
    }
}
