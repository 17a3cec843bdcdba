/*
 * Shows the user's cars in a horizontal list, lets them add a car or start a charge order, and
 * shows any pending car order in a dialog with a countdown. Each onResume sends three requests:
 * pay config, car list and room info. All replies arrive through the one onResponse/onFailure
 * pair, which tells them apart by matching the key against Constans URLs. When the car list comes
 * back non-empty, a handler message posted 1.5 s later runs the order query, and its result drives
 * showOrderDialog. The dialog's buttons either cancel the order on the server or open
 * CarPayActivity; onPause dismisses the dialog and stops the countdown timer.
 */
package com.evbetra.intelligence.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.CarAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.CarBean;
import com.evbetra.intelligence.entity.CarOrderBean;
import com.evbetra.intelligence.entity.PayConfig;
import com.evbetra.intelligence.entity.RoomExIInfo;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    @BindView(R.id.rv_car_list)
    RecyclerView rv_car_list;
    @BindView(R.id.btn_charge)
    Button btn_charge;
    private CarAdapter mAdapter;
    private AlertDialog mDialog;
    private Timer countDownTimer;
    /**
     * Seconds left on the order shown in the dialog. The timer task decrements it, and the pay
     * button reads it back so CarPayActivity starts from the time that remains.
     */
    private int countTime;
    /**
     * Set only from a pay-config reply whose JSON contains code 200. While it is null, the charge
     * button skips the online-payment check.
     */
    private PayConfig config;
    /**
     * Only message 2 is handled. onResponse posts it after a non-empty car list, and it runs the
     * order query on the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                queryCarOrderInfo();
            }
        }
    };

    @Override
    public void initEvent() {
        title_tv.setText("我的车辆");
        tv_record.setTextColor(getResources().getColor(R.color.cornflowerblue));
        tv_record.setText("添加车辆");
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because these run on every resume, coming back from CarAddActivity or CarPayActivity
        // reloads the list and checks the order again.
        getPayConfig();
        getCarList();
        getRoomInfo();
    }

    @Override
    public void onPause() {
        // Closing the dialog and cancelling the timer here stops the countdown task from updating
        // views while the activity is paused.
        if (null != mDialog) {
            mDialog.dismiss();
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    private void initAdapter() {
        // Starts empty; onResponse fills it through setDatas once the car list arrives.
        mAdapter = new CarAdapter(MyCarActivity.this, R.layout.item_car, new ArrayList<>());
        mAdapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            protected void OnMultiItemClick(ViewGroup parent, View view, int position) {
                CarBean carBean = (CarBean) mAdapter.getmDatas().get(position);
                KLog.d("当前选择" + carBean.getPlateNumber());
                Intent intent = new Intent(MyCarActivity.this, CarInfoActivity.class);
                // CarBean is sent as a Parcelable extra, as the cast in onClick also relies on.
                intent.putExtra("CarBean", carBean);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o,
                                           int position) {
                return false;
            }
        });
        rv_car_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_car_list.setAdapter(mAdapter);
    }

    private void getRoomInfo() {
        // The reply is matched with equals in onResponse, and it stores commoCode, extPeopleId and
        // extRoomId in preferences.
        String request = RequestFactory.getInstance().getExtRoomInfo();
        OkhttpUtil.postJSONBody(Constans.getExtRoomInfo, request, this);
    }

    //获取车辆列表
    private void getCarList() {
        // This loading dialog is closed in onResponse for the car-list key, or in onFailure.
        showDialog(this);
        String phoneNumber = SharePrefsUtil.getInstance().getmobile();
        String OrderProductUrl = Constans.GET_CAR_LIST + "phoneNumber=" + phoneNumber;
        OkhttpUtil.downJSON(OrderProductUrl, this);
    }

    private void getPayConfig() {
        // Reads the commoCode saved by an earlier room-info reply, because this request is sent
        // before this resume's getRoomInfo reply can arrive.
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        OkhttpUtil.downJSON(Constans.getChargesConfig + commoCode, this);
    }

    //查询车辆充值订单
    private void queryCarOrderInfo() {
        String cloudCode = SharePrefsUtil.getInstance().getCommoCode();
        String phoneNumber = SharePrefsUtil.getInstance().getmobile();
        // Without a stored code and phone number the query is skipped, and no order dialog
        // appears.
        if (cloudCode.isEmpty() || phoneNumber.isEmpty()) {
            return;
        }
        String OrderProductUrl = Constans.QUERY_CAR_ORDER_INFO + "cloudCode=" + cloudCode + "&chargePhone=" + phoneNumber;
        OkhttpUtil.downJSON(OrderProductUrl, this);
    }


    @OnClick({R.id.left_iv, R.id.tv_record, R.id.btn_charge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                this.finish();
                break;

            case R.id.tv_record:
                startActivity(CarAddActivity.class, false);
                break;

            case R.id.btn_charge:
                if (mAdapter == null) {
                    return;
                }
                // If no config has arrived, the check is skipped. Only an onlinePayment value of
                // "2" blocks the order screen.
                if (config != null && config.getData() != null) {
                    PayConfig.DataBean data = config.getData();
                    String billPaymentMode = data.getBillPaymentMode();
                    String onlinePayment = data.getOnlinePayment();
                    if ("2".equals(onlinePayment)) {
                        showToast("该用户未开启在线支付权限");
                        return;
                    }
                }

                // Only cars whose delFlag is 1 are passed on. For example, with three cars flagged
                // 1, 0 and 1, CarOrderActivity gets two.
                List<CarBean> carList = getOkCarList(mAdapter.getmDatas());
                Intent intent = new Intent(this, CarOrderActivity.class);
                intent.putParcelableArrayListExtra("CarList", (ArrayList<? extends Parcelable>) carList);
                startActivity(intent);
                break;
        }
    }

    /**
     * Keeps the input order, and returns an empty list when no car has delFlag 1.
     */
    private List<CarBean> getOkCarList(List<CarBean> datas) {
        List<CarBean> carBeans = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            CarBean carBean = datas.get(i);
            if (carBean.getDelFlag() == 1) {
                carBeans.add(carBean);
            }
        }
        return carBeans;
    }

    @Override
    public int setView() {
        return R.layout.activity_my_car;
    }

    public void showOrderDialog(CarOrderBean carOrderBean) {
        // 如果拿到的订单信息是过期的丢弃
        if (!TextUtils.isEmpty(carOrderBean.getRemainTime())) {
            int usedTime = Integer.parseInt(carOrderBean.getRemainTime());
            if (usedTime < 0) {
                return;
            }
        }
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_car_order, null, false);
        AlertDialog.Builder gDialog = new AlertDialog.Builder(MyCarActivity.this).setView(view).setCancelable(false);
        // The dialog is created only while the activity is not finishing. The button listeners
        // below are set on the inflated view either way.
        if (!this.isFinishing()) {
            mDialog = gDialog.create();
            mDialog.show();
        }

        view.findViewById(R.id.fq_txt).setOnClickListener(view1 -> {
            if (null != mDialog) {
                mDialog.dismiss();
            }
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            closeOrder(carOrderBean);//取消订单
        });
        view.findViewById(R.id.zf_txt).setOnClickListener(view1 -> {
            if (null != mDialog) {
                mDialog.dismiss();
            }
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            // Passes the seconds still left, not the original remainTime, to the pay screen.
            if (!TextUtils.isEmpty(carOrderBean.getRemainTime())) {
                carOrderBean.setRemainTime("" + countTime);
            }
            // Empty when the plate in groupMessages matches none of the listed cars.
            String plateNumber = checkPlateNumber(carOrderBean);
            Intent intent = new Intent(MyCarActivity.this, CarPayActivity.class);
            intent.putExtra("CarOrderBean", carOrderBean);
            intent.putExtra("plateNumber", plateNumber);
            startActivity(intent);
            if (null != mDialog) {
                mDialog.dismiss();
            }
        });

        LinearLayout countDownLayout = view.findViewById(R.id.ll_count_down);
        if (TextUtils.isEmpty(carOrderBean.getRemainTime())) {
            countDownLayout.setVisibility(View.GONE);
        } else {
            countDownLayout.setVisibility(View.VISIBLE);
            TextView mOffTextView = view.findViewById(R.id.time_txt);
            // For example, remainTime "90" starts the display at 90. The timer then counts down
            // once a second, and at 0 it closes the dialog and cancels itself.
            countTime = Integer.parseInt(carOrderBean.getRemainTime());
            mOffTextView.setText(TimeUtil.timeConversion(countTime));
            // A daemon timer, so it does not keep the process alive. Its task runs off the main
            // thread, so every view change goes through runOnUiThread.
            countDownTimer = new Timer(true);
            TimerTask task = new TimerTask() {
                public void run() {
                    if (countTime > 0) {
                        countTime--;
                        MyCarActivity.this.runOnUiThread(() -> mOffTextView.setText(TimeUtil.timeConversion(countTime)));
                    } else {
                        MyCarActivity.this.runOnUiThread(() -> {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (null != countDownTimer) {
                                countDownTimer.cancel();
                            }
                        });
                    }
                }
            };
            //计时器每隔一秒执行一次Task的内容
            countDownTimer.schedule(task, 1000, 1000);
        }
    }

    //取消订单
    private void closeOrder(CarOrderBean bean) {
        // Without an outTradeNo there is nothing to cancel, and no request is sent.
        if (TextUtils.isEmpty(bean.outTradeNo)) {
            return;
        }
        KLog.d("取消订单:" + bean.outTradeNo);
        String request = Constans.CANCEL_CAR_ORDER + "outTradeNo=" + bean.outTradeNo;
        // The full URL is also the reply key, which is why onResponse matches CANCEL_CAR_ORDER
        // with contains.
        OkhttpUtil.postJSONBodyCL(request, request, this);
    }

    @Override
    public void onResponse(String key, String json) {
        KLog.d(key + " ==结果 == " + json);
        // The car-list, order and cancel keys carry query parameters after the base URL, so they
        // are matched with contains rather than equals.
        if (key.contains(Constans.GET_CAR_LIST)) {
            closeDialog();
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<List<CarBean>>>() {
            }.getType();
            BaseResponse<List<CarBean>> response = gson.fromJson(json, type);
            if (null != response && response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                noneMsg.setVisibility(View.INVISIBLE);
                rv_car_list.setVisibility(View.VISIBLE);
                btn_charge.setVisibility(View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.setDatas(response.getData());
                }
                if (mHandler != null) {
                    // Removing any pending message first means several list replies in a row lead
                    // to only one order query, 1.5 s after the latest reply.
                    mHandler.removeMessages(2);
                    mHandler.sendEmptyMessageDelayed(2, 1500);
                }
            } else {
                noneMsg.setVisibility(View.VISIBLE);
                rv_car_list.setVisibility(View.INVISIBLE);
                btn_charge.setVisibility(View.INVISIBLE);
            }
        } else if (key.contains(Constans.QUERY_CAR_ORDER_INFO)) {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<CarOrderBean>>() {
            }.getType();
            BaseResponse<CarOrderBean> response = gson.fromJson(json, type);
            if (null != response && response.getCode() == 200 && response.getData() != null) {
                KLog.e("查询车辆充值订单信息成功!" + json);
                CarOrderBean carOrderBean = response.getData();
                if (carOrderBean != null) {
                    showOrderDialog(carOrderBean);
                }
            }
        } else if (key.contains(Constans.CANCEL_CAR_ORDER)) {//取消订单
            if (null != mDialog) {
                mDialog.dismiss();
            }
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<CarOrderBean>>() {
            }.getType();
            BaseResponse<CarOrderBean> response = gson.fromJson(json, type);
            if (null != response && response.getCode() == 200) {
                showToast("取消订单成功!");
            } else if (response != null) {
                showToast("取消订单失败! " + response.getMsg());
            }
        } else if (key.equals(Constans.getExtRoomInfo)) {
            RoomExIInfo roomExIInfo = JsonUtil.getObjFromJson(json, RoomExIInfo.class);
            if (roomExIInfo != null && roomExIInfo.isResult() && roomExIInfo.getBody() != null) {
                SharePrefsUtil.getInstance().savecommoCode(roomExIInfo.getBody().getCommoCode());
                SharePrefsUtil.getInstance().saveextPeopleId(roomExIInfo.getBody().getExtPeopleId());
                SharePrefsUtil.getInstance().saveextRoomId(roomExIInfo.getBody().getExtRoomId());
            }
        } else if (key.contains(Constans.getChargesConfig)) {
            // The config is replaced only when the raw text contains "code":200 exactly as
            // written, with no space; otherwise the previous config is kept.
            if (json.contains("\"code\":200")) {
                config = JsonUtil.getObjFromJson(json, PayConfig.class);
            }
        }
    }

    @Override
    public void onFailure(String key, String message) {
        // The loading dialog is closed for any failed key, not only for the car list.
        closeDialog();
        if ((key.contains("服务期限已到,请续费"))) {
            runOnUiThread(() -> showToast(message));
        }
        if (key.contains(Constans.GET_CAR_LIST)) {
            KLog.e("查询车辆列表异常:" + message);
            // The view changes are posted with runOnUiThread so that they run on the main thread
            // whatever thread delivers the failure.
            runOnUiThread(() -> {
                noneMsg.setVisibility(View.VISIBLE);
                rv_car_list.setVisibility(View.INVISIBLE);
                btn_charge.setVisibility(View.INVISIBLE);
            });
        } else if (key.contains(Constans.QUERY_CAR_ORDER_INFO)) {
            KLog.e("查询车辆充值订单信息异常:" + message);
        } else if (key.contains(Constans.CANCEL_CAR_ORDER)) {
            KLog.e("取消订单异常:" + message);
        }
    }

    /**
     * Parses groupMessages as JSON and returns its plateNumber only when a car in the adapter has
     * exactly that plate. Malformed JSON, an empty list or no match all return "".
     */
    private String checkPlateNumber(CarOrderBean bean) {
        if (mAdapter != null && mAdapter.getmDatas() != null && mAdapter.getmDatas().size() > 0) {
            String groupMessages = bean.getGroupMessages();
            try {
                JSONObject jsonObject = new JSONObject(groupMessages);
                String opt = jsonObject.optString("plateNumber");
                List<CarBean> mDatas = mAdapter.getmDatas();
                for (CarBean carBean : mDatas) {
                    if (carBean.getPlateNumber().equals(opt)) {
                        return carBean.getPlateNumber();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
