/*
 * Lets a user file a suggestion work order: it loads the suggestion types into a spinner, collects
 * up to four images, the text and an optional phone number, then posts the order. checkData
 * validates and shows the progress dialog, then either posts the order at once or first compresses
 * and uploads each selected image. The upload callback collects the returned URLs in imgPaths and,
 * once their count reaches the number of selected images, joins them and posts the order. The
 * two-argument callbacks handle the type list and the order post, the three-argument ones handle
 * file uploads, and each dispatches by URL. selImageList is shared by the picker adapter, the
 * activity results and the upload path.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.dialog.ResultTipDialog;
import com.evbetra.intelligence.entity.BaseResponse;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Registers itself as the grid's click listener and as the receiver of both OkhttpUtil callback
 * shapes, so every network reply for this screen comes back through the onResponse and onFailure
 * overloads below.
 */
public class SuggestAddActivity extends BaseActivity implements RepairsImagePickerAdapter.OnRecyclerViewItemClickListener, OkhttpUtil.OnDownDataCompletedListener2, OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recyclerView)
    RecyclerView picGridView;
    @BindView(R.id.sp_type)
    Spinner sp_type;
    @BindView(R.id.etv_input)
    EditText etv_input;
    @BindView(R.id.etv_phone)
    EditText etv_phone;

    /**
     * Caps the selection: it is passed to the adapter and reduced by the current count to set the
     * picker's remaining limit, so with 1 image already chosen the picker allows 3 more.
     */
    private int maxImgCount = 4;
    /**
     * Holds only the last list returned by the picker or the preview screen before it is copied
     * into selImageList.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Server URLs of the uploaded images; its size is compared with selImageList to decide when
     * all uploads are done.
     */
    private ArrayList<String> imgPaths = new ArrayList<>();
    /**
     * Rows of the type query, in the same order as the spinner entries; matched by name to set
     * orderSubTypeId.
     */
    private List<WorkOrderTypeListBean.RowsBean> subTypes;//建议类型列表
    /**
     * -1 means no type is chosen; checkData blocks submission while it stays -1, and an empty or
     * failed type query resets it.
     */
    private int orderSubTypeId=-1;//建议类型

    /**
     * Position value that onItemClick treats as the add tile; any other position is the index of a
     * picked image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The two request codes tell onActivityResult whether a result comes from the picker grid or
     * the preview screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private RepairsImagePickerAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so appending to or clearing it changes what
     * the grid shows once setImages is called.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    @Override
    public void initEvent() {
        title_tv.setText("新增建议");
        // The type query only starts here; the spinner is filled later, when the reply reaches
        // onResponse.
        initSubType();
        initImagePicker();
    }


    /**
     * @desc : 初始化建议类型Spinner
     * @param subTypeNames
     */
    private void initTypeSpinner(String[] subTypeNames) {
        try {
            // Entries appear in subTypeNames order, which matches subTypes, so a position maps
            // back to a row by name.
            ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.item_spinner_select_1, subTypeNames);
            adapter.setDropDownViewResource(R.layout.item_spinner_select);

            sp_type.setAdapter(adapter);
            sp_type.setSelection(0);
            sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    KLog.d("选择类型:" + subTypeNames[position]);
                    if(subTypes != null && subTypes.size()>0){
                        // The first row whose name equals the chosen entry wins, so duplicate
                        // names resolve to the earliest id; with no match orderSubTypeId keeps its
                        // previous value.
                        for (WorkOrderTypeListBean.RowsBean bean : subTypes) {
                            if(bean.getSubType().equals(subTypeNames[position])){
                                orderSubTypeId = bean.getId();
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            // Any failure while building the spinner closes the page.
            finish();
        }
    }

    private void initImagePicker() {
        selImageList = new ArrayList<>();
        adapter = new RepairsImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);

        // Four columns with vertical scrolling turned off, so the grid lays out all tiles inside
        // the page.
        picGridView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        });
        picGridView.setAdapter(adapter);

    }

    //取消上传图片
    private Disposable uploadImageDisposable;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the Rx stream is disposed here, which stops further compression and onNext calls.
        if (uploadImageDisposable != null && !uploadImageDisposable.isDisposed()) {
            uploadImageDisposable.dispose();
        }
    }

    @OnClick({R.id.left_iv,R.id.tv_appoint_time,R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_iv:
                this.finish();
                break;
            case R.id.btn_commit:
                checkData();
                break;
        }
    }

    //提交建议 点击检查
    private void checkData(){
        // Checks run in order (type, content, phone); the first failure shows a toast and returns
        // before any dialog appears.
        if (orderSubTypeId == -1) {
            showToast("请选择建议类型");
            return;
        }
        if(TextUtils.isEmpty(etv_input.getText().toString().trim())) {
            showToast("请填写建议内容!");
            return;
        }
        String phone = etv_phone.getText().toString().trim();
        // The phone is optional: an empty value passes, and commitOrder then uses the stored
        // mobile number instead.
        if(!phone.isEmpty() && !isPhoneNumber(phone)) {
            showToast("请填写正确的电话号码");//验证号码
            return;
        }

        // Cleared on each submit so the completion check in the upload callback counts only this
        // attempt's URLs.
        if(imgPaths!=null){
            imgPaths.clear();
        }

        // The dialog stays up until a callback or an error path calls closeDialog.
        showDialog(this);
        //点击了提交,选了图片
        if (null != selImageList && selImageList.size() > 0) {
            uploadImage(selImageList);
        }else{
            commitOrder("");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                //相册和拍照
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                // Choice 0 opens the picker with the TAKE extra for the camera, choice 1 opens it
                // as an album; both first set the remaining limit.
                showDialog((parent, itemView, which, id) -> {
                    switch (which) {
                    case 0:
                        //设置选择的图片数，不能大于最大选择数
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(SuggestAddActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);  //标识是否是拍照
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //设置选择的图片数，不能大于最大选择数
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(SuggestAddActivity.this, ImageGridActivity.class);//相册
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview receives the adapter's current list and may return an edited one,
                // which onActivityResult uses to replace selImageList.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Skips showing when the activity is finishing but still returns the dialog.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    ////////////////////////////////////////////////////////上传图片/////////////////////////////////////////////////////
    private void uploadImage(List<ImageItem> pathList) {
        // Images are compressed one at a time, in list order, on the io scheduler. An image whose
        // compression returns null ends the stream with an error. Each file is then uploaded from
        // the main thread in onNext.
        Observable.fromIterable(pathList)
                .doOnSubscribe(disposable -> uploadImageDisposable = disposable)
                .concatMap(imageItem -> {
                    // Runs on the io scheduler because of subscribeOn; concatMap compresses one
                    // image at a time in list order.
                    File imgFile = ImageUtils.compressUpImage(imageItem.path);
                    if (imgFile != null) {
                        return Observable.just(imgFile);
                    } else {
                        // One failed compression ends the stream, so the remaining images are not
                        // processed and onError shows the failure tip.
                        return Observable.error(new Exception("压缩图片失败"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File imgfile) {
                        // Each compressed file is posted on its own request, carrying the stored
                        // commCode.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("commCode", SharePrefsUtil.getInstance().getCommoCode());

                        // The reply for each file comes back through the three-argument onResponse
                        // or onFailure.
                        OkhttpUtil.postFileUpload3(Constans.FileUpload, params, "file", imgfile, "", SuggestAddActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        closeDialog();
                        new ResultTipDialog(SuggestAddActivity.this, "图片上传失败", "解析图片异常!", R.mipmap.error_icon).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //初始化工单建议类型
    private void initSubType(){
        showDialog(this);
        // Only the first page of up to 20 rows is requested, with orderType 4 matching the order
        // that commitOrder later posts.
        Map<String, Object> params = new HashMap<>();
        params.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        params.put("commCode", "");
        params.put("orderType", 4);
        params.put("pageNum", 1);
        params.put("pageSize", 20);

        OkhttpUtil.postJSONBodyCL(Constans.QUERY_ORDER_TYPE_LIST, JsonUtil.getJsonFromObj(params), this);
    }


    //提交工单请求
    private void commitOrder(String images){
        // The fields are read again at commit time, after any uploads have finished.
        String orderInfo = etv_input.getText().toString().trim();
        String phone = etv_phone.getText().toString().trim();

        Map<String, Object> params = new HashMap<>();
        params.put("commCode", "");
        params.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());//小区id
        params.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        params.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        params.put("orderType", 4);
        params.put("orderSubType", orderSubTypeId);
        params.put("orderInfo", orderInfo);
        // An empty string when no pictures were chosen, otherwise the joined URLs from the upload
        // callback.
        params.put("images", images);
        params.put("houseAddress", SharePrefsUtil.getInstance().getCommoRelationAddress());
        params.put("publishType", 1);
        params.put("appointmentTime", "");
        params.put("replyStatus", 1);
        params.put("publishMobile", phone.isEmpty()?SharePrefsUtil.getInstance().getmobile():phone);//未填写电话时使用用户电话

        OkhttpUtil.postJSONBodyCL(Constans.ADD_WORK_ORDER, JsonUtil.getJsonFromObj(params), this);
    }

    ////////////////////////////////////提交 建议 回调////////////////////////////////////
    @Override
    public void onResponse(String url, String response) {
        KLog.d(url + " ==结果 == " + response);
        // Closing first means both branches end the progress that initSubType or checkData
        // started.
        closeDialog();
        // Replies are routed by a substring match on the request URL.
        if(url.contains(Constans.QUERY_ORDER_TYPE_LIST)) {
            BaseResponse<WorkOrderTypeListBean> baseBeanRq = null;
            // A parse failure leaves baseBeanRq null, which falls to the else branch and shows
            // "null" as the message.
            try {
                baseBeanRq = new Gson().fromJson(response, new TypeToken<BaseResponse<WorkOrderTypeListBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (baseBeanRq != null && baseBeanRq.getCode() == 200 && baseBeanRq.getData() != null) {
                WorkOrderTypeListBean data = baseBeanRq.getData();
                if (data.getRows() != null && data.getRows().size() > 0) {
                    subTypes = data.getRows();
                    List<String> subTypeNames = new ArrayList<>();
                    for (WorkOrderTypeListBean.RowsBean bean : subTypes) {
                        subTypeNames.add(bean.getSubType());
                    }
                    KLog.d("获取建议类型列表:"+subTypeNames.toString());
                    initTypeSpinner(subTypeNames.toArray(new String[subTypeNames.size()]));
                }else{
                    showToast("未查询到建议类型!");
                    // Resetting to an empty list and -1 with an empty spinner makes checkData
                    // refuse submission.
                    subTypes = new ArrayList<>();//重新初始化
                    orderSubTypeId=-1;//重新初始化
                    initTypeSpinner(new String[0]);
                }
            }else{
                showToast(""+ (baseBeanRq != null ? baseBeanRq.getMsg() : null));
                subTypes = new ArrayList<>();//重新初始化
                orderSubTypeId=-1;//重新初始化
                initTypeSpinner(new String[0]);
            }


        }else if(url.contains(Constans.ADD_WORK_ORDER)) {
            closeDialog();
            BaseResponse<Object> baseBeanRq = new Gson().fromJson(response, new TypeToken<BaseResponse<Object>>() {
            }.getType());
            // On code 200 a success tip shows for 1000 ms, and the page closes 1500 ms later
            // through message 4097 on mHandler.
            if (baseBeanRq != null && baseBeanRq.getCode() == 200) {
                new ResultTipDialog(SuggestAddActivity.this, "提交成功", "",R.mipmap.chenggong_green, 1000L).show();
                //延迟关闭页面
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(4097, 1500);
                }
            }else{
                showToast("提交失败! " + (baseBeanRq != null ? baseBeanRq.getMsg() : null));
            }
        }
    }
    @Override
    public void onFailure(String url, String errorMsg) {
        closeDialog();
        if(url.contains(Constans.QUERY_ORDER_TYPE_LIST)) {
            runOnUiThread(() -> {
                // A failed type query ends the page, since no type could ever be chosen.
                finishAndShow("初始化数据异常!");
            });
        }else if(url.contains(Constans.ADD_WORK_ORDER)) {
            runOnUiThread(() -> {
                showToast("提交建议异常!");
            });
        }
    }

    ////////////////////////////////上传图片回调
    @Override
    public void onResponse(String url, String tag, String response) {
        KLog.d(url + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (url.contains(Constans.FileUpload)) {
                KLog.d("多少张图片"+selImageList.size());
                // Code 200 means the data field holds the uploaded file's URL, which is appended
                // in the order the replies arrive.
                if (jsonObject.optInt("code") == 200) {
                    String fileUrl = jsonObject.optString("data");
                    imgPaths.add(fileUrl);
                    //图片上传齐了
                    if (imgPaths.size() >=  selImageList.size()) {
                        String path = "";
                        // String.join needs API 26, so older versions use the Utils helper
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            path = String.join(",", imgPaths);
                        }else{
                            path = Utils.listToString(imgPaths);
                        }
                        commitOrder(path);
                    }
                } else {
                    // A non-200 reply stops the flow with a tip; the URLs gathered so far stay in
                    // imgPaths until the next submit clears them.
                    closeDialog();
                    new ResultTipDialog(SuggestAddActivity.this, "图片上传失败", "请检查网络，或者查看填写信息是否有误", R.mipmap.error_icon).show();
                }
            }
        }catch (Exception e){
            // Parse errors close the dialog and show the upload failure tip.
            e.printStackTrace();
            closeDialog();
            new ResultTipDialog(SuggestAddActivity.this, "图片上传失败", "请检查网络，或者查看填写信息是否有误", R.mipmap.error_icon).show();
        }
    }
    @Override
    public void onFailure(String url, String tag, String exception) {
        closeDialog();
        if (url.contains(Constans.FileUpload)) {
            runOnUiThread(() -> {
                new ResultTipDialog(SuggestAddActivity.this, "图片上传失败", "请检查网络，或者查看填写信息是否有误", R.mipmap.error_icon).show();
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 with REQUEST_CODE_SELECT appends newly picked images; 1005 with
        // REQUEST_CODE_PREVIEW replaces the whole list.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Replaced rather than appended, because the preview screen returns the full
                    // list after any deletions.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }


    /**
     * Message 4097 finishes the activity; any other what value is ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4097:
                    SuggestAddActivity.this.finish();
                    break;
                default:
            }
        }
    };
    //关闭页面前显示Toast
    private void finishAndShow(String msg){
        showToast(msg);
        finish();
    }


    //验证手机格式
    public boolean isPhoneNumber(String phoneNumber){
        // 判断字符串是否符合手机号码格式
        String regex = "^[1][3-9][0-9]{9}$";
        // Accepts 11 digits starting with 1 and a second digit from 3 to 9: 13812345678 matches,
        // 12812345678 does not.
        return Pattern.compile(regex).matcher(phoneNumber).matches();
    }

    @Override
    public int setView() {
        // Layout resource for this screen, handed back to BaseActivity.
        return R.layout.activity_suggest_add;
    }

}
