/*
 * Shows the outcome of a payment; the result code, message, amount, order number and a mode flag
 * arrive as intent extras. Code 200 gets the success look and any other code the failure look.
 * Code 100, which is also the value when the extra is missing, counts as an open order the user
 * may cancel. Cancelling posts closeOrder, and the reply ends the page. When intStyle is 1,
 * leaving after success or cancellation opens Payment_Manager_Activity, while leaving a failure by
 * the back arrow closes that screen and reports result 404.
 */
package com.evbetra.intelligence.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.img)
    ImageView tipImg;

    @BindView(R.id.pay_result)
    TextView resultTip;

    @BindView(R.id.yy_layout)
    LinearLayout yyLayout;

    @BindView(R.id.result_yy)
    TextView resultYY;

    @BindView(R.id.btn_ok_layout)
    LinearLayout okLayout;

    @BindView(R.id.btn_layout)
    LinearLayout btn_layout;

    @BindView(R.id.left_iv)
    LinearLayout left_iv;

    @BindView(R.id.pay_money)
    TextView payMoney;


    /**
     * intStyle only decides whether Payment_Manager_Activity is opened or closed on the way out.
     */
    private int code, intStyle;
    private float payCount;
    private String outTradeNo;


    @Override
    public int setView() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initEvent() {
        title_tv.setText("支付结果");
        String string = getIntent().getStringExtra("string");
        code = getIntent().getIntExtra("code", 100);
        intStyle = getIntent().getIntExtra("intStyle", 100);
        payCount = getIntent().getFloatExtra("count", 0f);
        outTradeNo = getIntent().getStringExtra("outTradeNo");

        // The same message fills both the headline and the reason text; on success the reason row
        // is hidden.
        resultTip.setText(string);
        resultYY.setText(string);
        if (code == 200) {
            tipImg.setBackgroundResource(R.mipmap.zf_cg);
            resultTip.setTextColor(ContextCompat.getColor(PayResultActivity.this, R.color.text_lv8));
            yyLayout.setVisibility(View.GONE);
            btn_layout.setVisibility(View.GONE);
            okLayout.setVisibility(View.VISIBLE);
            payMoney.setText("￥" + payCount);
            payMoney.setVisibility(View.GONE);
        } else {
            tipImg.setBackgroundResource(R.mipmap.shibai);
            resultTip.setTextColor(ContextCompat.getColor(PayResultActivity.this, R.color.text_h1));
            okLayout.setVisibility(View.GONE);
            payMoney.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ok_btn, R.id.fq_btn, R.id.btn_payment, R.id.left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                // The back arrow leaves on 200, asks to cancel on 100, and treats any other code
                // as a failure.
                if (code == 200) {
                    if (intStyle == 1) {
                        startActivity(new Intent(PayResultActivity.this, Payment_Manager_Activity.class));
                    }
                    finish();
                } else if (code == 100) {
                    initTipDialog();
                } else {
                    // With intStyle 1 the manager screen is closed as well and 404 is set; if
                    // PayMoneyActivity is the caller, its onActivityResult passes that on.
                    if (intStyle == 1) {
                        AppManager.getAppManager().finishActivity(Payment_Manager_Activity.class);
                        setResult(404);
                    }
                    finish();
                }
                break;
            case R.id.btn_payment:
                finish();
                break;
            case R.id.ok_btn:
                if (code == 200) {
                    if (intStyle == 1) {
                        startActivity(new Intent(PayResultActivity.this, Payment_Manager_Activity.class));
                    }
                    finish();
                } else {
                    // Any non-200 code, 100 included, sets 404 and leaves closing to AppManager
                    // instead of calling finish.
                    setResult(404);
                    AppManager.getAppManager().finishActivity();
                }
                break;
            case R.id.fq_btn:
                initTipDialog();
                break;
        }
    }

    private void closePay() {
        // The order number is appended to Constans.closeOrder, and the URL also serves as the
        // request body.
        String url = Constans.closeOrder + outTradeNo;
        OkhttpUtil.postJSONBodyCL(url, url, PayResultActivity.this);
    }

    private void initTipDialog() {
        // The positive button closes the order; the negative one does nothing beyond the dismissal
        // that AlertDialog performs itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(PayResultActivity.this)
                .setTitle("提示")
                .setIcon(R.mipmap.yell_tip)
                .setMessage("是否取消订单，并退出支付？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closePay();
                    }
                })
                .setNegativeButton("留下", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Code 100 shows the prompt and any other code finishes; super.onBackPressed then runs in
        // both cases.
        if (code == 100) {
            initTipDialog();
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key down events are consumed here and never reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResponse(String url, String result) {
        // Only closeOrder replies are acted on; any other reply just closes the dialog and is
        // logged.
        closeDialog();
        KLog.d(url + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (url.contains(Constans.closeOrder)) {
                // Success is read from the body text. Either way the page finishes, first opening
                // Payment_Manager_Activity when intStyle is 1.
                if (result.contains("关闭订单成功")) {
                    showToast(jsonObject.optString("msg"));
                } else {
                    showToast("关闭订单失败," + jsonObject.optString("msg"));
                }
                if (intStyle == 1) {
                    startActivity(new Intent(PayResultActivity.this, Payment_Manager_Activity.class));
                }
                finish();
            }
        } catch (JSONException e) {
            // Unparseable replies are only logged, and the page stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, String result) {
        closeDialog();
        // The failure text is shown exactly as received.
        showToast(result);
    }
}
