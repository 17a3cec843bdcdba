/*
 * Shows one bound vehicle's details and lets the user unbind it. initEvent reads the CarBean
 * passed in the intent and queries the car by community code and plate. onResponse either fills
 * the info views or switches to the no-data layout. Tapping the record text opens a confirm dialog
 * whose confirm sends an unbind request with the bean's id, and a successful reply closes the
 * screen one second later through the handler. Both requests share the progress dialog and are
 * told apart by URL.
 */
package com.evbetra.intelligence.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.CarBean;
import com.evbetra.intelligence.entity.CarInfoBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_view.ConfirmDialog;

public class CarInfoActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tv_record;                 //解除绑定
    @BindView(R.id.tv_plate_no)
    TextView tv_plate_no;               //车牌号
    @BindView(R.id.tv_car_no)
    TextView tv_car_no;                 //车位号
    @BindView(R.id.tv_status)
    TextView tv_status;                 //状态
    @BindView(R.id.tv_period)
    TextView tv_period;                 //有效期
    @BindView(R.id.rl_car_info)
    LinearLayout rl_car_info;             //车辆信息
    @BindView(R.id.rtl_data)
    RelativeLayout nonLayout;             //无数据信息
    /**
     * Vehicle from the "CarBean" intent extra; its plate drives the query and its id the unbind
     * request.
     */
    private CarBean carBean;
    /**
     * Kept so onDestroy can dismiss the confirm dialog if the activity ends while it is showing.
     */
    private ConfirmDialog dialog;
    /**
     * Message 1001 ends the activity; it is posted one second after a successful unbind so the
     * toast is seen first.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                finish();
            }
        }
    };

    @Override
    public void initEvent() {
        title_tv.setText("车辆信息");
        // The title bar's record text is reused as the unbind action.
        tv_record.setTextColor(getResources().getColor(R.color.cornflowerblue));
        tv_record.setText("解除绑定");
        getCarInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void getCarInfo() {
        try {
            // If the extra is missing, carBean is null, and reading its plate below throws inside
            // this try, which closes the screen.
            carBean = getIntent().getParcelableExtra("CarBean");
            String commoCode = SharePrefsUtil.getInstance().getCommoCode();
            // The query runs only when a community code is stored; otherwise no dialog is shown
            // and the views stay as laid out.
            if (!commoCode.isEmpty()) {
                showDialog(CarInfoActivity.this);
                // The cloudCode and plateNumber parameters are appended directly after the
                // GET_CAR_INFO constant.
                OkhttpUtil.downJSON(Constans.GET_CAR_INFO + "cloudCode=" + commoCode + "&plateNumber=" + carBean.getPlateNumber(), CarInfoActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @OnClick({R.id.left_iv, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_record:
                confirmUnbind();
                break;
        }
    }

    private void setCarInfo(CarInfoBean bean) {
        try {
            rl_car_info.setVisibility(View.VISIBLE);
            tv_plate_no.setText(bean.getPlateNumber());//车牌号
            // An empty parking space number is shown as "-".
            if (!TextUtils.isEmpty(bean.getCarSpaceNum())) {
                tv_car_no.setText(bean.getCarSpaceNum());
            } else {
                tv_car_no.setText("-");
            }

            // State 1 is shown green as normal and 2 red as expired; any other value shows "-" in
            // the existing color.
            if (bean.getCarState() == 1) {
                tv_status.setTextColor(getResources().getColor(R.color.mediumseagreen));
                tv_status.setText("正常");   //状态
            } else if (bean.getCarState() == 2) {
                tv_status.setTextColor(getResources().getColor(R.color.textError));
                tv_status.setText("过期");   //状态
            } else {
                tv_status.setText("-");   //状态
            }
            String startData= TextUtils.isEmpty(bean.getBeginIndate())?"":bean.getBeginIndate();
            String endData=TextUtils.isEmpty(bean.getEndIndate())?"":bean.getEndIndate();
            // Both dates are needed: begin "A" and end "B" display as "A~B", and if either is
            // empty the period shows "-".
            if (!TextUtils.isEmpty(startData)&&!TextUtils.isEmpty(endData)){
                tv_period.setText(startData + "~" + endData + "");     //有效期
            }else{
                tv_period.setText("-");     //有效期
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void confirmUnbind() {
        dialog = new ConfirmDialog(this, "是否解除绑定车辆", "解除后不影响车辆进出,但APP无法进行充值。");
        dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                unbind();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void unbind() {
        // Without a CarBean no request is sent and no progress dialog appears.
        if (carBean != null) {
            showDialog(this);
            String msgRes = RequestFactory.getInstance().unbindCar(carBean.getId());
            OkhttpUtil.postJSONBodyCL(Constans.UNBIND_CAR, msgRes, this);
        }
    }


    @Override
    public int setView() {
        return R.layout.activity_car_info;
    }

    @Override
    public void onResponse(String url, String response) {
        closeDialog();
        KLog.d(url + " ==结果 == " + response);

        if (url.contains(Constans.GET_CAR_INFO)) {
            Gson gson = new Gson();
            BaseResponse<CarInfoBean> baseResponse = gson.fromJson(response, new TypeToken<BaseResponse<CarInfoBean>>() {}.getType());
            KLog.d("response:" + baseResponse);
            // Success needs code 200 and non-null data; otherwise the server message, if any, is
            // toasted and the no-data layout replaces the info block.
            if (baseResponse != null && baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                setCarInfo(baseResponse.getData());
            } else {
                if (baseResponse != null) {
                    showToast("查询车辆信息失败!" + baseResponse.getMsg());
                }
                rl_car_info.setVisibility(View.GONE);
                nonLayout.setVisibility(View.VISIBLE);
            }
        } else if (url.contains(Constans.UNBIND_CAR)) {
            Gson gson = new Gson();
            BaseResponse<Integer> baseResponse = gson.fromJson(response, new TypeToken<BaseResponse<Integer>>() {}.getType());
            KLog.d("response:" + baseResponse);
            // Any reply other than code 200 keeps the screen open and toasts the failure message.
            if (baseResponse != null && baseResponse.getCode() == 200) {
                showToast("解除绑定成功!");
                if (mHandler!=null){
                    mHandler.sendEmptyMessageDelayed(1001,1000);
                }
            } else {
                if (baseResponse != null) {
                    showToast("解除绑定失败!" + baseResponse.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String url, String error) {
        closeDialog();
        // A failed query closes the screen, while a failed unbind only toasts and leaves the car
        // shown; both toasts are posted through runOnUiThread.
        if (url.contains(Constans.GET_CAR_INFO)) {
            KLog.e("查询车辆信息异常:" + error);
            runOnUiThread(() -> showToast("查询车辆信息异常!"));
            finish();
        } else if (url.contains(Constans.UNBIND_CAR)) {
            KLog.e("解除绑定异常:" + error);
            runOnUiThread(() -> showToast("解除车辆绑定异常!"));
        }
    }
}
