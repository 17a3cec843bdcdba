/*
 * Lets the user pick a vehicle plate and a number of months, shows the current expiry, the new
 * expiry and the amount, and submits a recharge order. Choosing a plate requests that car's info,
 * and the response fills price and current_date. Choosing a month count recomputes the target date
 * and amount from those two. Confirm checks the car's states and the amount, posts the order,
 * keeps the returned trade number, then queries the order by community code and phone after 500
 * ms. CarPayActivity opens only when the two trade numbers match. Every network result comes back
 * through onResponse or onFailure, which pick a branch by the endpoint the URL contains.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.CarSpinnerAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.CarBean;
import com.evbetra.intelligence.entity.CarInfoBean;
import com.evbetra.intelligence.entity.CarOrderBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.ConfirmDialog;

import java.util.List;

/**
 * Implements the download listener so that it can pass itself as the callback to every OkhttpUtil
 * request it makes.
 */
public class CarOrderActivity extends BaseActivity  implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.sp_plate_no)
    Spinner sp_plate;
    @BindView(R.id.sp_date)
    Spinner sp_date;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;
    @BindView(R.id.tv_target_date)
    TextView tv_target_date;

    /**
     * Taken from getCarMMoney of the latest car info; reset sets it back to 0.
     */
    private double price;   //当前价格，单个月的价格
    private double countMoney;  //当前选择金额
    private String[] dates;   //所购买月
    /**
     * Stays null until car info with a non-empty end date arrives; setTargetDate does nothing
     * while it is empty.
     */
    private String current_date;  //当前过期时间
    /**
     * Parsed from the digits of the selected month label; it stays 0 until a month selection has
     * been handled.
     */
    private int monthNum ;  //当前购买月数
    /**
     * current_date moved forward by TimeUtil.addOneDay; it is shown on screen and passed to the
     * payment screen as CurrentTime.
     */
    private String current_time;
    /**
     * Computed by setTargetDate and passed to the payment screen as EndTime.
     */
    private String end_time;

    /**
     * Holds the trade number from a successful submit; the queried order must carry the same value
     * before payment opens.
     */
    private String outTradeNo;
    private List<CarBean> carBeans;
    private CarInfoBean carInfoBean;


    @Override
    public int setView() {
        return R.layout.activity_car_charge;
    }

    @Override
    public void initEvent() {
        title_tv.setText("充值订单");
        // The two spinner listeners drive the screen: a plate selection fetches car info, and a
        // month selection recomputes the target date and amount.
        initDateSpinner();
        initCarSpinner();
    }

    private void initDateSpinner(){
        try {
            dates = getResources().getStringArray(R.array.date_type);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner_select, dates);
            adapter.setDropDownViewResource(R.layout.item_spinner_select);
            sp_date.setAdapter(adapter);
            sp_date.setSelection(0);
            sp_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    KLog.d("选择购买:" + dates[pos]);
                    // The month count is the number inside the label: an entry whose digits are 3
                    // gives monthNum 3.
                    monthNum = Integer.parseInt(Utils.getStringNumber(dates[pos]));
                    setTargetDate(monthNum );
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            // If setup fails, for example when the resource cannot be read, the screen closes
            // instead of staying half built.
            finish();
        }
    }

    private void initCarSpinner(){
        try {
            // The plate list must be supplied by the launching Intent under the key "CarList".
            carBeans = getIntent().getParcelableArrayListExtra("CarList");
            CarSpinnerAdapter adapter = new CarSpinnerAdapter(this, carBeans);
            sp_plate.setAdapter(adapter);
            sp_plate.setSelection(0);
            sp_plate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    KLog.d("选择车牌:" + carBeans.get(pos).getPlateNumber());
                   // Each plate change starts a new lookup, which first clears the previous car's
                   // figures through reset.
                   getCarInfo(carBeans.get(pos).getPlateNumber());
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Clears the old car's price, amount and expiry so that no stale figures stay on screen while
     * the new car's info loads.
     */
    private void reset(){
        current_date = null;
        price = 0;
        countMoney = 0;
        tv_money.setText("0.00");
        tv_current_date.setText("-");
        tv_target_date.setText("-");
    }


    private void getCarInfo(String carNum){
        reset();
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        // Without a community code no request is sent, and the fields stay in their reset state.
        if(commoCode.isEmpty()){
            return;
        }
        // The loading dialog stays open until onResponse or onFailure closes it.
        showDialog(this);
        OkhttpUtil.downJSON(Constans.GET_CAR_INFO+"cloudCode="+commoCode+"&plateNumber="+ carNum,this);
    }

    private void setCarInfo(CarInfoBean carInfoBean){
        try {
            this.carInfoBean = carInfoBean;
            // current_date is replaced only when the server returns an end date; otherwise it
            // stays null and the target date and amount stay blank.
            if(!TextUtils.isEmpty(carInfoBean.getEndIndate())) {
                current_date = this.carInfoBean.getEndIndate();
                current_time = TimeUtil.addOneDay(current_date);
                tv_current_date.setText("" + current_time);
            }
            price = this.carInfoBean.getCarMMoney();
            // Recomputes the figures with the month count already chosen, because the month may
            // have been picked before this car's data arrived.
            setTargetDate(monthNum);
            // The info is still stored when the state is not 1; the dialog only warns, and
            // onConfirm blocks the order later.
            if(this.carInfoBean.getCarState() != 1){
                new ConfirmDialog(this
                        ,"温馨提示"
                        ,"当前车辆已过期,请前往物业管理处进行充值!"
                        ,""
                        ,"确定").show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //更新到期时间和计算费用
    private void setTargetDate(int month) {
        try {
            if(TextUtils.isEmpty(current_date)){
                return;
            }
            // The new expiry is derived from the stored expiry and the month count by
            // Utils.subMonth.
            end_time = Utils.subMonth(current_date,month);
            tv_target_date.setText("" + end_time);
            // Rounds to cents by scaling by 100 first: price 100.5 for 3 months gives 301.5 × 100
            // = 30150, which rounds to 30150, and then 301.5, shown as "301.5" rather than
            // "301.50".
            countMoney = Math.round(month * price * 100) / 100.0;
            tv_money.setText("" + countMoney);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    @OnClick({R.id.left_iv, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.btn_confirm:
                onConfirm();
                break;
        }
    }


    private void onConfirm() {
        // carInfoBean is set only after a successful car-info response.
        if(carInfoBean == null){    //当前未选择车辆不进行任何处理
            return;
        }
        if(carInfoBean.getCarState() != 1){
            new ConfirmDialog(this
                    ,"温馨提示"
                    ,"当前车辆已过期,请前往物业管理处进行充值!"
                    ,""
                    ,"确定").show();
            return;
        }


        // monthNum is 0 until a month selection has been handled.
        if(monthNum <= 0){
            showToast("请选择充值月数!");
            return;
        }
        // The amount stays 0 when the price is 0 or when no expiry date came back, because
        // setTargetDate returns before computing it.
        if(countMoney <= 0){
            new ConfirmDialog(this
                    ,"温馨提示"
                    ,"月租费用不正确,无法充值！请联系物业!"
                    ,""
                    ,"确定").show();
            return;
        }

        // Clears any earlier trade number so that an old value cannot match the order query that
        // follows this submit.
        outTradeNo = "";
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        if(carInfoBean.getCarState() != 1){
            showToast("当前选择车辆已经过期，无法充值");
            return;
        }
        // A bill state other than 1 means a bill is still waiting for payment, so a second order
        // is refused.
        if(carInfoBean.getBillState() != 1){
            showToast("当前选择车辆存在待付款账单，无法重复充值");
            return;
        }
        if(carInfoBean.getDelFlag() != 1){
            showToast("当前选择车辆状态异常，请重新添加");
            return;
        }

        if(carInfoBean.getCarState() == 1
                && carInfoBean.getBillState() == 1
                && carInfoBean.getDelFlag() == 1) {
            if (!commoCode.isEmpty()) {
                showDialog(this);
                // The request body carries the community code, the plate and the month count as a
                // string.
                String body = RequestFactory.getInstance().submitCarOrder(commoCode, carInfoBean.getPlateNumber(), "" + monthNum);
                // The dialog opened here stays open through the later order query; it closes on
                // submit failure or when the query answers.
                OkhttpUtil.postJSONBodyCL(Constans.SUBMIT_CAR_ORDER, body, this);
            }else{
                showToast("当前车辆暂时无法充值");
            }
        }else {
            showToast("当前车辆暂时无法充值");
        }
    }


    //查询当前充值的订单信息
    private void queryCarOrderInfo() {
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        String mobile = SharePrefsUtil.getInstance().getmobile();
        if(commoCode.isEmpty() || mobile.isEmpty()){
            return;
        }
        // The query is by community and phone; the returned order's trade number is then matched
        // against outTradeNo.
        OkhttpUtil.downJSON(Constans.QUERY_CAR_ORDER_INFO+"cloudCode="+commoCode+"&chargePhone="+mobile,this);
    }


    @Override
    public void onResponse(String url, String result) {
        KLog.d(url +" ==结果 == "+ result);
        // Picks the branch by which endpoint constant the URL contains, testing them in this
        // order.
        if(url.contains(Constans.GET_CAR_INFO)) {  //查询车辆信息
            closeDialog();
            BaseResponse<CarInfoBean> response = new Gson().fromJson(result, new TypeToken<BaseResponse<CarInfoBean>>() {}.getType());
            if (response != null && response.getCode() == 200 && response.getData() != null) {
                CarInfoBean carInfoBean = response.getData();
                setCarInfo(carInfoBean);
            } else {
                if (response != null) {
                    showToast("查询车辆信息失败!" + response.getMsg());
                }
                // A failed car lookup closes the screen 500 ms later through message 1001, which
                // leaves time for the toast.
                if(mHandler != null){
                    mHandler.sendEmptyMessageDelayed(1001,500);
                }
            }
        }else if(url.contains(Constans.SUBMIT_CAR_ORDER)) {  //充值车辆
            BaseResponse<String> response = new Gson().fromJson(result, new TypeToken<BaseResponse<String>>() {}.getType());
            if (response != null && response.getCode() == 200 && !TextUtils.isEmpty(response.getData())) {
                // On success the dialog stays open, and the order query runs 500 ms later on
                // mHandler.
                outTradeNo = response.getData();
                if(mHandler != null){
                    mHandler.postDelayed(this::queryCarOrderInfo,500);
                }
            } else {
                closeDialog();
                if (response != null) {
                    showToast("提交订单失败!" + response.getMsg());
                }
            }
        }else if(url.contains(Constans.QUERY_CAR_ORDER_INFO)){   //查询车辆订单信息
            closeDialog();
            BaseResponse<CarOrderBean> response = new Gson().fromJson(result, new TypeToken<BaseResponse<CarOrderBean>>() {}.getType());
            if (response != null && response.getCode() == 200 && response.getData() != null) {
                CarOrderBean carOrderBean = response.getData();
                // Both the server's trade number and the one stored from the submit must be
                // non-empty and equal.
                if (carOrderBean != null
                        && !TextUtils.isEmpty(carOrderBean.getOutTradeNo())
                        && !TextUtils.isEmpty(outTradeNo)
                        && TextUtils.equals(carOrderBean.getOutTradeNo(), outTradeNo)) {

                    showToast("提交订单成功，请在30分钟内完成支付!");
                    // Passes the order, month count, both dates and the plate to the payment
                    // screen, then finishes so that Back does not return to this form.
                    Intent intent = new Intent(this, CarPayActivity.class);
                    intent.putExtra("CarOrderBean",carOrderBean);
                    intent.putExtra("Month",monthNum);
                    intent.putExtra("CurrentTime",current_time);
                    intent.putExtra("EndTime",end_time);
                    intent.putExtra("plateNumber",carInfoBean.getPlateNumber());
                    startActivity(intent);
                    finish();
                }else{ //异常
                    showToast("订单生成异常!");
                }
            } else {
                if (response != null) {
                    showToast("提交订单失败!" + response.getMsg());
                }
            }
        }



    }

    @Override
    public void onFailure(String url, String errorMsg) {
        // The dialog closes for every endpoint's failure; only a car-info failure also closes the
        // screen.
        closeDialog();
        if(url.contains(Constans.GET_CAR_INFO)) {  //查询车辆信息
            KLog.e("查询车辆信息异常:" + errorMsg);
            runOnUiThread(() -> showToast("获取车辆信息异常!"));
            if(mHandler != null){
                mHandler.sendEmptyMessageDelayed(1001,500);
            }
        }else if(url.contains(Constans.SUBMIT_CAR_ORDER)) {  //提交充值订单
            KLog.e("提交充值订单异常:" + errorMsg);
            runOnUiThread(() -> showToast("提交充值订单异常!"));
        }else if(url.contains(Constans.QUERY_CAR_ORDER_INFO)){   //查询车辆充值订单信息
            KLog.e("查询车辆充值订单信息异常:" + errorMsg);
            runOnUiThread(() -> showToast("提交充值订单异常!"));
        }
    }

    /**
     * Handles only message 1001, which finishes the activity; it also runs the delayed order query
     * that onResponse posts to it.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1001){
                finish();
            }
        }
    };
}
