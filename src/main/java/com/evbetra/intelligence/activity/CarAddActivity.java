/*
 * Lets the user add a vehicle plate to their bound residential community. initEvent fills the
 * plate-prefix spinner and fetches the user's room details. That response stores the community
 * code in SharePrefsUtil. onSubmit later reads that code, puts the chosen spinner item in front of
 * the typed plate, checks the result with isPlateNo and posts an add-car request. Both requests
 * report back through onResponse or onFailure, which tell them apart by URL, and after a
 * successful add a delayed handler message closes the screen.
 */
package com.evbetra.intelligence.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.dialog.ResultTipDialog;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.RoomExIInfo;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_view.ConfirmDialog;

import java.lang.reflect.Field;

public class CarAddActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.etv_plate)
    EditText etv_plate;                  //车牌字母data
    @BindView(R.id.title_tv)
    TextView title_tv;
    private String[] items;
    /**
     * Prefix placed before the typed plate; replaced by the chosen item each time onItemSelected
     * fires.
     */
    private String abbreviation = "京";
    /**
     * Only message 1001 is acted on; onResponse posts it one second after a successful add, so the
     * success toast appears before the screen closes.
     */
    private final Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1001){
                finish();
            }
        }
    };

    @Override
    public void initEvent() {
        title_tv.setText("添加车辆");
        initSpinner();
        // The room-info request runs each time the screen starts, refreshing the stored community
        // code that onSubmit requires.
        getRoomInfo();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    private void getRoomInfo(){
        String msgRes= RequestFactory.getInstance().getExtRoomInfo();
        OkhttpUtil.postJSONBody(Constans.getExtRoomInfo,msgRes,CarAddActivity.this);
    }

    private void initSpinner() {
        // Entries come from the plate_type string array; the listener reads the chosen prefix from
        // items by the selected position.
        items = getResources().getStringArray(R.array.plate_type);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_spinner_select, items);
        adapter.setDropDownViewResource(R.layout.item_spinner_select);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                KLog.d("选择了:"+items[position]);
                abbreviation=items[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Reaches Spinner's private mPopup field by reflection to set the drop-down height to 1000
        // pixels; if the field is missing or the popup is not a ListPopupWindow, the exception is
        // only printed and the default height stays.
        try {
            Field field = Spinner.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            ListPopupWindow window = (ListPopupWindow) field.get(spinner);
            if (window != null) window.setHeight(1000);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int setView() {
        return R.layout.activity_car_add;
    }


    @OnClick({R.id.left_iv, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.btn_confirm:
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        String sysCommo=SharePrefsUtil.getInstance().getSysCommoNo();
        // A missing or empty community number means no bound community, so a tip dialog is shown
        // instead of checking the plate.
        if (sysCommo!=null&&!"".equals(sysCommo)&&!sysCommo.isEmpty()){
            String plate=etv_plate.getText().toString().trim();
            if (TextUtils.isEmpty(plate)){
                showToast("请输入车牌号码!");
                return;
            }
            // The typed text follows the prefix, e.g. prefix 京 and input "A12345" give "京A12345",
            // which is both what isPlateNo checks and what is sent.
            plate=abbreviation+plate;
            KLog.d("车牌:"+plate);
            if (!isPlateNo(plate)){
                showToast("您输入的车牌号不正确!");
                return;
            }

            String commoCode=SharePrefsUtil.getInstance().getCommoCode();
            // The request goes out only when a non-empty community code has already been stored
            // from the room-info response.
            if (!commoCode.isEmpty()){
                // This progress dialog is closed at the top of onResponse or onFailure.
                showDialog(CarAddActivity.this);
                String msgRes= RequestFactory.getInstance().addCar(commoCode,plate);
                OkhttpUtil.postJSONBodyCL(Constans.ADD_CAR,msgRes,CarAddActivity.this);

            }
        }else{
            new ResultTipDialog(this,"温馨提示","当前用户未绑定小区!", 0).show();
        }

    }

    @Override
    public void onResponse(String url, String response) {
        closeDialog();
        KLog.d(url + " ==结果 == " + response);
        // Add-car results are matched with contains, while room info is matched by the exact URL.
        if (url.contains(Constans.ADD_CAR)) {
            Gson gson = new Gson();
            BaseResponse<Integer> baseResponse = gson.fromJson(response, new TypeToken<BaseResponse<Integer>>() {}.getType());
            KLog.d("response:" + baseResponse);
            // Code 200 is success; any other code shows the server message in a dialog, and a null
            // parse result shows nothing.
            if (baseResponse != null && baseResponse.getCode() == 200) {
                showToast("添加车辆成功!");
                if (mHandler!=null){
                    mHandler.sendEmptyMessageDelayed(1001,1000);
                }
            } else if (baseResponse != null) {
                new ConfirmDialog(this,"添加车辆失败", baseResponse.getMsg()+"","","确定").show();
            }
        }else if(url.equals(Constans.getExtRoomInfo)){
            RoomExIInfo dataBean = JsonUtil.getObjFromJson(response, RoomExIInfo.class);
            if (dataBean != null) {
                if (dataBean.isResult()&&dataBean.getBody()!=null){
                    // These three values from the room-info body are saved for later requests; the
                    // community code is the one onSubmit needs.
                    SharePrefsUtil.getInstance().savecommoCode(dataBean.getBody().getCommoCode());
                    SharePrefsUtil.getInstance().saveextPeopleId(dataBean.getBody().getExtPeopleId());
                    SharePrefsUtil.getInstance().saveextRoomId(dataBean.getBody().getExtRoomId());
                }
            }
        }
    }

    @Override
    public void onFailure(String url, String error) {
        closeDialog();
        KLog.e("添加车辆异常:" + error);

        // Only a failed add-car request shows a toast; a failed room-info request is just logged.
        if (url.contains(Constans.ADD_CAR)){
            showToast("添加车辆异常!");
        }
    }

    //判断是否是车牌号
    public boolean isPlateNo(String carNo) {
        // Accepts one prefix character (a province abbreviation, 使, 领 or a Latin letter), then a
        // letter, then one of several tails. For "京A12345" the first branch matches, since "12345"
        // fits the five-to-six letter-or-digit tail; plates ending in 挂, 学, 警, 港 or 澳 pass through
        // the second branch.
        if (TextUtils.isEmpty(carNo)) {
            return false;
        } else
            return carNo.matches("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Za-z]{1}[A-Za-z]{1}(([0-9]{5,6}[DdFf])|([DdFf]([A-HJ-NP-Za-hj-np-z0-9])[0-9]{4})|[a-zA-Z0-9]{5,6}))|([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Za-z]{1}[A-HJ-NP-Za-hj-np-z0-9]{4,5}[A-HJ-NP-Za-hj-np-z0-9挂学警港澳]{1})");
    }


}
