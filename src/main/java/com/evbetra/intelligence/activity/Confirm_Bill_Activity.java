/*
 * Shows the bills chosen on an earlier screen, totals their unpaid amounts and asks the server to
 * create a payment order. initEvent reads the bill list and an area name from the intent. initData
 * keeps the entries that have unpaid bills and sums them into co, and initListApapter shows them
 * under a header. A payment tap posts every unpaid bill id to Constans.wxPay, and onResponse
 * handles the reply. When the reply carries a "scene" value, the screen adds a 30-minute countdown
 * footer and opens PayMoneyActivity. The Timer and the Handler share the countdown, and onDestroy
 * stops the Timer.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.Confirm_Bill_ListAdapter;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.MothsBillsDetail;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Confirm_Bill_Activity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Entries from the intent that have at least one unpaid bill. The list, the header count and
     * the ids sent for payment all come from here.
     */
    private ArrayList<MothsBillsDetail.DataBean> billBeanlist = new ArrayList<>();
    /**
     * The raw list from the "list" extra; it is only read when initData copies it.
     */
    private ArrayList<MothsBillsDetail.DataBean> getBillBeanlist = new ArrayList<>();
    private TextView countMoney;
    /**
     * Running total of the unpaid amounts. It is summed once in initData, shown in the header and
     * passed to PayMoneyActivity as "count".
     */
    private double co = 0;
    private Confirm_Bill_ListAdapter listAdapter;
    @BindView(R.id.reviewed_xrview)
    XRecyclerView recyclerView;
    /**
     * The area name from the "are" extra, shown in the header and forwarded to PayMoneyActivity.
     */
    private String are;
    private Timer mOffTime;
    /**
     * Receives the countdown ticks from the Timer thread and updates the footer text on the thread
     * that created it.
     */
    private Handler mOffHandler;

    @Override
    public int setView() {
        return R.layout.bill_confirm_layout;
    }

    @Override
    public void initEvent() {
        title_tv.setText("确认账单");
        // Reading the extras happens before initData, which needs getBillBeanlist; a missing
        // "list" extra makes the log call below throw.
        getBillBeanlist = getIntent().getParcelableArrayListExtra("list");
        are = getIntent().getStringExtra("are");
        KLog.d(getBillBeanlist.toString());
        initData();
    }

    private void initListData() {
        KLog.d("选择了几个账单" + billBeanlist.size());
        initListApapter();
    }

    @OnClick({R.id.left_iv, R.id.btn_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.btn_payment:
                // 支付

                ArrayList<Integer> idList = getIdList();
                // Request body: the community code from preferences, the flattened bill ids and a
                // fixed bindingType of 1, serialised to JSON by JsonUtil.
                Map<String, Object> map = new HashMap<>();
                map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
                map.put("payBillIds", idList);
                map.put("bindingType", 1);
                // The reply arrives through onResponse or onFailure, because this activity is the
                // listener.
                OkhttpUtil.postJSONBodyCL(Constans.wxPay, JsonUtil.getJsonFromObj(map), this);

                break;
            default:
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 404 result from a started activity is passed back up to this screen's caller, and this
        // screen is closed through AppManager.
        if (resultCode == 404) {
            setResult(resultCode);
            AppManager.getAppManager().finishActivity();
        }
    }

    /**
     * Flattens the unpaid bills of every kept entry into one id list. For example, entries with 2
     * and 3 unpaid bills give 5 ids, in list order.
     */
    private ArrayList<Integer> getIdList() {
        ArrayList<Integer> idList = new ArrayList<>();
        for (int i = 0; i < billBeanlist.size(); i++) {
            List<MothsBillsDetail.DataBean.NotPaidBillsBean> notPaidBills = billBeanlist.get(i).getNotPaidBills();
            for (int j = 0; j < notPaidBills.size(); j++) {
                idList.add(notPaidBills.get(j).getId());
            }
        }
        return idList;
    }

    /**
     * 初始化, 适配器
     */
    private void initListApapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setRefreshProgressStyle(-1);
        //上拉加载开启
        recyclerView.setLoadingMoreEnabled(true);

        // The header shows the number of kept entries, the area and the formatted total.
        View vheadView = getLayoutInflater().inflate(R.layout.cofirm_zd_list_header, null);
        recyclerView.addHeaderView(vheadView);
        // The params are set after addHeaderView because inflating with a null parent leaves the
        // header without layout params.
        vheadView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView count_txt = vheadView.findViewById(R.id.count_txt);
        countMoney = vheadView.findViewById(R.id.count_money);
        TextView are_name = vheadView.findViewById(R.id.are_name);
        are_name.setText(are);

        count_txt.setText(billBeanlist.size() + "");
        // co is already final here, since initData sums it before calling initListData.
        countMoney.setText("￥" + Utils.doubleOFormat(co));

        KLog.d(billBeanlist.toString());

        listAdapter = new Confirm_Bill_ListAdapter(this, R.layout.bill_list_item_confirm_data, billBeanlist);
        recyclerView.setAdapter(listAdapter);

    }

    private String getTextMoney(String money) {
        if (money.isEmpty()) return "0.00";
        return money;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Works on a copy, so billBeanlist is filled without changing the list that came from the
        // intent.
        ArrayList<MothsBillsDetail.DataBean> selList = new ArrayList<>(getBillBeanlist);
        for (int i = 0; i < selList.size(); i++) {
            List<MothsBillsDetail.DataBean.NotPaidBillsBean> notPaidBills = selList.get(i).getNotPaidBills();
            for (int j = 0; j < notPaidBills.size(); j++) {
            }
        }


        // 2 初始化要看的数据
        for (int i = 0; i < selList.size(); i++) {
            // Entries with an empty unpaid list are left out, so they add nothing to the count,
            // the total or the id list.
            if (selList.get(i).getNotPaidBills().size() > 0) {
                billBeanlist.add(selList.get(i));
                List<MothsBillsDetail.DataBean.NotPaidBillsBean> notPaidBills = selList.get(i).getNotPaidBills();
                for (int j = 0; j < notPaidBills.size(); j++) {
                }
            }
        }


        // 3 计算总费用 未缴费的费用
        for (int i = 0; i < billBeanlist.size(); i++) {
            List<MothsBillsDetail.DataBean.NotPaidBillsBean> notPaidBills = billBeanlist.get(i).getNotPaidBills();
            for (int j = 0; j < notPaidBills.size(); j++) {
                // Amounts are parsed as float and added to the double total. For example, "12.50"
                // and "7.50" give co = 20.0. A blank or non-numeric amount throws
                // NumberFormatException.
                float payableMoney = Float.parseFloat(notPaidBills.get(j).getPayableMoney());
                KLog.d("当前" + payableMoney);
                co += payableMoney;
            }
        }
        KLog.d("合计" + co);


        // Builds the list only after the total is known, because the header shows co.
        initListData();
    }

    /***
     * 成功
     */
    @Override
    public void onResponse(String req, String info) {
        closeDialog();
        KLog.d(req + "^^" + info);
        // Only the payment request is handled; the request URL tells this reply apart from any
        // other.
        if (req.contains(Constans.wxPay)) {
            try {
                JSONObject obj = new JSONObject(info);
                int code = obj.optInt("code");
                // A 200 code opens the payment screen only when data.scene is present and
                // non-empty. That value is sent on as "outTradeNo".
                if (code == 200) {
                    JSONObject data = obj.optJSONObject("data");
                    if (data != null) {
                        String stringData = data.optString("scene");
                        if (stringData != null && !stringData.isEmpty()) {
                            runOnUiThread(() -> Utils.showToast(Confirm_Bill_Activity.this, "提交订单成功，请在30分钟内完成支付"));
                            // The footer countdown starts before PayMoneyActivity opens, so the
                            // timer is already running when the user returns.
                            initListEnd();
                            Intent intent = new Intent(Confirm_Bill_Activity.this, PayMoneyActivity.class);
                            intent.putExtra("count", co);
                            intent.putExtra("outTradeNo", stringData);
                            intent.putExtra("are", are);
                            // intStyle is always 1 from this screen.
                            intent.putExtra("intStyle", 1);
                            startActivity(intent);
                        }
                    }
                } else if (code == 308) {
                    // Code 308 only shows a toast; every other code is ignored apart from the log
                    // line.
                    runOnUiThread(() -> Utils.showToast(Confirm_Bill_Activity.this, "订单中存在未缴费的订单，请先去支付/关闭订单"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加支付倒计时页脚
     */
    private void initListEnd() {
        // Each call adds another footer view. The handler below writes to the timeTxt from the
        // latest call.
        View view = View.inflate(this, R.layout.confirm_list_end_time, null);

        TextView timeTxt = view.findViewById(R.id.time_txt);

        recyclerView.addFootView(view);


        // The no-argument Handler binds to the looper of the calling thread, and handleMessage
        // runs on that thread.
        mOffHandler = new Handler() {

            @Override

            public void handleMessage(Message msg) {

                // msg.what carries the seconds left. A positive value is formatted into the
                // footer, and 0 stops the Timer.
                if (msg.what > 0) {

                    timeTxt.setText(TimeUtil.timeConversion(msg.what));

                } else {

                    mOffTime.cancel();

                }

                super.handleMessage(msg);

            }

        };

        // An earlier countdown is cancelled first, so a second successful reply never leaves two
        // timers sending ticks.
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // true makes the Timer thread a daemon, so it does not keep the process alive.
        mOffTime = new Timer(true);

        TimerTask tt = new TimerTask() {

            // Starts at 1800 seconds. It is decremented before each send, so the first tick shows
            // 1799 and the 1800th tick sends 0.
            int i = 30 * 60;

            @Override

            public void run() {

                if (i > 0) {

                    i--;

                }

                Message m = new Message();

                m.what = i;

                mOffHandler.sendMessage(m);

            }

        };

        // The first tick comes 1 second after scheduling, then one tick every second.
        mOffTime.schedule(tt, 1000, 1000);//这里millis时间单位：毫秒


    }


    /**
     * 失败
     */
    @Override
    public void onFailure(String info, String err) {
        closeDialog();
        KLog.d(info + "^^" + err);
        // The toast is posted to the UI thread, so it shows whichever thread delivers the failure.
        runOnUiThread(() -> Utils.showToast(Confirm_Bill_Activity.this, "网络异常，请稍后重试"));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown thread so that no tick reaches the handler after the activity is
        // gone.
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        super.onDestroy();
    }
}
