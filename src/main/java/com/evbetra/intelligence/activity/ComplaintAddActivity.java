/*
 * Builds and submits a complaint work order (order type 3) from a form: a subtype picked from a
 * server-supplied list, free text, an optional appointment date plus time slot, an optional
 * contact phone and up to four images. initEvent requests the subtype list, and the two-argument
 * onResponse fills the spinner once it arrives. Picking the appointment option fetches the allowed
 * time slots. On submit, checkData validates the fields in order. Images are then compressed one
 * by one off the main thread and each is uploaded; the three-argument onResponse collects the
 * returned URLs, and when every image has a URL it calls commitOrder with them joined. A
 * successful submit shows a tip and posts message 4097, which finishes the activity.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.dialog.ResultTipDialog;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.OrderSysSetBean;
import com.evbetra.intelligence.entity.WorkOrderTypeListBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.ImageUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.wxpicdemo.SelectDialog;
import com.evbetra.intelligence.wxpicdemo.imageloader.RepairsImagePickerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Description: 新增投诉
 */


public class ComplaintAddActivity extends BaseActivity implements RepairsImagePickerAdapter.OnRecyclerViewItemClickListener, OkhttpUtil.OnDownDataCompletedListener2, OkhttpUtil.OnDownDataCompletedListener {

    /**
     * Request code for the camera or album picker; onActivityResult acts on it only together with
     * result code 1004.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview screen; onActivityResult acts on it only together with result
     * code 1005.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    private RepairsImagePickerAdapter adapter;
    /**
     * Selected images, shared with the adapter. Its size sets the picker limit, and the upload
     * handler compares the number of returned URLs against it.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * The picker limit is this minus the current selection; e.g. with 1 image already chosen the
     * picker allows 3 more.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Position value that onItemClick treats as the add tile rather than as an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    @BindView(R.id.sp_type)
    Spinner sp_type;

    @BindView(R.id.etv_input)
    EditText etv_input;

    @BindView(R.id.recyclerView)
    RecyclerView picGridView;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.rg_process_time)
    RadioGroup rg_process_time;

    @BindView(R.id.rl_appoint_time)
    RelativeLayout rl_appoint_time;

    @BindView(R.id.tv_appoint_time)
    TextView tv_appoint_time;

    @BindView(R.id.etv_phone)
    EditText etv_phone;

    private TimePickerDialog datePickerDialog;
    private OptionsPickerView optionsPickerView;

    /**
     * Holds the list last returned by the picker or preview screen; it is overwritten on each
     * result.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * URLs returned by the upload endpoint, appended in the order the responses arrive; it is
     * cleared before every submit so the count starts from zero.
     */
    private ArrayList<String> imgPaths = new ArrayList<>();
    /**
     * Rows from the subtype query; the spinner listener maps a chosen name back to its id through
     * this list.
     */
    private List<WorkOrderTypeListBean.RowsBean> subTypes;

    /**
     * -1 means no subtype is chosen, and checkData refuses to submit in that state.
     */
    private int orderSubTypeId = -1; //投诉子类型id
    /**
     * Slot strings split from the server's comma-separated list; while it is empty, tapping the
     * time field only shows a toast.
     */
    private List<String> durations = new ArrayList<>();
    private int timeType = 1; // 1 立即时间，2 预约时间类型

    /**
     * Captured in doOnSubscribe so onDestroy can stop a compression chain that is still running.
     */
    private Disposable uploadImageDisposable;

    @Override
    public int setView() {
        return R.layout.activity_complaint_add;
    }

    @Override
    public void initEvent() {
        title_tv.setText("新增投诉");
        // Only starts the request; the spinner is built later in onResponse, after the type list
        // arrives.
        initSubType();
        initImagePicker();
        initRadioGroup();
    }

