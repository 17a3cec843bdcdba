/*
 * Shows a recharge confirmation screen for one metered device. It creates the recharge order on
 * the server, counts down the time left to pay, and passes the server's payment answer to a WeChat
 * or Alipay client. initEvent reads the launch extras and fills the amount and balance views,
 * either from plain extras or from a passed order object, then posts a new order through
 * subMitOrder in both cases. Every network call reports back to onResponse, which picks a branch
 * by endpoint URL and updates the shared fields outTradeNo, countTime and billingMethod. Back
 * presses open a confirmation that can post a close-order request, and the screen finishes when
 * that reply arrives.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.custom_view.TextViewDrawable;
import com.evbetra.intelligence.entity.PayResultCode;
import com.evbetra.intelligence.entity.YB_OrderBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.pay.alipay.Alipay;
import com.evbetra.intelligence.pay.weixin.WXPay;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the download listener so that every OkhttpUtil request started here reports back to
 * onResponse or onFailure on this same instance.
 */
public class CZConfigActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tip_txt)
    TextViewDrawable tipTxt;
    @BindView(R.id.time_txt)
    TextView tv_pay_time;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.cz_je)
    TextView czJE;
    @BindView(R.id.xq_txt)
    TextView xqTxt;
    @BindView(R.id.bh_txt)
    TextView bhTxt;
    @BindView(R.id.yj_je)
    TextView yjJE;
    @BindView(R.id.sf_je)
    TextView sfJE;
    @BindView(R.id.qian_JE)
    TextView qianJE;
    @BindView(R.id.hou_Je)
    TextView houJE;
    @BindView(R.id.zz_d)
    TextView zzD;
    @BindView(R.id.wx_btn)
    ImageButton wx_btn;
    @BindView(R.id.zfb_btn)
    ImageButton zfb_btn;
    /**
     * Device serial from the launch intent, shown unchanged in bhTxt.
     */
    private String devSn;
    /**
     * Sent as meterDataId in the submit-order body.
     */
    private String devId;
    /**
     * Order number used by the pay and close requests. It starts as the intent extra, is replaced
     * by the submit reply's data field, and is replaced again by the trade number in a successful
     * pay reply.
     */
    private String outTradeNo;
    /**
     * Daemon timer behind the pay countdown. It is cancelled before any reschedule and in
     * onDestroy.
     */
    private Timer countDownTimer;
    /**
     * Seconds left to pay. It is decremented on the timer thread and shown through the UI thread.
     */
    private int countTime;
    /**
     * Recharge amount from the intent, 0 when the extra is absent. It is sent as money in the
     * submit body.
     */
    private double money;
    private ConfirmDialog cancelOrderDialog;
    private YB_OrderBean orderBean;
    private PopupWindow mPopupWindow;
    /**
     * 13 selects the WeChat path and 14 the Alipay path, both in the pay reply handling and in the
     * button icons.
     */
    private int billingMethod = 13;//默认微信
    private int index = 0;

    @Override
    public int setView() {
        return R.layout.activity_cz_config;
    }

    @Override
    public void initEvent() {
        title_tv.setText("充值确认");
        // Any extra may be absent. String extras then come back null and money falls back to 0.
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        devSn = getIntent().getStringExtra("devSn");
        devId = getIntent().getStringExtra("devId");
        money = getIntent().getDoubleExtra("money",0);
        orderBean = getIntent().getParcelableExtra("data");
        // Concatenating with an empty string turns the stored address into a String, so a null
        // value would show as the text null.
        xqTxt.setText(SharePrefsUtil.getInstance().getCommoRelationAddress() + "");
        bhTxt.setText(devSn);
        // The default icons match the default billingMethod of 13.
        wx_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
        zfb_btn.setBackgroundResource(R.mipmap.tuoyuan);
        // Without an order object, the money extra fills the recharge, payable and paid views
        // alike. The after-balance is computed locally: with balance 12.5 and money 30, the value
        // passed to the formatter is 42.5.
        if (orderBean == null){
            czJE.setText("￥"+ Utils.doubleOFormat(money));
            yjJE.setText("￥"+ Utils.doubleOFormat(money));
            sfJE.setText("￥"+ Utils.doubleOFormat(money));
            String balance = getIntent().getStringExtra("balance");
            getIntent().getStringExtra("freeAmount");
            if (balance != null && !balance.isEmpty()){
                // parseDouble throws NumberFormatException for non-numeric text, and nothing here
                // catches it.
                double qiany = Double.parseDouble(balance);
                qianJE.setText("￥"+Utils.doubleOFormat(qiany));
                houJE.setText("￥"+Utils.doubleOFormat(qiany+money));
            }
        } else {
            // With an order object, its billing method decides which button shows the check icon.
            // Any value other than 13 marks Alipay.
            billingMethod = orderBean.getData().getBillingMethod();
            if (13 == billingMethod) {
                wx_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
                zfb_btn.setBackgroundResource(R.mipmap.tuoyuan);
            } else {
                zfb_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
                wx_btn.setBackgroundResource(R.mipmap.tuoyuan);
            }
            index = orderBean.getData().getBillingMethod();
            // The countdown starts here only if the order carries a remaining time. parseInt needs
            // a plain integer string, which initTimerD treats as seconds.
            if (orderBean.getData().getRemainTime() != null && !orderBean.getData().getRemainTime().isEmpty()) {
                countTime = Integer.parseInt(orderBean.getData().getRemainTime());
                initTimerD();
            }
            initView(orderBean);
        }
        // Reached in both branches, so opening the screen always posts a new order. Its reply
        // resets countTime to 1800 and restarts the countdown.
        subMitOrder();
    }

    /**
     * Copies each money string of the order onto its view and skips null or empty fields, so the
     * earlier text stays. payableMoney fills both the payable and the paid views. A non-numeric
     * string throws from parseDouble.
     */
    private void initView(YB_OrderBean orderBean) {
        YB_OrderBean.DataBean dataBean = orderBean.getData();
        String money = dataBean.getMoney();
        if (money != null && !money.isEmpty()) {
            String cMoney = "￥"+ Utils.doubleOFormat(Double.parseDouble(money));
            czJE.setText(cMoney);
        }
        if (dataBean.getPayableMoney() != null && !dataBean.getPayableMoney().isEmpty()) {
            yjJE.setText("￥"+ Utils.doubleOFormat(Double.parseDouble(dataBean.getPayableMoney())));
            sfJE.setText("￥"+ Utils.doubleOFormat(Double.parseDouble(dataBean.getPayableMoney())));
        }
        if (dataBean.getPreviousBalance() != null && !dataBean.getPreviousBalance().isEmpty()){
            qianJE.setText("￥"+Utils.doubleOFormat(Double.parseDouble(dataBean.getPreviousBalance())));
        }
        if (dataBean.getCurrentBalance() != null && !dataBean.getCurrentBalance().isEmpty()){
            houJE.setText("￥"+Utils.doubleOFormat(Double.parseDouble(dataBean.getCurrentBalance())));
        }
    }

    /**
     * Shows the countdown row and lowers countTime once a second, finishing the screen when it
     * reaches zero. Any running timer is cancelled first, so a second call does not leave two
     * timers each decrementing countTime. That second call can be the submit reply arriving after
     * an order-driven start.
     */
    private void initTimerD(){
        timeLayout.setVisibility(View.VISIBLE);
        tv_pay_time.setText(TimeUtil.timeConversion(countTime));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A daemon timer, so its thread does not keep the process alive by itself.
        countDownTimer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so view updates and finish are posted to the UI
                // thread. Example: with countTime 3, the display shows 2, 1 and 0 over three
                // ticks, and the fourth tick finishes the activity.
                if (countTime > 0) {
                    countTime--;
                    runOnUiThread(() -> tv_pay_time.setText(TimeUtil.timeConversion(countTime)));
                } else {
                    runOnUiThread(() -> {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        finish();
                    });
                }
            }
        };
        // The first tick comes after one second, then one every second.
        countDownTimer.schedule(timerTask, 1000, 1000);
    }


    /**
     * Requests payment methods for the stored community code and the current order. The loading
     * dialog shown here is closed by onResponse or onFailure.
     */
    private void getPayMeth() {
        showDialog(this);
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        OkhttpUtil.downJSON(Constans.appPayMethod + commoCode + "&outTradeNo=" + outTradeNo, this);
    }

    /**
     * Fetches the order by number. The getOrderInfo branch of onResponse maps the reply to
     * YB_OrderBean and refreshes the amount views.
     */
    private void getOrder(){
        OkhttpUtil.downJSON(Constans.getOrderInfo + outTradeNo, this);
    }

    /**
     * 提交订单
     */
    private void subMitOrder() {
        // Posts meterDataId and money as a JSON body. The subMitYBOrder branch of onResponse
        // stores the returned order number and starts a thirty-minute countdown.
        showDialog(this);
        Map<String,Object> param = new HashMap<>();
        param.put("meterDataId", devId);
        param.put("money",money);
        OkhttpUtil.postJSONBodyCL(Constans.subMitYBOrder, JsonUtil.getJsonFromObj(param), this);
    }


    /**
     * All four bound clicks arrive here and are told apart by view id. The two payment rows switch
     * both icons together with billingMethod between 13 and 14.
     */
    @OnClick({R.id.left_iv, R.id.btn_payment, R.id.weixin_layout, R.id.zhifubao_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                confirmCancelDialog("当前订单尚未支付,您是否取消订单?", "继续支付", "取消订单");
                break;
            case R.id.btn_payment: {
                //提交缴费
                String telNum = SharePrefsUtil.getInstance().getLoginName();
                String userName = SharePrefsUtil.getInstance().getRealName();
                String paymentTyep = "支付";
                // The payment request carries no amount. It names the order only by outTradeNo, so
                // it pays whichever number the intent or the latest submit reply left there.
                String paymentData = RequestFactory.getInstance()
                        .payment(outTradeNo, userName, telNum, paymentTyep, billingMethod);
                OkhttpUtil.postJSONBodyCL(Constans.payment, paymentData, this);
                break;
            }
            case R.id.weixin_layout:
                wx_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
                zfb_btn.setBackgroundResource(R.mipmap.tuoyuan);
                billingMethod = 13;
                break;
            case R.id.zhifubao_layout:
                billingMethod = 14;
                zfb_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
                wx_btn.setBackgroundResource(R.mipmap.tuoyuan);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and cancelling the timer stop them from acting on an activity that
        // is being destroyed.
        if (cancelOrderDialog != null) cancelOrderDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //支付宝支付
    private void doAlipay(String payData) {
        // Passes the server's payData string to the Alipay wrapper. Only success finishes the
        // screen. Dealing, error and cancel only show a toast and leave the order open for another
        // try.
        Alipay alipay = new Alipay(this, payData, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                showToast("支付成功");
                finish();

            }

            @Override
            public void onDealing() {
                showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get their own messages, and any other code gets a generic
                // error.
                switch (error_code) {
                    case 2:
                        showToast("支付错误:支付码支付失败");
                        break;
                    case 1:
                        showToast("支付失败:支付结果解析错误");
                        break;
                    case 3:
                        showToast("支付失败:网络连接错误");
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
        });
        alipay.doPay();
    }

    //微信支付
    private void doWXPay(PayResultCode resultCode) {
        // The app id comes from the pay reply, so WXPay is initialised with it for each payment.
        String appid = resultCode.getData().getAppId();
        WXPay.init(getApplicationContext(), appid);  //要在支付前调用
        // Success finishes the screen without a toast. Error codes other than 1 and 2 show
        // nothing.
        WXPay.getInstance().doPay(resultCode.getData(), new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError(int error_code) {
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
    public void onResponse(String url, String responseBody) {
        closeDialog();
        KLog.d(url + responseBody);
        try {
            // Trims the body so surrounding whitespace does not break JSONObject parsing.
            JSONObject josnJ = new JSONObject(responseBody.toString().trim());
            if (url.contains(Constans.payment)) {
                if (josnJ.optInt("code") == 200) {
                    // The pay reply is read by the method selected when the reply arrives. For 13
                    // the whole body maps to PayResultCode for WeChat. For 14, data is read as
                    // text and parsed again as a JSON object for Alipay.
                    if (13 == billingMethod) {
                        //微信支付解析
                        PayResultCode resultCode = JsonUtil.getObjFromJson(responseBody.toString(), PayResultCode.class);
                        outTradeNo = resultCode.getData().getOutTradeNo();
                        doWXPay(resultCode);
                    } else if (14 == billingMethod) {
                        String data = josnJ.optString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        // Keeps the current order number when the reply has no outTradeNo.
                        outTradeNo = jsonObject.optString("outTradeNo", outTradeNo);
                        String payData = jsonObject.optString("payData");
                        doAlipay(payData);
                    }
                } else {
                    // Code 303 shows a message and ends the screen. Any other non-200 code only
                    // shows the server's msg.
                    if (303 == josnJ.optInt("code")) {
                        showToast("该小区未授权支付权限");
                        finish();
                    }else {
                        showToast(josnJ.optString("msg"));
                    }
                }
            } else if (url.contains(Constans.closeOrder)) {
                // Both outcomes show the server's msg, and the screen finishes after either.
                if (responseBody.toString().trim().contains("关闭订单成功")) {
                    showToast(josnJ.optString("msg"));
                } else {
                    showToast(josnJ.optString("msg"));
                }
                finish();
            }else if (url.contains(Constans.getOrderInfo)){
                if (josnJ.optInt("code") == 200){
                    orderBean = JsonUtil.getObjFromJson(responseBody, YB_OrderBean.class);
                    if (orderBean != null && orderBean.getData() != null){
                        initView(orderBean);
                    }
                }else {
                    showToast(josnJ.optString("msg"));
                }
            } else if (url.contains(Constans.subMitYBOrder)){
                if (200 == josnJ.optInt("code")){
                    // Thirty minutes in seconds: 60 × 30 = 1800.
                    countTime = 60*30;
                    timeLayout.setVisibility(View.VISIBLE);
                    // In the submit reply, data is the plain order number string.
                    String outTradeNo1 = josnJ.optString("data");
                    outTradeNo = outTradeNo1;
                    initTimerD();
                } else {
                    showToast(josnJ.optString("msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, String error_msg) {
        closeDialog();
        showToast("网络连接错误");
    }

    /**
     * 提示框
     */
    private void confirmCancelDialog(String content, String leftBtn, String rightBtn) {
        // An older dialog is dismissed first, so repeated back presses do not stack dialogs.
        if (cancelOrderDialog != null) cancelOrderDialog.dismiss();
        cancelOrderDialog = new ConfirmDialog(this, "温馨提示", content, leftBtn, rightBtn);
        cancelOrderDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Confirming posts the close request. Cancelling only lets the dialog close, and
                // the order stays open.
                closePay();
            }

            @Override
            public void onCancel() {
            }
        });
        cancelOrderDialog.show();
    }

    /**
     * Posts to closeOrder with the order number appended, and the same URL string is sent as the
     * body. The closeOrder branch of onResponse finishes the screen.
     */
    private void closePay() {
        // 关闭订单
        String url = Constans.closeOrder + outTradeNo;
        OkhttpUtil.postJSONBodyCL(url, url, this);

    }

    /**
     * Back never leaves directly. It opens the cancel-order prompt instead.
     */
    @Override
    public void onBackPressed() {
        confirmCancelDialog("当前订单尚未支付,您是否取消订单?", "继续支付", "取消订单");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opens the prompt on the back key's down action, then still passes the event to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    confirmCancelDialog("当前订单尚未支付,您是否取消订单?", "继续支付", "取消订单");
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 404 from a launched activity hands finishing to AppManager.
        if (resultCode == 404) {
            KLog.d();
            AppManager.getAppManager().finishActivity();
        }
    }

    /**
     * 弹出popupWindow
     */
    private void showPopupWindow() {
        // Works as a toggle: a live popup is dismissed, otherwise a new one is built and shown.
        // The dismiss listener clears the field, so the next call builds again.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Builds a bottom popup with its own WeChat and Alipay rows and pay button, which share
     * billingMethod with the main screen. The local wx_btn and zfb_btn shadow the bound fields, so
     * only the popup's icons change here.
     */
    private void initPopuptWindow() {
        // 获取布局文件
        View popupWindow_view = getLayoutInflater().inflate(R.layout.pay_style_pop, null, false);


        // 创建PopupWindow实例
        mPopupWindow = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        // 设置动画效果
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);

        RelativeLayout weixinLayout = popupWindow_view.findViewById(R.id.weixin_layout);
        RelativeLayout zhifubaoLayout = popupWindow_view.findViewById(R.id.zhifubao_layout);
        ImageButton wx_btn = popupWindow_view.findViewById(R.id.wx_btn);
        ImageButton zfb_btn = popupWindow_view.findViewById(R.id.zfb_btn);
        // The popup icons start from the current selection. Any value other than 13 or 14 leaves
        // both icons as the layout sets them.
        if (13 == billingMethod) {
            wx_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
            zfb_btn.setBackgroundResource(R.mipmap.tuoyuan);
        } else if (14 == billingMethod) {
            zfb_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
            wx_btn.setBackgroundResource(R.mipmap.tuoyuan);
        }
        weixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wx_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
                zfb_btn.setBackgroundResource(R.mipmap.tuoyuan);
                billingMethod = 13;
            }
        });
        zhifubaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingMethod = 14;
                zfb_btn.setBackgroundResource(R.mipmap.gouxuan_icon);
                wx_btn.setBackgroundResource(R.mipmap.tuoyuan);
            }
        });
        Button btn = popupWindow_view.findViewById(R.id.btn_payment);
        btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no order number yet, the button submits the order instead of paying. The
                // popup is dismissed either way.
                if (outTradeNo == null || outTradeNo.isEmpty()) {
                    subMitOrder();
                } else {
                    String telNum = SharePrefsUtil.getInstance().getLoginName();
                    String userName = SharePrefsUtil.getInstance().getRealName();
                    String paymentTyep = "支付";
                    String paymentData = RequestFactory.getInstance()
                            .payment(outTradeNo, userName, telNum, paymentTyep, billingMethod);
                    OkhttpUtil.postJSONBodyCL(Constans.payment, paymentData, CZConfigActivity.this);
                }
                mPopupWindow.dismiss();
            }
        });


        // A fully transparent background, alpha 0, so only the popup layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));


        // Clearing the field on dismiss lets showPopupWindow build a fresh popup next time.
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        });


        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it and consumes the event. Other touches
                // pass through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;

                    return true;
                }
                return false;
            }
        });

        // 设置好参数之后再show
        mPopupWindow.showAtLocation((View) this.findViewById(R.id.all_layout), Gravity.BOTTOM, 0, 20);

    }
}
