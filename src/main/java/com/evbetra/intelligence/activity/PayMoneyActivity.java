/*
 * Takes an existing order, with its number, amount, a label and a time limit passed as intent
 * extras, and lets the user pay it. On start it asks the server which pay methods apply and starts
 * a per-second countdown that closes the page at zero. The pay button either opens a WeChat mini
 * program page for the order or posts a payment request; onResponse routes the reply by URL and
 * either starts the Alipay flow or confirms a deposit deduction. Leaving by the back arrow or the
 * back key asks whether to close the order, and the page ends when the server answers. Successful
 * paths open Payment_Manager_Activity and finish this page.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.TextViewDrawable;
import com.evbetra.intelligence.entity.PayResultCode;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.pay.alipay.Alipay;
import com.evbetra.intelligence.pay.weixin.WXPay;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.ConfirmDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMoneyActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.wx_btn)
    ImageButton wx_btn;

    @BindView(R.id.zfb_btn)
    ImageButton zfb_btn;

    @BindView(R.id.xjf_txt)
    TextView xjfTxt;

    @BindView(R.id.xq_txt)
    TextView xq_txt;

    @BindView(R.id.pay_layout)
    CardView payLayout;

    @BindView(R.id.tip_txt)
    TextViewDrawable tipTxt;


    // 支付方式：13 微信，14 支付宝，15 预存款抵扣
    private int index = 13, countTime;
    /**
     * Holds the pay method in use when the payment request was sent, so the reply is handled for
     * that method even if the selection changes meanwhile.
     */
    private int payIndex;
    /**
     * Holds the order amount from the "count" extra; it is only displayed and is not part of the
     * payment request.
     */
    private double countM = 0f;
    private Timer countDownTimer;
    /**
     * The initial 1 is replaced in initEvent, where a missing extra gives 0.
     */
    private int intStyle = 1;
    private ConfirmDialog cancelOrderDialog;
    @BindView(R.id.time_txt)
    TextView tv_pay_time;
    private String outTradeNo;//订单号

    @Override
    public void initEvent() {
        title_tv.setText("在线支付");
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        countM = getIntent().getDoubleExtra("count", 0f);
        intStyle = getIntent().getIntExtra("intStyle", 0);
        // Holds the seconds left to pay. A missing extra gives 1800, which lasts 30 minutes at one
        // tick per second.
        countTime = getIntent().getIntExtra("countTime", 1800);
        xq_txt.setText(getIntent().getStringExtra("are"));
        xjfTxt.setText("￥" + Utils.doubleOFormat(countM));
        // The countdown starts without waiting for the pay-method reply, so that reply may switch
        // index to 15 after the chooser is already shown.
        getPayMeth();
        initTimerD();
    }

    /**
     * Shows the full time at once and then ticks once a second. Example: countTime 3 shows 3, then
     * 2, 1 and 0 after one, two and three seconds; the fourth tick finds 0 and closes the page, so
     * the page lasts about countTime + 1 seconds.
     */
    private void initTimerD() {
        tv_pay_time.setText(TimeUtil.timeConversion(countTime));
        // This is a daemon timer, so its thread does not keep the process alive. The task body
        // runs on this thread, and view changes are posted to the UI thread.
        countDownTimer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                    runOnUiThread(() -> tv_pay_time.setText(TimeUtil.timeConversion(countTime)));
                } else {
                    runOnUiThread(() -> {
                        // The timer is cancelled on the UI thread before finish, so no further
                        // ticks post work to the closing page.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        finish();
                    });
                }
            }
        };
        // The first tick comes after 1000 ms, then ticks repeat at a fixed 1000 ms delay, so a
        // slow thread makes the countdown run late instead of catching up.
        countDownTimer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 获取支付方式
     */
    private void getPayMeth() {
        // The loading dialog is closed by onResponse or onFailure, whichever the request ends in.
        showDialog(PayMoneyActivity.this);
        String code = SharePrefsUtil.getInstance().getCommoCode();
        // Constans.appPayMethod is followed directly by the value from getCommoCode and then an
        // outTradeNo query parameter.
        OkhttpUtil.downJSON(Constans.appPayMethod + code + "&outTradeNo=" + outTradeNo, PayMoneyActivity.this);
    }

    @Override
    public int setView() {
        return R.layout.activity_paymoney;
    }

    @OnClick({R.id.left_iv, R.id.weixin_layout, R.id.zhifubao_layout, R.id.btn_payment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                confirmCancelDialog("当前订单尚未支付,您是否取消订单?",
                        "继续支付",
                        "取消订单");
                break;
            case R.id.weixin_layout:
                // Choosing a method only swaps the two check icons and sets index; nothing is sent
                // until btn_payment is pressed.
                wx_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
                zfb_btn.setBackgroundResource(R.mipmap.tuoyuan);
                index = 13;
                break;
            case R.id.zhifubao_layout:
                index = 14;
                zfb_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
                wx_btn.setBackgroundResource(R.mipmap.tuoyuan);
                break;
            case R.id.btn_payment:
                // Index 13 makes no server request. It opens the mini program page with the order
                // number in scene, then leaves for Payment_Manager_Activity. Index 14 and 15 post
                // the payment.
                if (index == 13) {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry. In that case the app is not brought forward, but the mini program
                    // request below is still tried.
                    Intent i = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (i != null) {
                        // A fresh MAIN/LAUNCHER intent with NEW_TASK targets the same component,
                        // so the app opens in its own task.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(i.getComponent());
                        startActivity(intent);
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(PayMoneyActivity.this, "YOUR_WX_APP_ID");
                    //判断是否安装了微信客户端
                    if (api.isWXAppInstalled()) {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "My/billAndpay/onlinePay?scene=" + outTradeNo;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                        //可选打开 开发版，体验版规格和正式版一致，只是次数和频率控制比正式版本低一些。
                        req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        startActivity(new Intent(PayMoneyActivity.this, Payment_Manager_Activity.class));
                        finish();
                    } else {
                        showToast("请先安装新版本微信");
                    }

                } else if (index == 14 || index == 15) {
                    String phone = SharePrefsUtil.getInstance().getLoginName();
                    String name = SharePrefsUtil.getInstance().getRealName();
                    // index is sent as the pay method. The reply lands in the Constans.payment
                    // branch of onResponse.
                    String result = RequestFactory.getInstance().payment(outTradeNo, name, phone, "支付", index);
                    payIndex = index;
                    OkhttpUtil.postJSONBodyCL(Constans.payment, result, PayMoneyActivity.this);
                }
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.d();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the window, and the timer is cancelled so
        // no tick posts text updates or finish to a destroyed page.
        if (cancelOrderDialog != null) {
            cancelOrderDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 支付宝支付
     */
    private void doAlipay(String payData) {
        // payData from the payment reply drives the Alipay flow. Only onSuccess leaves the page;
        // the other callbacks just show a message.
        new Alipay(PayMoneyActivity.this, payData, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                showToast("支付成功");
                startActivity(new Intent(PayMoneyActivity.this, Payment_Manager_Activity.class));
                finish();
            }

            @Override
            public void onDealing() {
                showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get their own messages, and any other code gets the generic
                // one.
                switch (error_code) {
                    case 1:
                        showToast("支付失败:支付结果解析错误");
                        break;
                    case 3:
                        showToast("支付失败:网络连接错误");
                        break;
                    case 2:
                        showToast("支付错误:支付码支付失败");
                        break;
                    default:
                        showToast("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                showToast("支付取消");
            }
        }).doPay();
    }

    /**
     * 微信支付
     */
    private void doWXPay(final PayResultCode resultCode) {

        // 初始化微信支付
        String appId = resultCode.getData().getAppId();
        // WeChat is set up with the appId taken from the reply each time, before the payment
        // starts.
        WXPay.init(getApplicationContext(), appId);
        WXPay.getInstance().doPay(resultCode.getData(), new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(PayMoneyActivity.this, Payment_Manager_Activity.class));
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Only codes 1 and 2 show a message; any other error code gives no feedback, and
                // the page stays open.
                switch (error_code) {
                    case 1:
                        showToast("未安装微信或微信版本过低");
                        break;
                    case 2:
                        showToast("参数错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                showToast("支付取消");
            }
        });
    }


    @Override
    public void onResponse(String url, String result) {
        // The dialog is closed before parsing for every URL, so a reply that fails to parse still
        // clears it.
        closeDialog();
        KLog.d(url + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Replies are told apart by substring of the request URL, checked in this order, and
            // the first match wins.
            if (url.contains(Constans.payment)) {
                if (jsonObject.optInt("code") == 200) {
                    // The pay method is the one in use when the request was sent.
                    if (payIndex == 13) {
                        PayResultCode resultCode = JsonUtil.getObjFromJson(result, PayResultCode.class);
                        outTradeNo = resultCode.getData().getOutTradeNo();
                        if (WXPay.isWeixinAvilible(PayMoneyActivity.this)) {
                            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                            req.path = "My/billAndpay/onlinePay?scene=" + outTradeNo;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                            //可选打开 开发版，体验版规格和正式版一致，只是次数和频率控制比正式版本低一些。
                            req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        } else {
                            showToast("请先安装微信");
                        }
                    } else if (payIndex == 14) {
                        // The data field holds a JSON object that is parsed a second time here. A
                        // missing field gives an empty string, which makes the constructor throw,
                        // and the catch handles it.
                        String data = jsonObject.optString("data");
                        JSONObject jsonObj1 = new JSONObject(data);
                        // The server's order number replaces the stored one when it is present;
                        // otherwise the old one stays for any later closePay.
                        outTradeNo = jsonObj1.optString("outTradeNo", outTradeNo);
                        String payString = jsonObj1.optString("payData");
                        doAlipay(payString);
                    } else if (payIndex == 15) {
                        showToast(jsonObject.optString("msg"));
                        startActivity(new Intent(PayMoneyActivity.this, Payment_Manager_Activity.class));
                        finish();
                    }
                } else {
                    // Any payment reply other than 200 ends the page: 303 gets its own message,
                    // and other codes show the server's msg.
                    if (303 == jsonObject.optInt("code")) {
                        showToast("该小区未授权支付权限");
                        finish();
                    } else {
                        showToast(jsonObject.optString("msg"));
                        finish();
                    }
                }

            } else if (url.contains(Constans.closeOrder)) {
                // Success is judged from the raw body text, not from a code. The page finishes in
                // both cases, and only success opens Payment_Manager_Activity.
                if (result.contains("关闭订单成功")) {
                    showToast(jsonObject.optString("msg"));
                    startActivity(new Intent(PayMoneyActivity.this, Payment_Manager_Activity.class));
                } else {
                    showToast("关闭订单失败," + jsonObject.optString("msg"));
                }
                finish();
            } else if (url.contains(Constans.appPayMethod)) {
                // This matches raw text: if the reply mentions the deduction method anywhere,
                // index becomes 15 and the chooser and tip are hidden, so btn_payment posts a
                // deduction. Otherwise index stays at 13 or at the user's choice.
                if (result.contains("预存款抵扣")) {
                    index = 15;
                    payLayout.setVisibility(View.INVISIBLE);
                    tipTxt.setVisibility(View.INVISIBLE);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged: no message is shown, and the page stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, String result) {
        // Any failed request, closeOrder included, leaves the page open after a generic network
        // message.
        closeDialog();
        showToast("网络连接错误");
    }

    /**
     * 弹出取消订单提示框
     */
    private void confirmCancelDialog(String content, String confirmButton, String cancelButton) {
        // Each call dismisses any earlier dialog, then builds a new one and replaces the reference.
        // The latest one is dismissed in onDestroy.
        if (cancelOrderDialog != null) {
            cancelOrderDialog.dismiss();
        }
        cancelOrderDialog = new ConfirmDialog(PayMoneyActivity.this, "温馨提示", content, confirmButton, cancelButton);
        cancelOrderDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Confirming closes the order; onCancel does nothing here.
                closePay();
            }

            @Override
            public void onCancel() {

            }
        });
        cancelOrderDialog.show();
    }

    private void closePay() {
        // The order number is appended to Constans.closeOrder, and the same string is sent as the
        // body. The reply goes to the closeOrder branch of onResponse.
        String url = Constans.closeOrder + outTradeNo;
        OkhttpUtil.postJSONBodyCL(url, url, PayMoneyActivity.this);
    }


    @Override
    public void onBackPressed() {
        // Back is not passed to the superclass, so the page ends only through the dialog, the
        // countdown or a server reply.
        confirmCancelDialog("当前订单尚未支付,您是否取消订单?",
                "继续支付",
                "取消订单");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's down event opens the same prompt, and the event still goes on to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmCancelDialog("当前订单尚未支付,您是否取消订单?",
                    "继续支付",
                    "取消订单");
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 404 result from a started activity becomes this page's own result before
        // AppManager.finishActivity() is called; PayResultActivity sets 404 on its failure paths.
        if (resultCode == 404) {
            KLog.d();
            setResult(resultCode);
            AppManager.getAppManager().finishActivity();
        }
    }
}
