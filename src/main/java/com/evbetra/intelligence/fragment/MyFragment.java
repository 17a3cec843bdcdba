/*
 * Drives the account page: it shows the stored user name and an address value, a face-registration
 * status button, and property-fee figures that can be masked, and it routes menu taps to other
 * screens. On setup it posts a room-info request whose reply saves the community code, person id
 * and room id to preferences. Each resume re-reads the profile, asks for the face status and, once
 * all three saved ids are non-empty, requests the charges. Replies come back through onResponse
 * and onFailure, keyed by request URL, and fill result and objFromJson, which later clicks read.
 * Tapping the avatar opens a photo popup, and onActivityResult turns the returned image into a
 * path saved to shared preferences.
 */
package com.evbetra.intelligence.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.RepairDetailActivity;
import com.evbetra.intelligence.activity.Face_Cap_Activity;
import com.evbetra.intelligence.activity.FeedBackActivity;
import com.evbetra.intelligence.activity.MyCarActivity;
import com.evbetra.intelligence.activity.MyDataActivity;
import com.evbetra.intelligence.activity.MyHouseActivity;
import com.evbetra.intelligence.activity.Payment_Manager_Activity;
import com.evbetra.intelligence.activity.PermissionsActivity;
import com.evbetra.intelligence.activity.SettingsActivity;
import com.evbetra.intelligence.activity.SharedFriendActivity;
import com.evbetra.intelligence.activity.DirectionsActivity;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.CircleImageView;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.AppGetCahares;
import com.evbetra.intelligence.entity.RoomExIInfo;
import com.evbetra.intelligence.entity.UpFaceResult;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.PermissionsChecker;
import com.evbetra.intelligence.tools.PhotoFromPhotoAlbum;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.tools.SharedPreferencesUtils;
import com.evbetra.intelligence.tools.Tools;
import com.evbetra.intelligence.utils_cs.BitMapUtils;
import com.evbetra.intelligence.utils_cs.HeadSet;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_view.MyDialog;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class MyFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener{
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; each
     * must be distinct.
     */
    private static final int REQUEST_IMAGE_GET = 0;    //请求相册
    private static final int REQUEST_IMAGE_CAPTURE = 1;//请求拍照
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;//请求裁剪
    private static final int REQUEST_PERMISSION = 4;//请求权限
    /**
     * Static, so it is computed once when the class loads; it takes the first external files
     * directory from the application context, not from this fragment's context.
     */
    private static String AppDir = ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null)[0].getAbsolutePath() + "/intelligent";
    private final int REQUST_STORE_CODE = 1001;
    @BindView(R.id.head_iv)
    CircleImageView head_iv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.eyes)
    ImageView eyes;
    @BindView(R.id.rl_sttxt)
    Button face_static;
    @BindView(R.id.all_layout)
    LinearLayout mLlall;
    @BindView(R.id.money_text)
    TextView xujiaofei;
    @BindView(R.id.yucun_txt)
    TextView yucunTxt;
    @BindView(R.id.youhui_txt)
    TextView youhuiTxt;
    @BindView(R.id.last_txt)
    TextView lastTxt;
    /**
     * Both checkers are created in initEvents, so no click that uses them may run before that;
     * this one guards the popup's camera and gallery options, and checker guards the face button.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private final int REQUST_CAMERA_CODE = 1002;
    private PermissionsChecker checker; // 权限检测器
    private Uri corpUri;
    private Uri takeUri;//拍照Uri
    /**
     * Last face-status reply; it stays null until regFaceStatus answers, and the face button falls
     * back to status 99 while it is null or empty.
     */
    private UpFaceResult result;
    // 需要声明的权限
    private String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static MyFragment newInstance() {
        MyFragment myFragment = new MyFragment();
        return myFragment;
    }
    @Override
    protected int contentView() {
        return R.layout.my_fragment;
    }

    @Override
    public void initEvents() {
        // Profile text is filled before the room-info request goes out, so the page shows stored
        // values while the network call is pending.
        setViewD();
        mPermissionsChecker = new PermissionsChecker(mContext);
        checker=new PermissionsChecker(mContext);

        // The reply stores the three ids that getCharege and the payment button need; until it has
        // arrived and been saved, both treat the user as unbound.
        getRoomInfo();
    }

    private void getCharege() {
        String extRoomId = SharePrefsUtil.getInstance().getextextRoomId();
        String extPeopleId = SharePrefsUtil.getInstance().getextPeopleId();
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        // Charges are only requested when all three ids are non-empty, so a resume that comes
        // before the room-info reply is stored skips the call until a later resume.
        if(!extRoomId.isEmpty()&&!extPeopleId.isEmpty()&&!commoCode.isEmpty()){
            String faceStatusBody = RequestFactory.getInstance().appGetCharge(commoCode,extRoomId);
            OkhttpUtil.postJSONBodyCL(Constans.appGetCharge, faceStatusBody, this);
        }
    }

    private void getRoomInfo() {
        String faceStatusBody = RequestFactory.getInstance().getExtRoomInfo();
        OkhttpUtil.postJSONBody(Constans.getExtRoomInfo, faceStatusBody, this);
    }

    private void getFaceStatus() {
        String faceStatusBody = RequestFactory.getInstance().regFaceStatus();
        KLog.d("请求体"+faceStatusBody);
        OkhttpUtil.postJSONBody(Constans.regFaceStatus, faceStatusBody, this);
    }

    private void setViewD() {
        // Falls back to the nickname only when the real name is empty; concatenation with an empty
        // string turns the value into a String for setText.
        tv_name.setText((SharePrefsUtil.getInstance().getRealName().isEmpty() ? "" + SharePrefsUtil.getInstance().getNickName() : SharePrefsUtil.getInstance().getRealName()));
        tv_phone.setText("" + SharePrefsUtil.getInstance().getCommoRelationAddress());
    }


    /**
     * Initialised while the instance is built, so a file name exists even before the camera is
     * opened; getmTempFile also assigns this field itself.
     */
    private File mTempFile = getmTempFile();

    /**
     * Creates the directory if needed and returns a new timestamped file, for example
     * AppDir/123456.jpg for a clock value of 123456 ms; each call replaces mTempFile, so
     * onActivityResult reads the file from the latest call.
     */
    private File getmTempFile() {
        File dir = new File(AppDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = dir.getPath() + "/" + System.currentTimeMillis() + ".jpg";
        mTempFile = new File(fileName);
        return mTempFile;
    }

    /* 活动点击事件 */
    @OnClick({R.id.rtl_data, R.id.feedback_layout, R.id.shared_layout, R.id.using_layout, R.id.family_layout, R.id.shared_btn,
            R.id.about_layout, R.id.setting_layout, R.id.car_layout, R.id.btn_payment, R.id.eyes, R.id.face_login, R.id.head_iv,
            2131297337})
    public void onClick(View view) {
        // Navigation entries open their screen without finishing this one; the remaining cases
        // check stored ids or fetched data first.
        switch (view.getId()) {

            case R.id.shared_btn:
                // shareMsg puts the third argument in EXTRA_TEXT and the second in EXTRA_SUBJECT,
                // while the first becomes the chooser title.
                shareMsg(mContext, "分享活动", "活动分享", "云邻家园");
                break;

            // 我的活动：修改个人资料（我的资料）
            case R.id.rtl_data:
                startActivity(MyDataActivity.class, false);
                break;
            //我的活动：查看意见反馈信息
            case R.id.feedback_layout:
                startActivity(FeedBackActivity.class, false);
                break;

            //我的活动：查看分享好友信息
            case R.id.shared_layout:
                startActivity(SharedFriendActivity.class, false);
                break;

            //我的活动：查看使用帮助信息
            case R.id.using_layout:
                startActivity(DirectionsActivity.class, false);
                break;

            //我的活动：查看我的家庭信息
            case R.id.family_layout:
                startActivity(MyHouseActivity.class, false);
                break;

            //我的活动：查看关于我们信息
            case R.id.about_layout:
                startActivity(RepairDetailActivity.class, false);
                break;

            //我的活动：查看设置信息
            case R.id.setting_layout:
                startActivity(SettingsActivity.class, false);
                break;

            //我的活动：查看我的车辆信息
            case R.id.car_layout:
                startActivity(MyCarActivity.class, false);
                break;

            //我的活动：查看物业缴费信息
            case R.id.btn_payment:
                String extRoomId = SharePrefsUtil.getInstance().getextextRoomId();
                String extPeopleId = SharePrefsUtil.getInstance().getextPeopleId();
                String commoCode = SharePrefsUtil.getInstance().getCommoCode();
                // Any one of the three ids being empty blocks the payment screen and shows a toast
                // instead.
                if(extRoomId.isEmpty()||extPeopleId.isEmpty()||commoCode.isEmpty()){
                    showToast("请联系管理员添加权限");
                }else{
                    startActivity(Payment_Manager_Activity.class, false);
                }

                break;
            //我的活动：修改头像
            case R.id.head_iv:
                showPicPopupWindow();
                break;
            //我的活动：查看人脸录入信息
            case R.id.face_login:
                //未绑定房号不允许拍照
                if (SharePrefsUtil.getInstance().getSysCommoNo().equals("")) {
                    showToast("用户未绑定房号！");
                } else {
                    //权限
                    if (checker.lacksPermissions(Manifest.permission.CAMERA)){
                        ActivityCompat.requestPermissions(mContext,
                                new String[] { Manifest.permission.CAMERA},
                                100);
                    }
                    // Only the first body entry is used; its photo, handle status and message are
                    // passed to the capture screen under the keys img, status and msg.
                    if (result != null && result.getBody() != null && result.getBody().size() > 0 && result.getBody().get(0) != null) {
                        UpFaceResult.BodyBean bodyBean = result.getBody().get(0);
                        Bundle b = new Bundle();
                        b.putString("img", bodyBean.getPhoto());
                        b.putInt("status", bodyBean.getHandleStatus());
                        b.putString("msg", bodyBean.getHandleMsg());
                        startActivity(Face_Cap_Activity.class, false, b);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("img", "");
                        // Status 99 with empty strings is what the capture screen receives when no
                        // face-status reply or body entry is available.
                        b.putInt("status", 99);
                        b.putString("msg", "");
                        startActivity(Face_Cap_Activity.class, false, b);
                    }
                }

                break;
            //我的活动：显示/隐藏物业费金额
            case R.id.eyes:
                // The saved flag means figures are visible; each click flips it and redraws all
                // four amounts, masking them with asterisks when hidden.
                if (SharePrefsUtil.getInstance().getEyes()) {
                    SharePrefsUtil.getInstance().saveEyes(false);
                    eyes.setBackgroundResource(R.mipmap.biyan);
                    xujiaofei.setText("**");
                    yucunTxt.setText("**");
                    youhuiTxt.setText("**");
                    lastTxt.setText("**");
                } else {
                    SharePrefsUtil.getInstance().saveEyes(true);
                    eyes.setBackgroundResource(R.mipmap.zhengyan);
                    // Without charge data the amounts show 0.00, and break leaves the switch
                    // before the getters below can be called on null.
                    if(objFromJson==null||objFromJson.getData()==null){
                        yucunTxt.setText("0.00");
                        xujiaofei.setText("0.00");
                        lastTxt.setText("0.00");
                        youhuiTxt.setText("0.00");
                        break;
                    }
                    yucunTxt.setText(getTextMoney(objFromJson.getData().getDepositPrepaid()));
                    xujiaofei.setText(getTextMoney(objFromJson.getData().getNotPaidMoney()));

                    lastTxt.setText(getTextMoney(objFromJson.getData().getLastMothMoney()));
                    youhuiTxt.setText(getTextMoney(objFromJson.getData().getCoupon()));
                }
                break;

        }
    }

    /**
     * Non-null only while the popup is showing; every close path sets it back to null so the next
     * avatar tap builds a fresh window.
     */
    private PopupWindow mPopupWindow;//弹出菜单

    /**
     * 显示底部弹出 popwindow
     */
    private void showPicPopupWindow() {
        // 隐藏弹出窗口
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow = Tools.initPicturePopupWindow(mContext, clickListener);
            // 改变window背景透明度
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setOnDismissListener(() -> {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            });
            // A touch outside the window closes it and consumes the event.
            mPopupWindow.setTouchInterceptor((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    return true;
                }
                return false;
            });
            // Anchored to the root layout and raised 20 pixels above the bottom edge.
            mPopupWindow.showAtLocation(mLlall, Gravity.BOTTOM, 0, 20);
        }

    }

    private OnMultiClickListener clickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.pop_photo_bt:
                    // API 23 and later need runtime permissions, so a missing one routes to
                    // PermissionsActivity instead of the camera; older versions open it directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            openCamera();
                        }
                    } else {
                        openCamera();
                    }
                    // The popup is closed after every choice, including the case where the
                    // permission screen was opened instead.
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                case R.id.pop_picture_bt:
                    if (Build.VERSION.SDK_INT >= 23) {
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
            }

        }

    };

    /* 打开相机调用相机拍摄 */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            takeUri = FileProvider.getUriForFile(mContext, "com.evbetra.intelligence.fileprovider", getmTempFile());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takeUri = Uri.fromFile(getmTempFile());
        }
        // The camera writes the full image to this Uri, so onActivityResult reads the file rather
        // than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /* 打开相册调用浏览照片1 */
    private void openGalleryAndCropSmallPhoto() {
        // A second check with EasyPermissions; if anything is missing it asks for the permissions
        // with code 1001 instead of opening the album.
        if (EasyPermissions.hasPermissions(mContext, PERMISSIONS)) {
            goPhotoAlbum();
        } else {
            EasyPermissions.requestPermissions(this, "请求权限", REQUST_STORE_CODE, PERMISSIONS);
        }
    }

    /* 打开相册调用浏览照片2 */
    private void goPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // If no installed app handles ACTION_PICK for images, a toast is shown instead of letting
        // startActivityForResult throw ActivityNotFoundException.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_IMAGE_GET);
        } else {
            showToast("未找到图片查看器");
        }
    }

    private void startPermissionsActivity() {
        // Launched from the host context with REQUEST_PERMISSION, so its result goes to that
        // context, not to this fragment's onActivityResult.
        PermissionsActivity.startActivityForResult(mContext, REQUEST_PERMISSION, PERMISSIONS);
    }

    public void shareMsg(Context activity, String msgTitle, String msgText,
                         String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*"); // 纯文本

        intent.putExtra(Intent.EXTRA_SUBJECT, msgText);
        intent.putExtra(Intent.EXTRA_TEXT, imgPath);

        // NEW_TASK lets the chooser start even when the given context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(intent, msgTitle));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the saved avatar path only changes on
        // success.
        if (resultCode == mContext.RESULT_OK) {
            String realPath = "";
            switch (requestCode) {
                // For the album the path is resolved from the returned content Uri, so data must
                // not be null here.
                case REQUEST_IMAGE_GET:
                    realPath = PhotoFromPhotoAlbum.getRealPathFromUri(mContext, data.getData());
                    KLog.i("KLogTAG", "选择图片的路径是" + realPath);
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // On API 24+ takeUri holds a content Uri, so the path is taken from mTempFile;
                    // older versions read it from the file Uri's encoded path.
                    if (Build.VERSION.SDK_INT >= 24) {
                        takeUri = FileProvider.getUriForFile(mContext, "com.evbetra.intelligence.fileprovider", mTempFile);
                        realPath = mTempFile.getPath();
                        KLog.d("KLogTAG", "7.0拍照返回图片路径:" + realPath);
                    } else {
                        realPath = takeUri.getEncodedPath();
                        KLog.d("KLogTAG", "拍照返回图片路径:" + realPath);
                    }
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    if (Build.VERSION.SDK_INT >= 24) {
                        corpUri = FileProvider.getUriForFile(mContext, "com.evbetra.intelligence.fileprovider", mTempFile);
                        realPath = mTempFile.getPath();
                        KLog.d("KLogTAG", "7.0裁剪返回图片路径:" + realPath);
                    } else {
                        realPath = corpUri.getEncodedPath();
                        KLog.d("KLogTAG", "剪返回图片路径:" + realPath);
                    }
                    // Only this branch decodes a bitmap and posts message 101, which makes the
                    // handler reload the avatar.
                    bmp = BitMapUtils.getCompressBitmap(realPath);
                    mHandler.sendEmptyMessage(101);
                    break;
            }
            // Runs for every OK result, so a request code not handled above stores an empty path.
            SharedPreferencesUtils.setLogUrl(mContext, realPath);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the avatar each time the fragment becomes visible, picking up a path saved by
        // onActivityResult.
        HeadSet.setImguri(mContext, head_iv);
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.d();
        setViewD();
        // Face status and charges are refetched on every resume, so values changed on other
        // screens show up when the user returns.
        getFaceStatus();
        getCharege();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the shown transition refreshes the name and face status; charges are refreshed only
        // in onResume.
        if (hidden) {

        } else {
            KLog.d(hidden+"111");
            setViewD();
            getFaceStatus();
        }
    }
    /**
     * Latest parsed charge reply; the eye toggle reads it, so it must stay set between replies.
     */
    private AppGetCahares objFromJson;
    @Override
    public void onResponse(String requstUrl, String response) {
        KLog.d(response);
        // regFaceStatus and getExtRoomInfo need an exact URL match, while the charge check matches
        // any URL that contains its constant.
        if (requstUrl.equals(Constans.regFaceStatus)) {
            result = JsonUtil.fromJson(response, UpFaceResult.class);
            if (result != null) {
                // An empty or missing body is shown as status 2, the same as a failed request.
                if (result.getBody() == null || result.getBody().size() <= 0) {
                    setFaceTxtView(2);
                } else {
                    if (result.getBody().size() > 0 && result.getBody().get(0) != null) {
                        setFaceTxtView(result.getBody().get(0).getHandleStatus());
                    }
                }
            }

        }else if(requstUrl.contains(Constans.appGetCharge)){
            objFromJson = JsonUtil.getObjFromJson(response, AppGetCahares.class);
            if(objFromJson!=null&&objFromJson.getData()!=null){
                setWytXT(objFromJson);
            }
        }else if(requstUrl.equals(Constans.getExtRoomInfo)){
            RoomExIInfo info = JsonUtil.getObjFromJson(response, RoomExIInfo.class);
            if(info!=null&&info.isResult()&&info.getBody()!=null){
                // These saved ids unlock getCharege and the payment button.
                SharePrefsUtil.getInstance().savecommoCode(info.getBody().getCommoCode());
                SharePrefsUtil.getInstance().saveextPeopleId(info.getBody().getExtPeopleId());
                SharePrefsUtil.getInstance().saveextRoomId(info.getBody().getExtRoomId());
            }
        }
    }
    //设置物业费文字
    private void setWytXT(AppGetCahares info) {
        // Follows the saved visibility flag rather than toggling it, so a new reply never changes
        // whether figures are shown.
        if(SharePrefsUtil.getInstance().getEyes()){
            eyes.setBackgroundResource(R.mipmap.zhengyan);
            if(info == null) {
                yucunTxt.setText("0.00");
                xujiaofei.setText("0.00");
                lastTxt.setText("0.00");
                youhuiTxt.setText("0.00");
                return;
            }
            yucunTxt.setText(getTextMoney(info.getData().getDepositPrepaid()));
            xujiaofei.setText(getTextMoney(info.getData().getNotPaidMoney()));
            lastTxt.setText(getTextMoney(info.getData().getLastMothMoney()));
            youhuiTxt.setText(getTextMoney(info.getData().getCoupon()));
        }else{
            eyes.setBackgroundResource(R.mipmap.biyan);
            xujiaofei.setText("**");
            yucunTxt.setText("**");
            youhuiTxt.setText("**");
            lastTxt.setText("**");
        }
    }
    /**
     * Turns an empty amount into 0.00; money must not be null, because isEmpty on null throws
     * NullPointerException.
     */
    private String getTextMoney(String money){
        if(money.isEmpty()) return "0.00";
        return money;
    }

    @Override
    public void onFailure(String requstUrl, String result) {
        // Only a failed face-status request changes the UI; failures of the other requests are
        // ignored.
        if (requstUrl.equals(Constans.regFaceStatus)) {
            setFaceTxtView(2);
        }
    }

    private void setFaceTxtView(int status) {
        // Skips the update when the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Posted with runOnUiThread so the button is changed on the main thread whatever thread
        // delivers the callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status -1, 1 and 2 each have a label, and 0 and 3 share one; any other value
                // leaves the button text unchanged.
                switch (status) {
                    case -1:
                        face_static.setText("未通过");
                        break;
                    case 1:
                        face_static.setText("已注册");
                        break;
                    case 2:
                        face_static.setText("未注册");
                        break;
                    case 3:
                    case 0:
                        face_static.setText("审核中");
                        break;
                }
            }
        });

    }

    private Bitmap bmp = null;
    /**
     * Created without a Looper argument, so it binds to the thread that builds the fragment;
     * message 101 from the crop result reloads the avatar from the saved path.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                HeadSet.setImguri(mContext, head_iv);
            }
        }
    };

    private void showPerDialog() {
        // 取 sysCommoNo 后10位作为临时开门密码
        String sysCommoNo = SharePrefsUtil.getInstance().getSysCommoNo();
        // Takes the last ten characters, so sysCommoNo must have at least ten; a shorter value
        // makes substring throw StringIndexOutOfBoundsException.
        String  substring = sysCommoNo.substring(sysCommoNo.length()-10);
        MyDialog dialog = new MyDialog(mContext, R.style.MyDialog, substring);
        // An alpha of 1 leaves the background fully opaque while the dialog shows.
        dialog.backgroundAlpha(1f);
        dialog.setTitle("临时开门密码");
        dialog.show();
    }
}
