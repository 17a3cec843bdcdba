/*
 * Collects a visitor invitation (name, phone, optional ID card, reason and head count, a visit
 * time, a validity period and a face photo) and posts it as JSON, or shares it as a link the
 * visitor fills in. A face photo must pass a round trip before submitting is allowed: camera or
 * gallery result, decode and scale in mHandler, a detection POST in checkImg, then a file upload
 * whose reply sets imgFileUrl and faceOk. The OkHttp replies for both the upload and the
 * invitation arrive in onResponse/onFailure and are told apart by their tag. After a successful
 * invitation the form is cleared and the success screen is opened.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.GetVistorJson;
import com.evbetra.intelligence.entity.ResultB;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.PermissionsChecker;
import com.evbetra.intelligence.tools.PhotoFromPhotoAlbum;
import com.evbetra.intelligence.tools.Tools;
import com.evbetra.intelligence.utils_cs.BitMapUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class Add_InviteActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.name_edit)
    EditText name_ecit;
    @BindView(R.id.card_id_edit)
    EditText cardIdEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.time_edit)
    EditText yy_edit;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.tip_txt)
    TextView tipView;
    @BindView(R.id.yuanyin_edit)
    EditText yuanyinEdit;
    @BindView(R.id.time2_edit)
    EditText yx_edit;

    @BindView(R.id.face_img)
    ImageView face_img;

    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    /**
     * Kept so the validity dialog's button lambdas can dismiss the dialog they belong to.
     */
    private AlertDialog alertDialog2;
    /**
     * Decoded, compressed photo at its source size; shown directly only when the scaled copy could
     * not be built.
     */
    private Bitmap bmp = null;
    /**
     * Scaled copy of the photo that is displayed, sent for detection and later saved for upload.
     */
    private Bitmap commitBitmap = null;

    private static final int REQUEST_PERMISSION = 4;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private final int REQUST_STORE_CODE = 1001;
    /**
     * Initialised when the activity is constructed, so the photo directory exists before any
     * camera call; each later getmTempFile call replaces this file.
     */
    private File mTempFile = getmTempFile();
    private PopupWindow mPopupWindow;
    private Uri corpUri;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Uri takeUri;
    /**
     * Path of the last picked or captured photo, read by mHandler on message 101.
     */
    private String face_url=null;

    //选择的请求时间
    private String time_index = null;
    /**
     * Index 0 to 2 of the chosen validity item; it selects both the failureTime string in
     * sharedLink and the offset passed to TimeUtil.stampToDate.
     */
    private int yx_select = 0;
    private String base64 = null;
    /**
     * Only set true by a successful upload reply in onResponse; checkInputOk refuses to submit
     * while it is false.
     */
    private boolean faceOk = false;

    private TimePickerView pvTime;
    /**
     * Computed once when the class loads, from the first app-specific external files directory
     * plus the "/intelligent" folder.
     */
    private static String AppDir = ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null)[0].getAbsolutePath() + "/intelligent";
    /**
     * Chosen visit time in epoch milliseconds; 0 means none has been picked.
     */
    private long yyLongTime = 0;
    /**
     * Failure time computed at submit and handed to the success screen.
     */
    private long yxLongTime = 0;
    /**
     * Server-side file reference returned by the photo upload and sent as the invitation's face
     * image.
     */
    private String imgFileUrl = null;
    private String extPeopleId = null;
    private String commCode = null;
    private String extRoomId = null;

    @Override
    public int setView() {
        return R.layout.activity_input_invite;
    }

    @Override
    public void initEvent() {
        title_tv.setText("访客邀请");
        tv_record.setText("预约记录");
        tv_record.setVisibility(View.VISIBLE);
        mPermissionsChecker = new PermissionsChecker(this);
        // Room, community and person ids must be read before any submit, share or record action,
        // since all three use them.
        getRoomInfo();
        // Builds the time picker once; the time field and its button only show it.
        showDatePickDlg();
    }

    private void getRoomInfo() {
        extRoomId = getIntent().getStringExtra("extRoomId");
        commCode = getIntent().getStringExtra("commCode");
        KLog.d(commCode);
        extPeopleId = getIntent().getStringExtra("extPeopleId");
    }

    @OnClick({R.id.commit_btn, R.id.face_img, R.id.time_edit, R.id.rq_btn1, R.id.rq_btn2, R.id.left_iv,
            R.id.shared_layout, R.id.tv_record, R.id.time2_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // Validation runs first and returns at the first missing field, so nothing is
                // posted unless every required value is present.
                if (checkInputOk()) {
                    comitYYJson();
                }
                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.face_img:
                RxPermissions rxPermissions = new RxPermissions(this);
                // The photo menu is offered only once all three permissions are granted; a refusal
                // shows a toast and nothing else.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                showPicPopupWindow();
                            } else {
                                showToast("未授权权限，部分功能不能使用");
                            }
                        });

                break;
            case R.id.rq_btn2:
            case R.id.time2_edit:
                hideSoftInput();
                // Type 1 only fills the validity field; it does not share.
                showYxTimeAlertDialog(1);
                break;
            case R.id.rq_btn1:
            case R.id.time_edit:
                hideSoftInput();
                pvTime.show();
                break;
            case R.id.tv_record:
                //预约列表
                Intent intent = new Intent(this, Add_Invite_Record_Activity.class);
                intent.putExtra("extPeopleId", extPeopleId);
                intent.putExtra("commCode", commCode);
                intent.putExtra("extRoomId", extRoomId);
                startActivity(intent);
                break;
            case R.id.shared_layout:
                hideSoftInput();
                String time = yx_edit.getText().toString();
                // With a validity already chosen the link is shared at once; otherwise the dialog
                // opens with type 2 and shares after the user confirms.
                if (time != null && !time.isEmpty()) {
                    sharedLink();
                } else {
                    showYxTimeAlertDialog(2);
                }
                break;
        }
    }

    /**
     * Hides the keyboard before a dialog or popup appears, using the decor view's window token.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Builds the invite link from the stored ids and the validity index and hands it to the system
     * share chooser as plain text.
     */
    private void sharedLink() {
        String linkHead = "https://wechat.vendor.example/VisitorInvite";
        String place = "?";
        String[] linktime = {"0.3", "1", "7"};
        String shareText = linkHead + place + "personId=" + extPeopleId + "&commCode=" + commCode + "&roomId=" + extRoomId
                + "&failureTime=" + linktime[yx_select];
        String timeup = yy_edit.getText().toString();
        // The visit time is added only when one has been chosen, and it is sent as epoch
        // milliseconds rather than the shown text.
        if (timeup != null && !timeup.isEmpty()) {
            shareText += "&visitorTime=" + yyLongTime;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "访客预约填写");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "访客预约填写"));
    }

    /**
     * Copies the form into a GetVistorJson, shows the progress dialog and posts it; the reply
     * comes back to onResponse under the postVistorInfo tag.
     */
    private void comitYYJson() {
        String name = name_ecit.getText().toString();
        String cardId = cardIdEdit.getText().toString();
        String phoneNum = phoneEdit.getText().toString();
        String reason = yuanyinEdit.getText().toString();
        String peopleNum = numberEdit.getText().toString();
        KLog.d("当前选择的" + yx_select);
        // The failure time is derived from the visit time and the chosen validity index, and is
        // kept in yxLongTime for the success screen.
        long time = TimeUtil.stampToDate(yyLongTime, yx_select);
        KLog.d("加上的时间" + time);
        yxLongTime = time;
        GetVistorJson json = new GetVistorJson();
        json.setPersonId(extPeopleId);
        json.setCloudCode(commCode);
        // extRoomId must be a numeric string here; a null or non-numeric value makes parseInt
        // throw before anything is sent.
        json.setNodeId(Integer.parseInt(extRoomId));
        json.setName(name);
        json.setIdCard(cardId);
        json.setPhoneNum(phoneNum);
        json.setVisitorReason(reason);
        json.setRemark(reason);
        json.setMsgSource(1);
        //是否填写过人数
        //访客人数
        if (!peopleNum.isEmpty()) {
            json.setPeopleNum(Integer.parseInt(peopleNum));
        } else {
            json.setPeopleNum(1);
        }
        //访问范围
        json.setVisitorScope(2);
        //申请时间
        long current = System.currentTimeMillis();
        json.setApplyTime(current);
        //失效时间
        json.setFailureTime(yxLongTime);
        //访问时间
        json.setVisitorTime(yyLongTime);
        json.setFaceImg(imgFileUrl);
        KLog.d("转换之后的JSON===" + json.toString() + "===");
        showDialog(this);
        String d = JsonUtil.getJsonFromObj(json);
        OkhttpUtil.postJSONBodyCL(Constans.postVistorInfo, d, this);
    }

    /**
     * Saves the scaled photo to a JPEG and uploads it with the community code; the reply arrives
     * in onResponse or onFailure under the FileUpload tag.
     */
    private void postImage() {
        KLog.d();
        tipView.setText("");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("commCode", commCode);
        File[] tempFiles = null;
        try {
            // On IOException the array stays null and the upload is still issued with it.
            tempFiles = Utils.saveFile(commitBitmap, "post_header" + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        OkhttpUtil.postFileUpload(Constans.FileUpload,
                params, "file", tempFiles, this);
    }

    /**
     * Checks the fields in order (name, phone present, phone format, visit time, validity,
     * accepted face) and shows a toast for the first one that fails; ID card, reason and head
     * count are optional.
     */
    private boolean checkInputOk() {
        if (name_ecit.getText().toString().isEmpty()) {
            showToast("请输入来访者姓名");
            name_ecit.setFocusable(true);
            return false;
        }
        if (phoneEdit.getText().toString().isEmpty()) {
            showToast("请输入来访者手机号码");
            phoneEdit.setFocusable(true);
            return false;
        }
        if (!Utils.isMobileNO(phoneEdit.getText().toString())) {
            showToast("请输入正确的手机号码");
            phoneEdit.setFocusable(true);
            return false;
        }
        if (yy_edit.getText().toString().isEmpty()) {
            showToast("请选择来访时间");
            return false;
        }
        if (yx_edit.getText().toString().isEmpty()) {
            showToast("请选择预约有效时间");
            return false;
        }
        if (!faceOk) {
            showToast("请提交正确的人脸照片");
            return false;
        }


        return true;

    }


    //选择有效的失效时间
    public void showYxTimeAlertDialog(int type) {
        // Each opening resets the choice to the first item, so pressing confirm without tapping
        // keeps index 0 and its label.
        yx_select = 0;
        String[] items = {"三小时", "一天", "一周"};
        AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(this);
        alertBuilder2.setTitle("选择有效时间");
        time_index = items[0];

        alertBuilder2.setSingleChoiceItems(items, 0, (dialog, which) -> {
            time_index = items[which];
            yx_select = which;

        });
        alertBuilder2.setPositiveButton("确定", (dialog, which) -> {
            yx_edit.setText(time_index);
            KLog.e("当前选择" + yx_select);
            alertDialog2.dismiss();
            // Type 2 is used by the share action, which continues with sharing once a validity has
            // been confirmed.
            if (type == 2) {
                sharedLink();
            }
        });
        alertBuilder2.setNegativeButton("取消", (dialog, which) -> {
            time_index = null;
            alertDialog2.dismiss();

        });
        alertDialog2 = alertBuilder2.create(); // 创建对话框
        alertDialog2.show(); // 显示对话框
    }

    //时间控件
    public void showDatePickDlg() {

        // The picker opens on the current moment and allows times from today up to December 28 of
        // the following year.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();

        // Calendar.set takes a zero-based month, so the value from TimeUtil.getMonth is reduced by
        // one.
        startDate.set(TimeUtil.getYear(), TimeUtil.getMonth() - 1, TimeUtil.getDay());

        Calendar endDate = Calendar.getInstance();

        // Month index 11 is December in Calendar's zero-based months.
        endDate.set(TimeUtil.getYear() + 1, 11, 28);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                KLog.d("选择的时间" + getTimes(date));
                // The epoch milliseconds are kept for the request, while the field shows only the
                // formatted minute-level text.
                yyLongTime = date.getTime();
                KLog.d("转换时间戳" + yyLongTime);
                yy_edit.setText(getTimes(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }


    /**
     * Formats a date as year-month-day hour:minute, the text shown in the visit time field.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * Acts as a toggle: if the menu is already open it is dismissed, and the dismiss listener
     * clears the reference; otherwise a new menu is built and shown at the bottom.
     */
    private void showPicPopupWindow() {
        //关闭软键盘
        hideSoftInput();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow = Tools.initPicturePopupWindow(this, clickListener);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOnDismissListener(() -> {
                mPopupWindow.dismiss();
                mPopupWindow = null;

            });
            // A touch outside the popup closes it and is consumed by returning true; any other
            // touch is passed on.
            mPopupWindow.setTouchInterceptor((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    return true;
                }
                return false;
            });
            mPopupWindow.showAtLocation(content_layout, Gravity.BOTTOM, 0, 20);
        }
    }


    /**
     * Handles the popup's three buttons; camera and gallery check permissions first on API 23 and
     * above, and each button closes the menu and drops its reference.
     */
    private OnMultiClickListener clickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.pop_photo_bt:
                    if (Build.VERSION.SDK_INT >= 23) {
                        // 缺少权限时, 进入权限配置页面
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            // With any permission missing, the permission screen opens instead of
                            // the camera or album.
                            startPermissionsActivity();
                        } else {
                            openCamera();
                        }
                    } else {
                        openCamera();
                    }
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                case R.id.pop_picture_bt:
                    if (Build.VERSION.SDK_INT >= 23) {
                        // 缺少权限时, 进入权限配置页面
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            openGalleryAndCropSmallPhoto();
                        }
                    } else {
                        openGalleryAndCropSmallPhoto();
                    }
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;

                case R.id.pop_cancel_bt:
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Starts the camera with a freshly named file as its output; onActivityResult later reads
     * mTempFile, so that file must not be replaced before the result arrives.
     */
    private void openCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takeUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", getmTempFile());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takeUri = Uri.fromFile(getmTempFile());
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Opens the album only when all permissions are held; otherwise it requests them under
     * REQUST_STORE_CODE and does not open the album in this call.
     */
    private void openGalleryAndCropSmallPhoto() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            goPhotoAlbum();
        } else {
            //没有权限，动态申请

            EasyPermissions.requestPermissions(this, "请求权限",
                    REQUST_STORE_CODE, PERMISSIONS);
        }
    }

    /**
     * Creates the photo directory if it is absent, then names a new JPEG after the current
     * millisecond time, stores it in mTempFile and returns it.
     */
    private File getmTempFile() {

        //用于保存调用相机拍照后所生成的文件

        File appcontent = new File(AppDir);

        if (!appcontent.exists()) {

            appcontent.mkdirs();

        }

        String path = appcontent.getPath() + "/" + System.currentTimeMillis() + ".jpg";

        mTempFile = new File(path);

        return mTempFile;

    }


    /**
     * 跳转到相册
     */
    private void goPhotoAlbum() {
        Intent intent_1 = new Intent(Intent.ACTION_PICK);
        intent_1.setType("image/*");
        // Without an app able to pick images, a toast is shown instead of starting the picker.
        if (intent_1.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent_1, REQUEST_IMAGE_GET);
        } else {
            showToast("未找到图片查看器");
        }
    }


    /**
     * 跳转到权限页面
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current photo and faceOk stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    //调用相机
                    String fileurl;
                    // From API 24 the path comes from mTempFile, the file passed to the camera;
                    // before that it is read from the file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        takeUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", mTempFile);
                        fileurl = mTempFile.getPath();
                        KLog.d("KLogTAG", "7.0拍照返回图片路径:" + fileurl);
                    } else {
                        fileurl = takeUri.getEncodedPath();
                        KLog.d("KLogTAG", "拍照返回图片路径:" + fileurl);
                    }
                    // Decoding is left to mHandler, which is triggered by message 101 for every
                    // photo source.
                    face_url = fileurl;
                    mHandler.sendEmptyMessage(101);
                    break;

                case REQUEST_IMAGE_GET:
                    //调用图库
                    String fp = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                    KLog.i("KLogTAG", "选择图片的路径是" + fp);
                    face_url = fp;
                    mHandler.sendEmptyMessage(101);

                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    String fileurl2 = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        corpUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", mTempFile);
                        fileurl2 = mTempFile.getPath();
                        KLog.d("KLogTAG", "7.0裁剪返回图片路径:" + fileurl2);
                    } else {
                        fileurl2 = corpUri.getEncodedPath();
                        KLog.d("KLogTAG", "剪返回图片路径:" + fileurl2);
                    }
                    face_url = fileurl2;
                    mHandler.sendEmptyMessage(101);
                    break;

            }

        }
    }


    /**
     * Created when the activity is constructed, so the handler runs on that thread's looper and
     * can update the image view directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // A null or empty path, or a bitmap that fails to decode, ends with a toast
                    // and no detection request.
                    if (face_url != null && !face_url.isEmpty()) {
                        bmp = BitMapUtils.getCompressBitmap(face_url);
                        if (bmp != null) {
                            int h = bmp.getHeight();
                            float sh;
                            // The factor maps the photo's height to 480 pixels; a 1920-pixel-high
                            // photo gives 480 / 1920 = 0.25.
                            sh = 480f / h;
                            Bitmap temp = BitMapUtils.scaleBitmap(bmp, sh);
                            if (temp != null) {
                                commitBitmap = BitMapUtils.newBitmap(temp);
                            }
                            if (commitBitmap != null) {
                                face_img.setImageBitmap(commitBitmap);
                                // The displayed copy is encoded to Base64 and wrapped into the
                                // detection request; only the detection reply decides whether the
                                // upload happens.
                                base64 = Utils.bitmapToBase64(BitMapUtils.compressImage100(commitBitmap));
                                String json = RequestFactory.getInstance().text(base64);
                                checkImg(json, base64);
                            } else {
                                face_img.setImageBitmap(bmp);
                            }
                            face_img.setBackground(null);
                        } else {
                            showToast("图片尺寸不对");
                        }

                    } else {
                        showToast("图片尺寸不对");
                    }
                    break;
            }
        }
    };


    /**
     * Posts the JSON body to the face detection address on a background thread; a reply containing
     * "SUCCESS" starts the upload, anything else marks the face as rejected.
     */
    private void checkImg(String json, String base64) {

        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                int respCode;
                StringBuffer sb = new StringBuffer();


                HttpURLConnection httpURLConnection = null;
                try {
                    KLog.d("params[0]: " + params[0] + " params[1]: " + params[1]);
                    URL url = new URL(params[0]);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    // Both connect and read give up after 5 seconds, which ends in the IOException
                    // branch.
                    httpURLConnection.setReadTimeout(5000);
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);

                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = httpURLConnection.getOutputStream();
                    out.write(params[1].getBytes());
                    out.close();
                    respCode = httpURLConnection.getResponseCode();
                    KLog.d("" + respCode);
                    // The body is read only on HTTP 200, in 8192-character chunks; any other code
                    // or an exception leaves the result empty.
                    if (respCode == HttpURLConnection.HTTP_OK) {
                        InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream());
                        char[] buffer = new char[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            sb.append(new String(buffer, 0, len));
                        }
                        in.close();
                    } else {
                        faceOk = false;
                        KLog.d("fail code is: " + respCode);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    faceOk = false;
                    KLog.d("访问目标失败 ");
                } catch (IOException e) {
                    e.printStackTrace();
                    faceOk = false;
                    showToast("访问服务器失败");
                    KLog.d("读写数据流失败 ");
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return sb.toString();
            }

            @Override
            protected void onPostExecute(String s) {
                BaseActivity.closeDialog();
                KLog.d("放回结果" + s);
                // A plain substring test, so "SUCCESS" anywhere in the reply counts as accepted;
                // an empty result always takes the rejection branch.
                if (s.contains("SUCCESS")) {
                    postImage();
                } else {
                    try {
                        faceOk = false;
                        // The errorMsg value is read but not used; parsed or not, the same
                        // rejection tip is shown.
                        JSONObject jsonObject = new JSONObject(s);
                        jsonObject.getString("errorMsg");
                        tipView.setText("请上传正确的人脸照片");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tipView.setText("请上传正确的人脸照片");
                    }
                }
            }


        }.execute("http://pic.vendor.example:9528/personFace/detect", json);
    }

    @Override
    public void onResponse(String tag, String json) {
        KLog.d("提交结果" + json);
        closeDialog();
        if (tag.equals(Constans.postVistorInfo)) {
            ResultB resultB = JsonUtil.getObjFromJson(json, ResultB.class);
            // Only code 200 counts as success; its data is parsed as the new invitation's integer
            // id for the success screen.
            if (resultB.getCode() == 200) {
                showToast("预约成功");
                resetInput(Integer.parseInt(resultB.getData()));
            }
        } else if (tag.equals(Constans.FileUpload)) {
            ResultB uploadImgResult = JsonUtil.getObjFromJson(json, ResultB.class);
            // This is the one place that accepts the face, storing the server file reference and
            // unlocking submit.
            if (uploadImgResult != null && uploadImgResult.getCode() == 200) {
                //上传成功
                imgFileUrl = uploadImgResult.getData();
                faceOk = true;
            }
        }
    }

    /**
     * The success screen gets the phone number and failure time before the fields are cleared, so
     * this order must stay.
     */
    private void resetInput(int id) {
        face_img.setBackgroundResource(R.mipmap.cap_bgjp);
        Intent intent = new Intent(Add_InviteActivity.this, Add_Invite_Success_Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("phone", phoneEdit.getText().toString());
        intent.putExtra("yxtime", yxLongTime);
        startActivity(intent);
        name_ecit.setText("");
        cardIdEdit.setText("");
        phoneEdit.setText("");
        yuanyinEdit.setText("");
        yy_edit.setText("");
        yx_edit.setText("");
        // Clearing faceOk and the photo state means the next invitation needs a new photo to pass
        // detection and upload again.
        yx_select = 0;
        faceOk = false;
        tipView.setText("");
        face_url = null;
        face_img.setImageBitmap(null);
        bmp = null;
        commitBitmap = null;
        yyLongTime = 0;
        yxLongTime = 0;
    }

    @Override
    public void onFailure(String tag, String me) {
        closeDialog();
        KLog.e(me);
        if (tag.equals(Constans.postVistorInfo)) {
            showToast("访客预约失败！");
        } else if (tag.contains(Constans.FileUpload)) {
            showToast("访客照片上传失败");
            faceOk = false;
        }
    }

}
