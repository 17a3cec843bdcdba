/*
 * Shows an order that extends a car's validity by some months, read from the launching intent,
 * lets the user pick a payment channel, and pays for or cancels the order through the server.
 * initOrderView fills the screen and starts a once-per-second countdown that closes the screen at
 * zero, then getPayMethod asks the server which channels this order allows. All three requests use
 * this activity as their OkhttpUtil listener, so onResponse and onFailure tell them apart by which
 * endpoint constant the URL contains. payType carries the chosen channel from the click handlers
 * or the method query into doPay and into the reply handling, which hands off to the WeChat or
 * Alipay wrapper or, for channel 15, ends the flow directly.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.CarOrderBean;
import com.evbetra.intelligence.entity.PayMethodBean;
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

import java.lang.reflect.Type;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CarPayActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.tv_plate_no)
    TextView tv_plate_no;//车牌号
    @BindView(R.id.tv_money)
    TextView tv_money;//当前应支付金额(元)
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;//订单编号
    @BindView(R.id.time_txt)
    TextView tv_pay_time;//支付倒计时
    @BindView(R.id.tv_pay_time_title)
    TextView tv_pay_time_title;//支付倒计时Title
    @BindView(R.id.btn_wx)
    ImageButton btn_wx;
    @BindView(R.id.btn_ali)
    ImageButton btn_ali;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout ll_wx_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;
    @BindView(R.id.sp_date)
    TextView spDate;//延期时长
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;//开始日期
    @BindView(R.id.tv_target_date)
    TextView tv_target_date;//到期日期
    //Data
    private int payType = 0;//支付方式(13:微信 14:支付宝)
    /**
     * Parcelable order from the intent; its outTradeNo is replaced by the number the pay reply
     * returns before an SDK is started, so later result screens receive the newer value.
     */
    private CarOrderBean orderBean;
    /**
     * Parsed from the payable amount and passed as the "count" extra to PayResultActivity on
     * Alipay error codes 2 and 3.
     */
    private double countMoney = 0;//当前应支付金额
    private String currentTime;//开始日期
    private String endTime;//到期时间
    /**
     * Seconds left to pay; the timer thread decrements it and the UI thread reads it for display.
     */
    private int countTime;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing; each call to
     * confirmCancelDialog replaces it.
     */
    private ConfirmDialog cancelOrderDialog;
    /**
     * Countdown timer; it is cancelled before being replaced, when the count reaches zero, and in
     * onDestroy.
     */
    private Timer countDownTimer;
    private int monthT;


    @Override
    public int setView() {
        return R.layout.activity_car_pay;
    }

    @Override
    public void initEvent() {
        title_tv.setText("支付");
        initOrderView();
    }

    /**
     * Reads the order extra and fills the labels. Any exception in parsing shows a toast and
     * finishes: a missing extra, a non-numeric amount, groupMessages that is not JSON, or an end
     * date shorter than ten characters. getPayMethod is called after the try block either way, and
     * its own guard returns when the order or its trade number is missing.
     */
    private void initOrderView() {
        try {
            orderBean = getIntent().getParcelableExtra("CarOrderBean");
            countMoney = Double.parseDouble(orderBean.getPayableMoney());
            tv_money.setText(countMoney + "");
            tv_order_no.setText(orderBean.outTradeNo);
            String msg = orderBean.getGroupMessages();
            JSONObject object = new JSONObject(msg);
            String endIndate = object.optString("endIndate");
            // Only the first ten characters, the date part, are used, so a value with a time part
            // is cut to its date; the start date shown is one day after the current end date.
            currentTime = TimeUtil.addOneDay(endIndate.substring(0, 10));
            tv_current_date.setText(currentTime);
            int delayPer = object.optInt("carDelayPer");
            spDate.setText(delayPer + "个月");
            // The target date is derived by Utils.subMonth from the original end date and
            // delayPer, not from currentTime.
            endTime = Utils.subMonth(endIndate.substring(0, 10), delayPer);
            tv_target_date.setText(endTime);
            String carId = object.optString("plateNumber");
            tv_plate_no.setText(carId);
            KLog.d(currentTime + "```====```" + endTime);
            // No remaining time means no deadline: the countdown label and its title are hidden
            // and no timer starts.
            if (TextUtils.isEmpty(orderBean.getRemainTime())) {
                tv_pay_time.setVisibility(View.GONE);
                tv_pay_time_title.setVisibility(View.GONE);
            } else {
                // remainTime is taken as whole seconds, because the task below subtracts one per
                // one-second tick.
                countTime = Integer.parseInt(orderBean.getRemainTime());
                tv_pay_time.setText(TimeUtil.timeConversion(countTime));
                // Cancels a timer from an earlier call so two tasks never count down the same
                // field.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // true makes the timer thread a daemon, so it does not keep the process alive.
                countDownTimer = new Timer(true);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the timer thread, so view updates and finish are posted to the
                        // UI thread. With remainTime 3 the first three ticks show 2, 1 and 0, and
                        // the fourth tick, about four seconds in, closes the screen.
                        if (countTime > 0) {
                            countTime = countTime - 1;
                            runOnUiThread(() -> {
                                tv_pay_time.setText(TimeUtil.timeConversion(countTime));
                            });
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
                // First tick after one second, then one tick every second.
                countDownTimer.schedule(timerTask, 1000, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据异常!");
            finish();
        }
        getPayMethod();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelOrderDialog != null) {
            cancelOrderDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The back arrow and btn_cancel open the same confirm dialog with different wording, and
     * confirming either one cancels the order. A channel's icon and its row share a case, so
     * tapping either selects that channel.
     */
    @OnClick({R.id.left_iv, R.id.btn_wx, R.id.btn_cancel, R.id.btn_payment, R.id.btn_ali, R.id.ll_wx_pay, R.id.ll_ali_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                confirmCancelDialog("当前订单尚未支付,您是否取消订单?", "继续支付", "取消订单");
                break;
            case R.id.btn_wx:
            case R.id.ll_wx_pay:
                // Swapping the two backgrounds keeps exactly one channel marked as selected.
                btn_wx.setBackgroundResource(R.mipmap.gouxuan_icon);
                btn_ali.setBackgroundResource(R.mipmap.tuoyuan);
                this.payType = 13;
                break;
            case R.id.btn_ali://支付宝支付
            case R.id.ll_ali_pay://支付宝支付
                btn_ali.setBackgroundResource(R.mipmap.gouxuan_icon);
                btn_wx.setBackgroundResource(R.mipmap.tuoyuan);
                this.payType = 14;
                break;
            case R.id.btn_payment://支付
                // payType stays 0 until a channel is tapped or the method query reports channel
                // 15.
                if (this.payType == 0) {
                    showToast("请选择一种支付方式!");
                    return;
                }
                doPay();
                break;
            case R.id.btn_cancel://取消
                confirmCancelDialog("确定取消该订单?", "取消", "确定");
                break;
        }
    }

    /**
     * Builds a new dialog on every call; onConfirm cancels the order on the server through
     * closeOrder, and onCancel does nothing.
     */
    private void confirmCancelDialog(String content, String btn1, String btn2) {
        cancelOrderDialog = new ConfirmDialog(this, "温馨提示", content, btn1, btn2);
        cancelOrderDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                closeOrder();
            }

            @Override
            public void onCancel() {

            }
        });
        cancelOrderDialog.show();
    }

    /**
     * 查询支付方式
     */
    private void getPayMethod() {
        // The loading dialog is shown only after this check, so an early return here leaves no
        // dialog open.
        if (null == orderBean || TextUtils.isEmpty(orderBean.outTradeNo)) {
            return;
        }
        showDialog(this);
        String cloudCode = SharePrefsUtil.getInstance().getCommoCode();
        // Without a stored community code, the loading dialog is closed and no channel row is
        // revealed.
        if (cloudCode.isEmpty()) {
            closeDialog();
            return;
        }
        String url = Constans.QUERY_CAR_PAY_METHOD + "cloudCode=" + cloudCode + "&outTradeNo=" + orderBean.outTradeNo;
        // The reply comes back to onResponse under the QUERY_CAR_PAY_METHOD branch.
        OkhttpUtil.downJSON(url, this);
    }

    /**
     * Sends the chosen payType with the order number and the stored user names. No loading dialog
     * is shown here, and the reply is handled in the DO_CAR_PAY branch of onResponse.
     */
    private void doPay() {
        if (null == orderBean || TextUtils.isEmpty(orderBean.outTradeNo)) {
            return;
        }
        String realName = SharePrefsUtil.getInstance().getRealName();
        String loginName = SharePrefsUtil.getInstance().getLoginName();
        String req = RequestFactory.getInstance().doCarPay(orderBean.outTradeNo, realName, loginName, "测试", payType);
        OkhttpUtil.postJSONBodyCL(Constans.DO_CAR_PAY, req, this);
    }

    /**
     * 取消订单
     */
    private void closeOrder() {
        if (null == orderBean || TextUtils.isEmpty(orderBean.outTradeNo)) {
            return;
        }
        showDialog(this);
        KLog.d("取消订单:" + orderBean.outTradeNo);
        String url = Constans.CANCEL_CAR_ORDER + "outTradeNo=" + orderBean.outTradeNo;
        // The URL string is passed as both the target and the body; the order number travels in
        // the query parameter.
        OkhttpUtil.postJSONBodyCL(url, url, this);
    }

    @Override
    public void onResponse(String url, String body) {
        KLog.e(url + "----->" + body);
        if (url.contains(Constans.QUERY_CAR_PAY_METHOD)) {
            closeDialog();
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<List<PayMethodBean>>>() {
            }.getType();
            BaseResponse<List<PayMethodBean>> response = gson.fromJson(body, type);
            // Needs code 200 and a non-null list. Any other reply shows the server message when
            // there is one and closes the screen, because payment cannot go on without known
            // channels.
            if (null != response && 200 == response.getCode() && null != response.getData()) {
                List<PayMethodBean> list = response.getData();
                if (list.size() > 0) {
                    // Each entry reveals its own row, and ids other than 13, 14 and 15 are
                    // ignored. For the list [15, 13], 15 hides every row and sets payType to 15,
                    // then 13 shows the container and the WeChat row again while payType stays 15.
                    for (PayMethodBean bean : list) {
                        switch (bean.id) {
                            case 13://微信
                                ll_pay.setVisibility(View.VISIBLE);
                                ll_wx_pay.setVisibility(View.VISIBLE);
                                break;
                            case 14://支付宝
                                ll_pay.setVisibility(View.VISIBLE);
                                ll_ali_pay.setVisibility(View.VISIBLE);
                                break;
                            // 15 hides every option and preselects itself.
                            case 15:
                                ll_pay.setVisibility(View.GONE);
                                ll_wx_pay.setVisibility(View.GONE);
                                ll_ali_pay.setVisibility(View.GONE);
                                payType = bean.id;
                                break;
                        }
                    }
                } else {
                    showToast("查询支付方式失败!");
                    finish();
                }
            } else {
                if (null != response) {
                    showToast(response.getMsg());
                }
                finish();
            }
        } else if (url.contains(Constans.DO_CAR_PAY)) {
            try {
                JSONObject object = new JSONObject(body);
                // Branches on the payType that was sent with the request.
                if (object.optInt("code") == 200) {
                    if (payType == 13) {
                        // The WeChat reply is parsed into PayResultCode, whose data carries the
                        // app id and the fields the SDK call needs.
                        PayResultCode resultCode = JsonUtil.getObjFromJson(body, PayResultCode.class);
                        orderBean.setOutTradeNo(resultCode.getData().getOutTradeNo());
                        doWXPay(resultCode);
                    } else if (payType == 14) {
                        // optString returns the nested data object as text, which is parsed again
                        // to get the new trade number and the payData string handed to Alipay.
                        String data = object.optString("data");
                        JSONObject object1 = new JSONObject(data);
                        String outTrade = object1.optString("outTradeNo");
                        String payData = object1.optString("payData");
                        orderBean.setOutTradeNo(outTrade);
                        doAlipay(payData);
                    } else if (payType == 15) {
                        showToast(object.optString("msg"));
                        startActivity(new Intent(CarPayActivity.this, MyCarActivity.class));
                        finish();
                    }
                } else {
                    showToast(object.optString("msg"));
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("支付异常!");
            }
        } else if (url.contains(Constans.CANCEL_CAR_ORDER)) {
            closeDialog();
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<CarOrderBean>>() {
            }.getType();
            BaseResponse<CarOrderBean> response = gson.fromJson(body, type);
            // The screen closes only on code 200; a failed cancellation leaves the order screen
            // and its countdown running.
            if (response != null && 200 == response.getCode()) {
                showToast("取消订单成功!");
                finish();
            } else {
                if (response != null) {
                    showToast("取消订单失败! " + response.getMsg());
                }

            }
        }
    }

    @Override
    public void onFailure(String url, String msg) {
        closeDialog();
        if (url.contains(Constans.QUERY_CAR_PAY_METHOD)) {
            finish();
        } else if (url.contains(Constans.DO_CAR_PAY)) {
            KLog.e("支付异常:" + msg);
            runOnUiThread(() -> showToast("支付异常!"));
        } else if (url.contains(Constans.CANCEL_CAR_ORDER)) {
            KLog.e("取消订单异常:" + msg);
            runOnUiThread(() -> showToast("取消订单异常!"));
        }
    }

    /**
     * Starts the Alipay wrapper with the order string built by the server; each callback decides
     * what happens next.
     */
    private void doAlipay(String orderInfo) {
        new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                showToast("支付成功");
                startActivity(new Intent(CarPayActivity.this, MyCarActivity.class));
                finish();
            }

            @Override
            public void onDealing() {
                showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // Every error opens PayResultActivity with code 100 and the current trade number;
                // only codes 2 and 3 add the amount and a reason text. This screen stays open
                // behind it.
                Intent intent = new Intent(CarPayActivity.this, PayResultActivity.class);
                intent.putExtra("code", 100);
                intent.putExtra("outTradeNo", orderBean.outTradeNo);
                switch (error_code) {
                    case 1:
                        showToast("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        showToast("支付错误:支付码支付失败");
                        intent.putExtra("count", countMoney);
                        intent.putExtra("string", "支付码支付失败");
                        break;
                    case 3:
                        showToast("支付失败:网络连接错误");
                        intent.putExtra("string", "网络连接错误");
                        intent.putExtra("count", countMoney);
                        break;
                    default:
                        showToast("支付错误");
                        break;
                }
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                showToast("支付取消");
            }
        }).doPay();
    }

    /**
     * Initialises the WeChat wrapper with the app id from this reply before paying, so each
     * attempt uses the id the server just returned.
     */
    private void doWXPay(PayResultCode resultCode) {
        String appId = resultCode.getData().getAppId();
        WXPay.init(getApplicationContext(), appId);
        WXPay.getInstance().doPay(resultCode.getData(), new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(CarPayActivity.this, MyCarActivity.class));
                finish();
            }

            @Override
            public void onError(int error_code) {
                // The screen closes on every WeChat error. Only code 3 opens PayResultActivity,
                // and codes other than 1 to 3 close the screen without a message.
                finish();
                switch (error_code) {
                    case 1:
                        showToast("未安装微信或微信版本过低");
                        break;

                    case 2:
                        showToast("参数错误");
                        break;

                    case 3:
                        Intent intent = new Intent(CarPayActivity.this, PayResultActivity.class);
                        intent.putExtra("code", 100);
                        intent.putExtra("string", "余额不足");
                        intent.putExtra("outTradeNo", orderBean.outTradeNo);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onCancel() {
                showToast("取消支付");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e("onActivityResult-->requestCode:" + requestCode + " ,resultCode:" + resultCode);
        if (resultCode == 404) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmCancelDialog("当前订单尚未支付,您是否取消订单?", "继续支付", "取消订单");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
