/*
 * Collects and submits a repair request. The user picks a repair area, then a repair type loaded
 * from the server for that area, then enters a description, an optional contact phone and up to
 * four photos, and chooses either immediate service or an appointment date plus time slot.
 * Choosing an area triggers a type-list query, and its reply rebuilds the type spinner. Choosing
 * an appointment triggers a fetch of the bookable slots. On submit, checkData validates the form,
 * photos are compressed one after another and uploaded, and each returned path is gathered in
 * imgPaths. Once every photo has a path, the joined list goes to commitOrder, and a successful
 * reply shows a tip and closes the screen after a delay.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Listens to photo-grid clicks and to both OkHttp callback styles: the two-string callbacks handle
 * the type query, the slot query and the order submit, and the three-string callbacks handle photo
 * uploads.
 */
public class RepairsAddActivity extends BaseActivity implements RepairsImagePickerAdapter.OnRecyclerViewItemClickListener, OkhttpUtil.OnDownDataCompletedListener2, OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.etv_input)
    EditText etv_input;
    @BindView(R.id.etv_phone)
    EditText etv_phone;
    @BindView(R.id.sp_location)
    Spinner sp_location;
    @BindView(R.id.sp_type)
    Spinner sp_type;

    @BindView(R.id.recyclerView)
    RecyclerView picGridView;

    /**
     * Shares selImageList with this activity, so onActivityResult edits the list and then hands it
     * back through setImages to refresh the grid.
     */
    private RepairsImagePickerAdapter adapter;
    /**
     * onItemClick treats this position as a tap on the add tile rather than on an existing photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the picker; its results are appended to the current photos.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview screen; its results replace the current photos, so deletions
     * made there take effect.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Upper bound on photos. Each picker session allows this minus the photos already held, so
     * with one photo held the next pick allows three.
     */
    private int maxImgCount = 4;

    /**
     * Holds only the last batch returned by the picker or the preview; selImageList is the list
     * that is displayed and uploaded.
     */
    private ArrayList<ImageItem> images = null;     //当前选的图片
    private ArrayList<ImageItem> selImageList;  // 当前选择的所有图片

    @BindView(R.id.rl_appoint_time)
    RelativeLayout rl_appoint_time;
    @BindView(R.id.rg_process_time)
    RadioGroup rg_process_time;
    @BindView(R.id.tv_appoint_time)
    TextView tv_appoint_time;

    /**
     * Sets up the area spinner first. Nothing else in this class calls getSubType, so the type
     * list is loaded only through that spinner's selection listener.
     */
    @Override
    public void initEvent() {
        title_tv.setText("新增报修");

        initLocationSpinner();
        initImagePicker();
        initRadioGroup();
    }

    private String[] dates;
    /**
     * Fills the area spinner from a string-array resource. The selected index maps to a one-based
     * repair type, so index 0 sends repairType 1 and index 2 sends 3.
     */
    private void initLocationSpinner(){
        try {
            //报修区域
            dates = getResources().getStringArray(R.array.repairs_location);
            ArrayAdapter<String> spinner = new ArrayAdapter<String>(this,R.layout.item_spinner_select_1,dates);
            spinner.setDropDownViewResource(R.layout.item_spinner_select);//搞个简单样式
            sp_location.setAdapter(spinner);
            sp_location.setSelection(0);//默认选第一个
            sp_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    KLog.d("选择区域:"+dates[position]);
                    locationNum  = position+1;
                    // Clears the previous type id before the new query so that a type from the old
                    // area can never be submitted with the new area.
                    orderSubTypeId = -1;
                    getSubType(locationNum);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            // Any failure while building the spinner closes the screen, because the form cannot
            // work without areas.
            e.printStackTrace();
            finish();
        }

    }

    /**
     * Rebuilt after every type-list reply, including with an empty array after a failure. The
     * listener maps the chosen label back to an id by text, so with duplicate labels the first
     * matching row's id wins.
     */
    private void initTypeSpinner(String[] date){
        try {
            ArrayAdapter<String> spinner = new ArrayAdapter<String>(this,R.layout.item_spinner_select_1,date);
            spinner.setDropDownViewResource(R.layout.item_spinner_select);//搞个简单样式
            sp_type.setAdapter(spinner);
            sp_type.setSelection(0);//默认选第一个
            sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    KLog.d("选择类型:"+date[position]);
                    //查找系统分类下的ID
                    if (subTypes==null || subTypes.size()<=0){
                        return;
                    }
                    for (WorkOrderTypeListBean.RowsBean rowsBean : subTypes){
                        if (rowsBean.getSubType().equals(date[position])){
                            orderSubTypeId = rowsBean.getId();
                            return;
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Server paths of photos uploaded in the current submit. checkData clears it first, and the
     * upload callback compares its size with selImageList to tell when every photo is done.
     */
    private ArrayList<String> imgPaths = new ArrayList<String>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (datePickerDialog!=null) datePickerDialog.dismiss();
        if (optionsPickerView!=null) optionsPickerView.dismiss();

        // Disposing stops the compress-and-upload chain from running further steps after the
        // screen is gone.
        if (uploadImageDisposable != null && !uploadImageDisposable.isDisposed()) {
            uploadImageDisposable.dispose();
        }
    }

    /**
     * Lays the photos out on a four-column grid whose layout manager refuses vertical scrolling,
     * with the add tile handled by the adapter.
     */
    private void initImagePicker() {
        selImageList = new ArrayList<>();
        adapter = new RepairsImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        picGridView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        picGridView.setAdapter(adapter);
    }

    /**
     * Both ids use -1 for "not chosen"; checkData rejects a submit while either is still -1.
     */
    private int locationNum = -1;       //区域号
    private int orderSubTypeId = -1;    //维修类型ID

    /**
     * Sets timeType to 1 for immediate service or 2 for an appointment, and shows the appointment
     * row only for 2. Slots are fetched only when the appointment option is picked, and the time
     * text is cleared on every change so a stale date or slot is never carried over.
     */
    private void initRadioGroup(){
        rg_process_time.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.cb_now:
                    rl_appoint_time.setVisibility(View.GONE);
                    timeType = 1;
                    break;
                case R.id.cb_appoint:
                    rl_appoint_time.setVisibility(View.VISIBLE);
                    timeType = 2;

                    getDuration();
                    break;
            }
            tv_appoint_time.setText("");
        });
    }

    private TimePickerDialog datePickerDialog;

    /**
     * Limits the date range to the interval from one millisecond after now to 3650 days ahead, and
     * starts five minutes ahead. The type is day-level, so only the date is kept. Confirming
     * writes a ten-character yyyy-MM-dd date and immediately chains into the slot picker.
     */
    private void initDatePickerDialog() {
        datePickerDialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    tv_appoint_time.setText(getData(millseconds));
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
                .setCurrentMillseconds(System.currentTimeMillis()+TimeUnit.MINUTES.toMillis(5))
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.yellow_3))
                .setWheelItemTextSize(16)
                .setType(Type.YEAR_MONTH_DAY).build();
        datePickerDialog.show(getSupportFragmentManager(), "all");
    }

    /**
     * Formats to the ten-character yyyy-MM-dd form that the length checks in onClick and checkData
     * rely on.
     */
    private String getData(long millseconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(millseconds));
    }
    /**
     * Slots come from the server as one comma-separated string, split in onResponse; an empty list
     * blocks opening the pickers.
     */
    private List<String> durations = new ArrayList<>();  //当前可选时间段
    private int timeType = 1;   //可选维修时间类型，1立即，2定时，
    private OptionsPickerView optionsPickerView;
    /**
     * Shows a single, unlinked column of slots. Confirming appends a space and the chosen slot to
     * the date already in the text view.
     */
    private void initTimePickerDialog() {
        // Any confirmed slot makes the text at least twelve characters long: ten for the date, one
        // for the space and at least one for the slot.
        optionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            KLog.d("选择时间段:"+durations.get(options1));
            tv_appoint_time.append(" "+durations.get(options1));
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setTextColorOut(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setTextColorCenter(getResources().getColor(R.color.yellow_3))
                .setBgColor(Color.WHITE)
                .setContentTextSize(17)
                .setLinkage(false)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(true)
                .build();
        optionsPickerView.setPicker(durations);
        optionsPickerView.show();
    }


    @OnClick({R.id.left_iv,R.id.btn_commit,R.id.tv_appoint_time})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_iv:
                finish();
                break;
            case R.id.btn_commit:
                checkData();
                break;
            case R.id.tv_appoint_time:
                // Without slots an appointment cannot be completed, so neither picker opens.
                if (durations==null || durations.size()<=0){
                    showToast("当前没有可预约的时间段!");
                    return;
                }
                // Text of length 1 to 11 means only a date has been chosen, so only the slot
                // picker is reopened. Empty text, or a full date-plus-slot value of 12 or more
                // characters, restarts from the date picker, which overwrites the text.
                String tvt = tv_appoint_time.getText().toString();
                if (tvt.length()>0 && tvt.length()<12) {
                    initTimePickerDialog();
                } else {
                    initDatePickerDialog();
                }
                break;
        }
    }

    /**
     * Opens a camera or album choice when the add tile is tapped. Tapping an existing photo opens
     * the preview screen instead.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                // Index 0 of the names list is the camera and index 1 is the album; both cap the
                // picker at the remaining free slots and report back under REQUEST_CODE_SELECT.
                showDialog((view1, v, pos, id) -> {
                    switch (pos) {
                        case 0:
                            //直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    /**
     * Skips showing when the activity is already finishing, so no window is attached to a closing
     * screen; the dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 查询区域内的类型列表
     */
    private void getSubType(int repairType) {
        // Shows the loading dialog, which onResponse or onFailure closes. Sends the community code
        // as cloudCode, an empty commCode, fixed order type 2 and a request for the first page of
        // 20 types.
        showDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        params.put("commCode", "");
        params.put("repairType",repairType);
        params.put("orderType",2);
        params.put("pageNum",1);
        params.put("pageSize",20);
        OkhttpUtil.postJSONBodyCL(Constans.QUERY_ORDER_TYPE_LIST, JsonUtil.getJsonFromObj(params), this);
    }

    /**
     * 获取当前可预约时间段
     */
    private void getDuration() {
        // Returns without a request when no community code is stored, leaving any previously
        // loaded slots in place. An exception here closes the screen.
        try {
            String commoCode = SharePrefsUtil.getInstance().getCommoCode();
            if (commoCode.isEmpty()) return;
            showDialog(this);
            OkhttpUtil.downJSON(Constans.GET_ORDER_SYS_SET + "commCode=" + commoCode, this);
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 保存检测
     */
    private void checkData() {
        // Checks in a fixed order and stops at the first problem, showing one toast: area, type,
        // description, then the appointment time when timeType is 2, then the phone.
        if (locationNum==-1){
            showToast("请选择报修区域");
            return;
        }
        if (orderSubTypeId==-1){
            showToast("请选择报修类型");
            return;
        }
        if (TextUtils.isEmpty(etv_input.getText().toString().trim())) {
            showToast("请填写报修内容!");
            return;
        }
        String appointTime = null;//预约时间
        if (timeType==2){
            appointTime = tv_appoint_time.getText().toString();
            if (TextUtils.isEmpty(appointTime)){
                showToast("请选择预约上门时间!");
                return;
            }
            // A value shorter than twelve characters holds a date without a slot.
            if (appointTime.length()<12){
                showToast("请选择完整的预约上门时段!");
                return;
            }
        }

        String phone = etv_phone.getText().toString().trim();
        // The phone is optional; only a non-empty value has to pass isPhoneNumber.
        if (!phone.isEmpty() && !isPhoneNumber(phone)){
            showToast("请填写正确的电话号码");
            return;
        }

        //准备提交报修内容
        //判断有没有图片
        if (imgPaths != null) imgPaths.clear();

        showDialog(this);
        // With photos, commitOrder is reached only from the upload callback once every photo has a
        // path; without photos the order is sent at once with an empty image string.
        if (selImageList != null && selImageList.size() > 0) {           //有图片之前都上传图片
            uploadImage(selImageList);
        } else {
            commitOrder("");
        }
    }

    private Disposable uploadImageDisposable;
    /**
     * 上传图片，先上传全部图片
     *
     * @param selectedList
     */
    private void uploadImage(List<ImageItem> selectedList) {
        // Sends photos through concatMap, so compression runs one photo at a time in list order on
        // the io scheduler, and each compressed file reaches onNext on the main thread, where its
        // upload is started. A null compression result becomes an error, which ends the chain, so
        // later photos are not processed, and shows a failure tip. The disposable is captured at
        // subscribe time so onDestroy can cancel the chain.
        Observable.fromIterable(selectedList)
                .doOnSubscribe(disposable -> uploadImageDisposable = disposable)
                .concatMap((Function<ImageItem, ObservableSource<File>>) imageItem -> {
                    File file = ImageUtils.compressUpImage(imageItem.path);
                    if(file != null){
                        return Observable.just(file);
                    }else{
                        return Observable.error(new Exception("compress image error"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(File file) {
                        HashMap<String, String> mParams = new HashMap<String, String>();
                        mParams.put("commCode", SharePrefsUtil.getInstance().getCommoCode());
                        OkhttpUtil.postFileUpload3(Constans.FileUpload, mParams, "file", file, "", RepairsAddActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        closeDialog();
                        new ResultTipDialog(RepairsAddActivity.this,"图片上传失败","解析图片异常!",R.mipmap.error_icon).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //开始提交报修内容
    private void commitOrder(String images){
        String desc = etv_input.getText().toString().trim();
        String appointTime = tv_appoint_time.getText().toString();
        String phone = etv_phone.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        params.put("commCode", "");
        params.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        params.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        params.put("houseAddress", SharePrefsUtil.getInstance().getCommoRelationAddress());
        params.put("orderType", 2);
        params.put("orderSubType", orderSubTypeId);
        params.put("repairType", locationNum);
        params.put("orderInfo", desc);
        params.put("images", images);
        params.put("publishType", 1);
        params.put("appointmentTime", appointTime);
        params.put("replyStatus", 1);
        params.put("publishMobile", phone.isEmpty() ? SharePrefsUtil.getInstance().getmobile() : phone);        //指定可联系的电话号码
        OkhttpUtil.postJSONBodyCL(Constans.ADD_WORK_ORDER, JsonUtil.getJsonFromObj(params), this);
    }

    // ==============响应数据处理=====================================
    @Override
    public void onResponse(String order, String result) {
        KLog.d(order + " ==结果 == " + result);
        closeDialog();
        if (order.contains(Constans.QUERY_ORDER_TYPE_LIST)){
            Gson gson = new Gson();
            BaseResponse<WorkOrderTypeListBean> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<WorkOrderTypeListBean>>() {}.getType());
            // A reply counts only with code 200 and a non-null data object; anything else falls to
            // the toast branch with the server message, or with an empty message when parsing gave
            // null.
            if (baseResponse != null && baseResponse.getCode() == 200 && baseResponse.getData() != null){
                WorkOrderTypeListBean workOrderTypeListBean = baseResponse.getData();
                if (workOrderTypeListBean.getRows()!=null && workOrderTypeListBean.getRows().size()>0){
                    subTypes = workOrderTypeListBean.getRows();

                    // The spinner labels keep the server's row order, and initTypeSpinner maps a
                    // label back to its row id by that same text.
                    List<String> types = new ArrayList<>();          //报修类型
                    for (WorkOrderTypeListBean.RowsBean rowsBean : subTypes){
                        types.add(rowsBean.getSubType());
                    }
                    KLog.d("报修类型列表:"+types.toString());
                    String[] datas = new String[types.size()];
                    initTypeSpinner(types.toArray(datas));      //初始化下拉列表

                }else{
                    showToast("未查询到报修类型!");
                    // Resets to an empty type list and id -1, so the spinner empties and checkData
                    // blocks submission until another area returns types.
                    subTypes = new ArrayList<>();
                    orderSubTypeId = -1;
                    initTypeSpinner(new String[0]);
                }
            }else{
                showToast(""+(baseResponse != null ? baseResponse.getMsg() : ""));
                subTypes = new ArrayList<>();
                orderSubTypeId = -1;
                initTypeSpinner(new String[0]);
            }
        }
        else if (order.contains(Constans.GET_ORDER_SYS_SET)){    //查询预约时间段
            Gson gson = new Gson();
            BaseResponse<OrderSysSetBean> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<OrderSysSetBean>>() {}.getType());
            if (baseResponse != null && baseResponse.getCode() == 200 && baseResponse.getData() != null){
                OrderSysSetBean orderSysSetBean = baseResponse.getData();
                if (!TextUtils.isEmpty(orderSysSetBean.getAppointmentTime())){
                    // Splits the slot string on commas, so a value with three commas gives four
                    // slots.
                    durations = Arrays.asList(orderSysSetBean.getAppointmentTime().split(","));
                    KLog.d("当前可预约时间段:"+durations.toString());
                }else{
                    // Without slots, switching back to immediate service fires the radio listener,
                    // which hides the appointment row, sets timeType to 1 and clears the time
                    // text.
                    rg_process_time.check(R.id.cb_now);
                    showToast("当前没有可预约时间!");
                }
            }else {
                showToast(""+(baseResponse != null ? baseResponse.getMsg() : ""));
            }

        } else if (order.contains(Constans.ADD_WORK_ORDER)){
            closeDialog();
            Gson gson = new Gson();
            BaseResponse<Object> baseResponse = gson.fromJson(result,new TypeToken<BaseResponse<Object>>(){}.getType());
            if (baseResponse!=null && baseResponse.getCode() == 200){
                // Shows the tip for 1000 ms. Message 4097 closes the screen after 1500 ms, so the
                // tip is gone before the activity finishes.
                ResultTipDialog resultTipDialog = new ResultTipDialog(this, "提交成功", "", R.mipmap.chenggong_green,1000L);
                resultTipDialog.show();
                if (mHandler!=null) mHandler.sendEmptyMessageDelayed(4097,1500L);
            }else {
                showToast("提交失败! "+(baseResponse != null ? baseResponse.getMsg() : ""));
            }
        }
    }

    @Override
    public void onFailure(String order, String result) {
        closeDialog();
        if (order.contains(Constans.QUERY_ORDER_TYPE_LIST)){
            runOnUiThread(() ->  finishAndShow("初始化数据异常!"));
        } else if (order.contains(Constans.GET_ORDER_SYS_SET)){
            runOnUiThread(() ->  showToast("获取预约时段异常!"));
        }  else if (order.contains(Constans.ADD_WORK_ORDER)){
            runOnUiThread(() ->  showToast("提交报修异常!"));
        }
    }

    /**
     * Rows from the last type-list reply. The type spinner's listener searches it to turn the
     * chosen label into orderSubTypeId.
     */
    private List<WorkOrderTypeListBean.RowsBean> subTypes;      //当前分类下的报修类型
    @Override
    public void onResponse(String url, String result, String data) {
        KLog.d(url+data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (url.contains(Constans.FileUpload)) {
                KLog.d("多少张图片" + selImageList.size());
                if (jsonObject.optInt("code")==200) {
                    String photoPath = jsonObject.optString("data");
                    imgPaths.add(photoPath);
                    if (imgPaths.size() >= selImageList.size()) {
                        String imgss;
                        // String.join exists only from API 26 (Android O); older devices use the
                        // project's own list joiner.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            imgss = String.join(",", imgPaths);
                        } else {
                            imgss = Utils.listToString(imgPaths);
                        }
                        commitOrder(imgss);
                    }
                } else {
                    closeDialog();
                    new ResultTipDialog(RepairsAddActivity.this, "图片上传失败", "请检查网络，或者查看填写信息是否有误", R.mipmap.error_icon).show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            closeDialog();
            new ResultTipDialog(RepairsAddActivity.this, "图片上传失败", "请检查网络，或者查看填写信息是否有误", R.mipmap.error_icon).show();
        }
    }

    @Override
    public void onFailure(String url, String result, String data) {
        closeDialog();
        // Only upload failures are reported here; the other requests report through the
        // two-argument onFailure.
        if (url.contains(Constans.FileUpload)){
            runOnUiThread(() -> new ResultTipDialog(RepairsAddActivity.this, "图片上传失败", "请检查网络，或者查看填写信息是否有误", R.mipmap.error_icon).show());
        }
    }

    //==============回调=============================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from both the picker and the preview. The picker's result code appends
        // new photos to the list, while the preview's back code replaces the list with the photos
        // that remain. A result is used only when its request code matches the screen that
        // produced it.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {     //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {   //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Used when the screen cannot continue: shows the reason, then closes.
     */
    private void finishAndShow(String tip){
        showToast(tip);
        finish();
    }

    /**
     * Message 4097 is sent only after a successful submit and closes the screen; other message
     * codes are ignored.
     */
    private final Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 4097:
                    finish();
                    break;
            }
        }
    };

    @Override
    public int setView() {
        return R.layout.activity_repairs_add;
    }

    /**
     * Accepts exactly eleven digits, where the first digit is 1 and the second is 3 to 9; spaces,
     * a leading plus sign or a country prefix make it fail.
     */
    public boolean isPhoneNumber(String phone){
        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(phone);
        return m.matches();
    }
}