    /**
     * 类型
     */
    private void initTypeSpinner(String[] date) {
        try {
            ArrayAdapter<String> adapterService = new ArrayAdapter<>(this, R.layout.item_spinner_select_1, date);
            adapterService.setDropDownViewResource(R.layout.item_spinner_select);
            sp_type.setAdapter(adapterService);
            sp_type.setSelection(0); //index
            sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each selection scans subTypes for a row whose name equals the entry. Only a
                    // match changes orderSubTypeId, and duplicate names resolve to the first row.
                    KLog.d("选择类型:" + date[position]);
                    if (null != subTypes && subTypes.size() > 0) {
                        for (WorkOrderTypeListBean.RowsBean rowsBean : subTypes) {
                            if (rowsBean.getSubType().equals(date[position])) {
                                orderSubTypeId = rowsBean.getId();
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            // Any failure while building the spinner ends the screen.
            e.printStackTrace();
            finish();
        }
    }

    private void initImagePicker() {
        selImageList = new ArrayList<>();
        adapter = new RepairsImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);

        // Four columns, with vertical scrolling turned off.
        picGridView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        picGridView.setAdapter(adapter);
    }

    /**
     * 选择时间
     *
     */
    private void initRadioGroup() {
        // Every mode switch clears the time text (see below), and switching to appointment fetches
        // the slots again each time.
        rg_process_time.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.cb_now:  //立即处理
                    rl_appoint_time.setVisibility(View.GONE);
                    timeType = 1;
                    break;
                case R.id.cb_appoint:  //预约处理
                    rl_appoint_time.setVisibility(View.VISIBLE);
                    timeType = 2;
                    getDuration();
                    break;
            }
            // Clearing matters because onClick and checkData both judge whether the appointment is
            // complete from the text length, so a stale date must not survive a switch.
            tv_appoint_time.setText("");
        });
    }

    /**
     * 选择日期
     */
    private void initDatePickerDialog() {
        // Date-only picker. Its callback writes a 10-character yyyy-MM-dd date and opens the slot
        // picker at once, so one tap normally yields both the date and the slot.
        datePickerDialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    tv_appoint_time.setText(getData(millseconds));
                    //2,选择时间段
                    initTimePickerDialog();
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择日期")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() + 1)
                .setMaxMillseconds(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365 * 10))
                .setCurrentMillseconds(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5))
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.yellow_3))
                .setWheelItemTextSize(16)
                .setType(Type.YEAR_MONTH_DAY)
                .build();

        datePickerDialog.show(getSupportFragmentManager(), "all");

    }

    /**
     * 选择时间段
     */
    private void initTimePickerDialog() {
        // Single-column picker over durations. Its callback appends a space and the slot to the
        // date, so a complete value is 11 characters plus the slot length, at least 12 for any
        // non-empty slot.
        optionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            KLog.d("选择时间段:" + durations.get(options1));
            tv_appoint_time.append(" " + durations.get(options1));
        })
                .setSubmitText("确定").setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubCalSize(16).setTitleSize(16)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE).setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setTextColorOut(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setTextColorCenter(getResources().getColor(R.color.yellow_3))
                .setBgColor(Color.WHITE)
                .setContentTextSize(17)
                .setLinkage(false)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)  //调整默认的对应位置
                .setOutSideCancelable(true)
                .build();

        optionsPickerView.setPicker(durations);
        optionsPickerView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pickers are dismissed here, and the upload chain is disposed so no compression
        // continues after the screen is gone.
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        if (optionsPickerView != null) {
            optionsPickerView.dismiss();
        }

        if (uploadImageDisposable != null && !uploadImageDisposable.isDisposed()) {
            uploadImageDisposable.dispose();
        }
    }

    @OnClick({R.id.left_iv, R.id.btn_commit, R.id.tv_appoint_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:  //返回
                finish();
                break;
            //确认提交
            case R.id.btn_commit:
                checkData();
                break;
            case R.id.tv_appoint_time: //点解选择时间
                // The date and slot pickers are only offered once some slots exist.
                if (null == durations || durations.size() <= 0) {
                    showToast("当前没有可预约的时间段!");
                    return;
                }
                String content = tv_appoint_time.getText().toString();
                // Decides the step from the text length. Empty text opens the date picker. 10
                // characters means a date without a slot, so only the slot picker opens. 12 or
                // more means a full value, and picking again starts over with a date, whose
                // callback overwrites the text.
                if (content.length() > 0 && content.length() < 12) //已选日期但未选时间段
                {
                    initTimePickerDialog(); //直接选时间段
                } else {
                    initDatePickerDialog(); //先选择日期
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile offers camera (0) or album (1). Both set the limit to the remaining room,
        // and the camera path adds the TAKE extra to open the camera directly.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int which, long id) {
                    switch (which) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(ComplaintAddActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent i = new Intent(ComplaintAddActivity.this, ImageGridActivity.class);
                            startActivityForResult(i, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            // Tapping an existing image opens the preview with the whole current list and the
            // tapped position; the edited list returns under REQUEST_CODE_PREVIEW.
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * Shows the camera or album chooser only while the activity is not finishing, yet returns the
     * dialog either way. The one-argument showDialog(this) calls elsewhere are a different
     * overload.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 投诉类型
     */
    private void initSubType() {
        // Asks for the first page of 20 complaint subtypes; cloudCode carries the stored community
        // code while commCode is sent empty.
        showDialog(this);
        Map<String, Object> paramsObjs = new HashMap<>();
        paramsObjs.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        paramsObjs.put("commCode", "");
        paramsObjs.put("orderType", 3);  //投诉
        paramsObjs.put("pageNum", 1);
        paramsObjs.put("pageSize", 20);

        OkhttpUtil.postJSONBodyCL(Constans.QUERY_ORDER_TYPE_LIST, JsonUtil.getJsonFromObj(paramsObjs), this);
    }

    //获取当前可预约时间段
    private void getDuration() {
        try {
            String commoCode = SharePrefsUtil.getInstance().getCommoCode();
            // Slots are requested only for a non-empty community code; the loading dialog shown
            // here is closed in onResponse or onFailure.
            if (!commoCode.isEmpty()) {
                showDialog(this);
                OkhttpUtil.downJSON(Constans.GET_ORDER_SYS_SET + "commCode=" + commoCode, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    //检查信息
    private void checkData() {
        // Validation stops at the first failure with a toast: subtype, then content, then
        // appointment completeness, then phone.
        if (orderSubTypeId == -1) {
            showToast("请选择投诉类型");
            return;
        }
        //获取投诉内容
        String content = etv_input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写投诉内容!");
            return;
        }
        //获取立即处理时间
        if (timeType == 2) //选择了预约时间
        {
            String appointTime = tv_appoint_time.getText().toString();
            if (TextUtils.isEmpty(appointTime)) {
                showToast("请选择预约处理时间!");
                return;
            } else if (appointTime.length() < 12) {
                showToast("请选择完整的预约处理时段!");
                return;
            }
        }

        String phone = etv_phone.getText().toString().trim();
        // The phone is optional; it is checked against isPhoneNumber only when something was
        // typed.
        if (!phone.isEmpty() && !isPhoneNumber(phone)) {
            showToast("请填写正确的电话号码");
            return;
        }

        if (imgPaths != null) {
            imgPaths.clear();
        }

        // The loading dialog stays up through compression, every upload and the final submit;
        // error paths and onResponse close it.
        showDialog(this);
        if (selImageList != null && selImageList.size() > 0) {
            uploadImage(selImageList);
        } else {
            //提交工单
            commitOrder("");
        }

    }

    //上传图片
    private void uploadImage(List<ImageItem> imagePaths) {
        // concatMap compresses images strictly one after another on the io scheduler. Each
        // compressed file reaches onNext on the main thread, which posts its upload without
        // waiting for the previous one.
        Observable.fromIterable(imagePaths)
                .doOnSubscribe(disposable -> uploadImageDisposable = disposable)
                .concatMap((Function<ImageItem, ObservableSource<File>>) imagePath -> {
                    //压缩图片
                    File file = ImageUtils.compressUpImage(imagePath.path);
                    // An image that fails to compress ends the chain with an error, so no order is submitted.
                    return file != null ? Observable.just(file) : Observable.error(new IllegalStateException("compress image failed"));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File file) {
                        // Each upload is tagged with the stored community code, and its result
                        // comes back through the three-argument onResponse or onFailure.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("commCode", SharePrefsUtil.getInstance().getCommoCode());
                        OkhttpUtil.postFileUpload3(Constans.FileUpload, params, "file", file, "", ComplaintAddActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        closeDialog();
                        new ResultTipDialog(ComplaintAddActivity.this, "图片上传失败", "解析图片异常!", R.mipmap.error_icon).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提交工单
    private void commitOrder(String imgUrl) {
        // appointmentTime is the raw text field. It is empty in immediate mode because the mode
        // switch clears it, and otherwise holds the date, a space and the slot.
        String orderInfo = etv_input.getText().toString().trim();
        String appointmentTime = tv_appoint_time.getText().toString();
        String publishPhone = etv_phone.getText().toString().trim();

        Map<String, Object> paramsObjs = new HashMap<>();
        paramsObjs.put("commCode", "");
        paramsObjs.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        paramsObjs.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        paramsObjs.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        paramsObjs.put("orderType", 3); //投诉
        paramsObjs.put("orderSubType", orderSubTypeId); //投诉子类型id
        paramsObjs.put("orderInfo", orderInfo);
        paramsObjs.put("images", imgUrl);
        paramsObjs.put("houseAddress", SharePrefsUtil.getInstance().getCommoRelationAddress());
        paramsObjs.put("publishType", 1);
        paramsObjs.put("appointmentTime", appointmentTime);
        paramsObjs.put("replyStatus", 1);
        // Falls back to the stored account mobile when no contact phone was typed.
        paramsObjs.put("publishMobile", publishPhone.isEmpty() ? SharePrefsUtil.getInstance().getmobile() : publishPhone);

        OkhttpUtil.postJSONBodyCL(Constans.ADD_WORK_ORDER, JsonUtil.getJsonFromObj(paramsObjs), this);
    }


    @Override
    public void onResponse(String url, String result) {
        KLog.d(url + " ==结果 == " + result);
        // Each response closes the loading dialog first; the URL is then matched by substring to
        // choose the handler.
        closeDialog();
        if (url.contains(Constans.QUERY_ORDER_TYPE_LIST)) {
            BaseResponse<WorkOrderTypeListBean> response = new Gson().fromJson(result, new TypeToken<BaseResponse<WorkOrderTypeListBean>>() {
            }.getType());
            if (response != null && response.getCode() == 200 && response.getData() != null) {
                WorkOrderTypeListBean data = response.getData();
                if (null != data.getRows() && data.getRows().size() > 0) {
                    // Subtype names feed the spinner in server order; its selection listener then
                    // sets orderSubTypeId.
                    subTypes = data.getRows();
                    List<String> tmpTypes = new ArrayList<>();
                    for (WorkOrderTypeListBean.RowsBean typeBean : subTypes) {
                        tmpTypes.add(typeBean.getSubType());
                    }
                    KLog.d("获取投诉类型列表:" + tmpTypes.toString());
                    initTypeSpinner(tmpTypes.toArray(new String[tmpTypes.size()]));
                } else {
                    showToast("未查询到投诉类型!");
                    // With no types, or on an error code, the spinner is emptied and the id reset
                    // to -1, so checkData blocks any submit.
                    subTypes = new ArrayList<>();
                    orderSubTypeId = -1;
                    initTypeSpinner(new String[0]);
                }
            } else {
                showToast("" + (response != null ? response.getMsg() : ""));
                subTypes = new ArrayList<>();
                orderSubTypeId = -1;
                initTypeSpinner(new String[0]);
            }
        } else if (url.contains(Constans.GET_ORDER_SYS_SET)) {
            BaseResponse<OrderSysSetBean> response = new Gson().fromJson(result, new TypeToken<BaseResponse<OrderSysSetBean>>() {
            }.getType());
            if (response != null && response.getCode() == 200 && response.getData() != null) {
                OrderSysSetBean data = response.getData();
                if (!TextUtils.isEmpty(data.getAppointmentTime())) {
                    // Splits a value such as "a,b,c" into three slots; a non-200 response leaves
                    // the earlier durations in place.
                    durations = Arrays.asList(data.getAppointmentTime().split(","));
                    KLog.d("当前可预约时间段:" + durations.toString());
                } else {
                    //没有预约时间，选择立即时间
                    rg_process_time.check(R.id.cb_now);
                    showToast("当前没有可预约时间!");
                }
            } else if (response != null) {
                showToast("" + response.getMsg());
            }
        } else if (url.contains(Constans.ADD_WORK_ORDER)) {
            closeDialog();
            BaseResponse<Object> response = new Gson().fromJson(result, new TypeToken<BaseResponse<Object>>() {
            }.getType());
            if (response != null && response.getCode() == 200) {
                // The tip shows for 1000 ms, and message 4097 then finishes the screen 1500 ms
                // later.
                new ResultTipDialog(ComplaintAddActivity.this, "提交成功", "", R.mipmap.chenggong_green, 1000).show();
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(4097, 1500);
                }
            } else {
                showToast("提交失败! " + (response != null ? response.getMsg() : ""));
            }
        }
    }

    @Override
    public void onFailure(String url, String result) {
        closeDialog();
        if (url.contains(Constans.QUERY_ORDER_TYPE_LIST)) {
            // The form cannot be completed without subtypes, so a failed type query closes the
            // screen.
            runOnUiThread(() -> finishAndShow("初始化数据异常!"));
        } else if (url.contains(Constans.GET_ORDER_SYS_SET)) {
            runOnUiThread(() -> showToast("获取预约时段异常!"));
        } else if (url.contains(Constans.ADD_WORK_ORDER)) {
            runOnUiThread(() -> showToast("提交投诉异常!"));
        }
    }

    @Override
    public void onResponse(String url, String tag, String json) {
        KLog.d(url + json);
        try {
            JSONObject response = new JSONObject(json);
            if (url.contains(Constans.FileUpload)) {
                KLog.d("多少张图片" + selImageList.size());
                // Each successful upload adds one URL, and the order is submitted only once the
                // URL count reaches the number of selected images. E.g. with 3 images the third
                // success joins "u1,u2,u3" and calls commitOrder. If one of the 3 fails, the count
                // stops at 2 and nothing is submitted.
                if (response.optInt("code") == 200) {
                    String imgUrl = response.optString("data");
                    imgPaths.add(imgUrl);
                    if (imgPaths.size() >= selImageList.size()) {
                        String images = "";
                        // String.join needs API 26; older devices use Utils.listToString to build
                        // the comma-joined value.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            images = String.join(",", imgPaths); //逗号分割图片
                        } else {
                            images = Utils.listToString(imgPaths);
                        }

                        //提交工单
                        commitOrder(images);
                    }
                } else {
                    closeDialog();
                    new ResultTipDialog(ComplaintAddActivity.this, "图片上传失败", "请检查网络，或者查看填写信息是否有误", R.mipmap.error_icon).show();
                }
            }
        } catch (Exception e) {
            // A body that is not valid JSON is only logged, so the dialog stays open and nothing
            // is submitted.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, String tag, String json) {
        // Upload failures close the dialog and show the tip on the UI thread, since this callback
        // may run elsewhere.
        closeDialog();
        if (url.contains(Constans.FileUpload)) {
            runOnUiThread(() ->
                    new ResultTipDialog(ComplaintAddActivity.this, "图片上传失败", "请检查网络，或者查看填写信息是否有误", R.mipmap.error_icon).show()
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 from the picker appends the new images. 1005 from the preview replaces the whole
        // list, so deletions made in the preview carry over.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }


    /**
     * Created during field initialisation with the no-argument constructor, so it posts to the
     * looper of the thread that builds the activity. Message 4097 is the delayed close after a
     * successful submit.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message what) {
            if (what.what == 4097) {
                finish();
            }
        }
    };

    private void finishAndShow(String msg) {
        showToast(msg);
        finish();
    }

    /**
     * Formats with the default time zone into a 10-character date, which the length checks
     * elsewhere depend on.
     */
    private String getData(long millseconds) {
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return simpleFormatter.format(new Date(millseconds));
    }

    public boolean isPhoneNumber(String str) {
        // Exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more; e.g.
        // "13900000000" matches, while "12900000000" or a 10-digit number does not.
        String regex = "^[1][3456789][0-9]{9}$";
        return Pattern.compile(regex).matcher(str).matches();
    }
}
