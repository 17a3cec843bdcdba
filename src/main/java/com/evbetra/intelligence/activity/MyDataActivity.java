/*
 * Shows and edits the signed-in member's profile (login name, real name, gender, nickname,
 * address, area and avatar), with starting values read from SharePrefsUtil. Nickname and gender
 * edits go out together as one JSON update to Constans.updateInfo, and onResponse commits both to
 * preferences only when the server reports result true. The avatar flow starts from a bottom popup
 * and goes to the camera or the gallery, through a permission screen if needed, then to a system
 * crop activity that writes into files under IMGPATH. onActivityResult then decodes, shrinks and
 * Base64-encodes the picture and posts it to Constans.uploader_heardfile. Request codes tie each
 * started activity to its branch in onActivityResult, and fields such as bmp, picturePath,
 * isClickCamera and mPopupWindow carry state between those separate callbacks.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.CircleImageView;
import com.evbetra.intelligence.entity.LoginResult;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.PermissionsChecker;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.HeadSet;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.SingleInputDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both network requests report back through OnDownDataCompletedListener, and onResponse and
 * onFailure tell them apart by the request id string.
 */
public class MyDataActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener{
    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.phone_num_et)
    TextView phone_num_et;
    @BindView(R.id.iv_selected)
    CircleImageView iv_selected;
    @BindView(R.id.mydetail_address)
    TextView address_tv;

    @BindView(R.id.nick_tv)
    TextView nickTv;

    @BindView(R.id.top_add)
    TextView topAddre;


    @BindView(R.id.rtl_header)
    RelativeLayout rtl_header;

    /**
     * These request codes are all distinct so onActivityResult can match each result to the step
     * that started it: CHOOSE_PICTURE picks from the gallery, PHOTO_RESULT_CHOICE crops that pick,
     * TAKE_A_PICTURE captures with the camera, SET_PICTURE crops that photo and REQUEST_PERMISSION
     * returns from the permission screen.
     */
    private static final int PHOTO_RESULT_CHOICE = 20;// 结果
    public static final int TAKE_A_PICTURE = 10;// 拍照
    public static final int SET_PICTURE = 30;//设置图标
    /**
     * The camera writes its photo to this file, and the camera crop then overwrites the same file
     * in place.
     */
    private static final String IMAGE_FILE_NAME = "faceImage.jpg";//准备上传的文件名

    /**
     * Output file for the gallery crop, so the picked picture itself is never written to.
     */
    private static final String TMP_IMAGE_FILE_NAME = "tmp_faceImage.jpeg";

    /**
     * Holds the decoded crop result from onActivityResult until the upload reply arrives, when
     * onResponse recycles it.
     */
    private Bitmap bmp;
    private static final int CHOOSE_PICTURE = 19;

    private static final int REQUEST_PERMISSION = 4;



    /**
     * Resolved once, when the class loads, from the application context; element 0 of
     * getExternalFilesDirs is the primary storage volume.
     */
    public static final String ACCOUNT_DIR = ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null)[0].getAbsolutePath()+"/account/";

    public static final String ACCOUNT_MAINTRANCE_ICON_CACHE = "icon_cache/"; // 头像缓存目录
    private static final String IMGPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CACHE;
    private File fileone = null;
    private File filetwo = null;
    private PermissionsChecker mPermissionsChecker;
    /**
     * The camera path and the gallery path both check this same full set, so picking from the
     * gallery also needs CAMERA.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @BindView(R.id.ll_all)
    LinearLayout mLlall;
    PopupWindow mPopupWindow;

    /**
     * Set by the popup buttons and read when the permission screen returns, to decide which action
     * to resume.
     */
    private Boolean isClickCamera;//判断是否是调用相机

    private SingleInputDialog inputNameDialog;

    private SingleInputDialog inputNickNameDialog;

    private String sex="男";

    /**
     * 1 means 男 and 2 means 女; showSexAlertDialog turns it into a list position with sexIndex-1.
     */
    private int sexIndex=1;//全局，初始值为男

    /**
     * The nickname sent with every update request, gender updates included; it is reset from
     * preferences when an update fails.
     */
    private String nickNameStr;

    private AlertDialog  alertDialog2;

    @Override
    public int setView() {
        return R.layout.activity_mydata;
    }

    /**
     * Fills the views from preferences and shows placeholder text when the login name or real name
     * is null; the nickname is checked for emptiness instead.
     */
    @Override
    public void initEvent() {
        title_tv.setText(R.string.mydata);
        mPermissionsChecker = new PermissionsChecker(this);
        phone_num_et.setText(SharePrefsUtil.getInstance().getLoginName()==null?"用户名":SharePrefsUtil.getInstance().getLoginName());
        name_tv.setText(SharePrefsUtil.getInstance().getRealName()==null?"姓名":SharePrefsUtil.getInstance().getRealName());

        sexIndex= SharePrefsUtil.getInstance().getSex();
        sex_tv.setText(sexIndex ==1?"男":"女");
        nickNameStr = SharePrefsUtil.getInstance().getNickName();
        nickTv.setText(nickNameStr.isEmpty()?"点击设置昵称":nickNameStr);

        HeadSet.setImguri(this,iv_selected);

        address_tv.setText(""+SharePrefsUtil.getInstance().getCommoRelationAddress());
        topAddre.setText(""+SharePrefsUtil.getInstance().getAreaName());
        // The dialogs are built once here, which is why onClick checks them for null before
        // showing them.
        initDialog();



    }

    /**
     * Both dialogs take the same constructor arguments. The name dialog only changes the text on
     * screen, while a non-empty nickname is stored in nickNameStr and sent to the server.
     */
    private void initDialog() {
        inputNameDialog = new SingleInputDialog(this, "请输入姓名", 20, 1);
        inputNameDialog.setOnConfirmClickListener(new SingleInputDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String msg) {
                // The name is only displayed; nothing here sends it or saves it to preferences.
                name_tv.setText(msg.trim());

            }

            @Override
            public void onCancel() {

            }
        });

        inputNickNameDialog = new SingleInputDialog(this, "请输入昵称", 20, 1);
        inputNickNameDialog.setOnConfirmClickListener(new SingleInputDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String msg) {
                // An empty confirm is ignored and leaves nickNameStr unchanged. Whitespace-only
                // input still passes this check.
                if (!msg.isEmpty()) {
                    nickNameStr = msg;
                    updateNickName(msg);
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The body is built from the fields sexIndex and nickNameStr, so nickNameStr must be assigned
     * before this call, as onConfirm does.
     */
    private void updateNickName(String msg) {

        String json = RequestFactory.getInstance().upMenberInfo(sexIndex,nickNameStr);
        OkhttpUtil.postJSONBody(Constans.updateInfo,json,this);
    }

    /**
     * The current nickNameStr goes along with the new gender. Because both requests use the same
     * updateInfo id, onResponse commits the nickname and gender together whichever one changed.
     */
    private void updateSex(int sex){
        String json = RequestFactory.getInstance().upMenberInfo(sex,nickNameStr);
        OkhttpUtil.postJSONBody(Constans.updateInfo,json,this);

    }

    /**
     * ButterKnife sends clicks on the five bound ids here.
     */
    @OnClick({R.id.left_iv, R.id.name_tv_rtl, R.id.nick_tv_rtl, R.id.rtl_header, R.id.sex_tv_rtl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.name_tv_rtl:
                if (inputNameDialog != null) {
                    inputNameDialog.show("请输入姓名");
                }
                break;
            case R.id.nick_tv_rtl:
                if (inputNickNameDialog != null) {
                    inputNickNameDialog.show("请输入昵称");
                }
                break;
            case R.id.sex_tv_rtl:
                showSexAlertDialog();
                break;
            case R.id.rtl_header:
                showPopupWindow();
                break;

            default:
                break;
        }

    }


    /**
     * 创建文件夹和空白文件
     */
    public void createFile() {
        // mkdir creates only one level, so ACCOUNT_DIR is made before IMGPATH below it. The camera
        // and both crop steps later write into this directory.
        File xfile = new File(ACCOUNT_DIR);
        File imgFile = new File(IMGPATH);
        if (!xfile.exists()) {
            xfile.mkdir();
        }
        if (!imgFile.exists()) {
            imgFile.mkdir();
        }
        fileone = new File(IMGPATH, IMAGE_FILE_NAME);
        filetwo = new File(IMGPATH, TMP_IMAGE_FILE_NAME);
        try {
            // The two empty files are created only when neither exists yet; if one is already
            // there, this step creates neither.
            if (!fileone.exists() && !filetwo.exists()) {
                fileone.createNewFile();
                filetwo.createNewFile();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Works as a toggle: an open popup is dismissed, otherwise a new one is built and shown.
     * createFile runs first on every call so the directory exists before any picture is written.
     */
    private void showPopupWindow() {
        createFile();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        } else {
            initPopuptWindow();
        }

    }

    /**
     * 初始化窗口
     */

    private void initPopuptWindow() {
        // The popup is created focusable (fourth argument true), and its three buttons share one
        // MyOnclickListener.
        LayoutInflater layoutInflater = getLayoutInflater();
        View popupWindow = layoutInflater.inflate(R.layout.popwindow_modify_headimg, null, false);

        mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);

        //设置窗口动画
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);

        Button btnPhoto = (Button) popupWindow.findViewById(R.id.pop_photo_bt);
        Button btnPicture = (Button) popupWindow.findViewById(R.id.pop_picture_bt);
        Button btnCancel = (Button) popupWindow.findViewById(R.id.pop_cancel_bt);

        MyOnclickListener listener = new MyOnclickListener();
        btnPhoto.setOnClickListener(listener);
        btnPicture.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);

        //点击空白区域窗口消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //窗口消失时，背景还原
        mPopupWindow.setOnDismissListener(() -> {
            // Clearing the field here means the next header click builds a fresh popup instead of
            // only dismissing it, and the alpha of 1 undoes the dimming.
            mPopupWindow.dismiss();
            mPopupWindow = null;
            backgroundAlpha(1);
        });

        // Touches outside the popup are handled here and consumed by returning true; any other
        // event falls through to normal handling.
        mPopupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
                backgroundAlpha(1);
                return true;
            }
            return false;
        });
        // The popup is shown at the bottom of mLlall, raised 20 px, and then the activity window
        // is dimmed.
        mPopupWindow.showAtLocation(mLlall, Gravity.BOTTOM, 0, 20);
        backgroundAlpha(0.7f);

    }

    /**
     * Sets the activity window's own alpha: 0.7 makes the content 70% opaque while the popup is
     * open, and 1 makes it opaque again. FLAG_DIM_BEHIND is set on every call, including the
     * restoring one.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.alpha = bgAlpha;
        getWindow().setAttributes(layoutParams);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * Camera and gallery follow one pattern. On API 23 and above, which have runtime permissions,
     * a missing permission opens the permission screen; otherwise the action starts directly. Each
     * button then records isClickCamera and closes the popup.
     */
    class MyOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pop_photo_bt:

                    if (Build.VERSION.SDK_INT >= 23) {
                        // 缺少权限时, 进入权限配置页面
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {

                            startPermissionsActivity();
                        } else {
                            openCamera();
                        }
                    } else {
                        openCamera();
                    }
                    isClickCamera =true;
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
                    isClickCamera = false;
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                case R.id.pop_cancel_bt:
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
            }
        }
    }

    /**
     * The progress dialog is closed first in every case. An id equal to uploader_heardfile is the
     * avatar reply and an id containing updateInfo is the profile update reply; a null response
     * does nothing more.
     */
    @Override
    public void onResponse(String id, String response) {
        KLog.d(response);
        closeDialog();
        if(response!=null){
            if(Constans.uploader_heardfile.equals(id)){
                LoginResult info = JsonUtil.getObjFromJson(response,LoginResult.class);
                if(!info.isResult()){
                    showToast(info.getMessage());
                }
                // bmp is released only once the server has replied, for either result, and
                // System.gc() is a collection hint.
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                    System.gc();
                }
            }else if(id.contains(Constans.updateInfo)){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean returns false when the key is missing or is not a boolean, so
                    // such a reply takes the failure branch.
                    if(jsonObject.optBoolean("result")){
                        SharePrefsUtil.getInstance().CommitNickName(nickNameStr);//修改昵称

                        SharePrefsUtil.getInstance().CommitSex(sexIndex);//修改性别
                        nickTv.setText(nickNameStr);
                        showToast("设置成功");
                    }else{
                        // Resetting the pending nickname means the next gender update sends the
                        // stored nickname, not the rejected one.
                        nickNameStr = SharePrefsUtil.getInstance().getNickName();
                        showToast("设置失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public void onFailure(String id, String msg) {
        KLog.d(msg);
        closeDialog();
        if (id.contains(Constans.updateInfo)) {
            nickNameStr = SharePrefsUtil.getInstance().getNickName();
        }
        if (msg.contains("Failed to connect to")){
            showToast("服务器异常，请稍后再试");
        }

    }


    /**
     * The outcome comes back to onActivityResult under REQUEST_PERMISSION.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }


    /**
     * 选择照片
     */
    public void openGalleryAndCropSmallPhoto() {
        // The picked image's URI comes back in the result intent under CHOOSE_PICTURE.
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); // 文件类型
        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 如果是直接从相册获取
        if (requestCode == CHOOSE_PICTURE && data !=null) {
            Uri uri = data.getData();
            KLog.e("data.getData() = " + data.getData());

            //获取选中图片的路径
            picturePath = Utils.getPath(MyDataActivity.this, uri);
            KLog.e("picturePath = " +picturePath);

            String fileName = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.length());//获取文件名
            KLog.e("fileName = " +fileName);

            String path = picturePath.substring(0, picturePath.lastIndexOf("/"));

            KLog.e("path = " +path);

            startPhotoChoice(Uri.fromFile(new File(path, fileName)),path,fileName);
        }

        if (requestCode ==PHOTO_RESULT_CHOICE && resultCode == RESULT_OK) {
            // The crop has written its result to the temporary file in IMGPATH. This branch runs
            // only when the crop succeeded.
            bmp = BitmapFactory.decodeFile(IMGPATH + TMP_IMAGE_FILE_NAME);


            KLog.e("picturePath = " +picturePath);
            KLog.e("bmp = " +bmp);
            // The shrunk copy is what gets uploaded, while bmp keeps the full decode until the
            // reply.
            uploadHeader_choice(shrinkForUpload(bmp));

        }

        // openCamera had the camera write straight to IMAGE_FILE_NAME. If IMGPATH is missing the
        // flow stops with a toast; otherwise that file is cropped in place and the crop returns
        // SET_PICTURE.
        if (requestCode == TAKE_A_PICTURE && resultCode == RESULT_OK) {
            File f = new File(IMGPATH);
            if (!f.exists()){
                showToast("目录不存在");
                return;
            }
            File imgFile = new File(IMGPATH, IMAGE_FILE_NAME);
            cameraCropImageUri(Uri.fromFile(imgFile));
            KLog.e("image Uri = " +Uri.fromFile(imgFile));
        }
        // 照相+裁剪照片
        if (requestCode == SET_PICTURE && resultCode == RESULT_OK) {
            // Decoded with setBitMap, at full size, before shrinkForUpload reduces it.
            bmp = BitmapFactory.decodeFile(IMGPATH + IMAGE_FILE_NAME, setBitMap());
            uploadHeader_choice(shrinkForUpload(bmp));
        }

        // isClickCamera is set after the permission screen starts, but the result arrives later,
        // so by then it tells which popup button was pressed. PERMISSIONS_DENIED closes this
        // screen. Any other code repeats that action.
        if(requestCode == REQUEST_PERMISSION){
            // 获取权限结果
            if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                finish();
            } else {
                if(isClickCamera){
                    openCamera();
                }else{
                    openGalleryAndCropSmallPhoto();
                }
            }
        }
    }

    /**
     * Kept as a field because the gallery crop result arrives in a later callback that logs it
     * again.
     */
    private String picturePath;


    /**
     * Options for decoding the camera crop: a 100 * 1024 = 102,400 byte temporary decode buffer,
     * 4-byte ARGB_8888 pixels and inSampleSize 1, which means no downscaling.
     */
    public BitmapFactory.Options setBitMap() {
        BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
        bfoOptions.inTempStorage = new byte[100 * 1024];
        bfoOptions.inPreferredConfig = Bitmap.Config.ARGB_8888; //设置位图颜色显示优化方式，ALPHA_8：每个像素占用1byte内存（8位）//ARGB_4444:每个像素占用2byte内存（16位）//ARGB_8888:每个像素占用4byte内存（32位）//RGB_565:每个像素占用2byte内存（16位）//Android默认的颜色模式为ARGB_8888。这个颜色模式色彩最细腻，显示质量最高
        bfoOptions.inPurgeable = true; //同时设置才会有效
        bfoOptions.inSampleSize = 1;
        bfoOptions.inInputShareable = true;//当系统内存不够时候图片自动被回收
        return bfoOptions;
    }

    /**
     * 拍照
     */
    public void openCamera() {
        // Passing EXTRA_OUTPUT makes the camera write the full photo to faceImage.jpg instead of
        // returning it in the result intent. The single mkdir relies on ACCOUNT_DIR already
        // existing, which createFile ensures.
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        File f = new File(IMGPATH);
        if (!f.exists()) {
            f.mkdir();
        }
        File imgFile = new File(IMGPATH, IMAGE_FILE_NAME);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
        startActivityForResult(openCameraIntent, TAKE_A_PICTURE);


    }

    /**
     * The crop reads from and writes to the same URI, so the square 500x500 result replaces the
     * camera photo. With return-data false the image comes back only through the file. If no crop
     * activity exists, a toast ends the flow.
     */
    private void cameraCropImageUri(Uri data) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/jpeg");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, data);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        try {
            startActivityForResult(intent, SET_PICTURE);// 启动裁剪程序
        } catch (ActivityNotFoundException e) {
            showToast("未找到图片裁剪工具");
        }
    }

    /**
     * Crops the picked picture to a 1:1, 300x300 square and returns PHOTO_RESULT_CHOICE; the path
     * and file name are already contained in uri.
     */
    public void startPhotoChoice(Uri uri,String path,String fileName) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", false);

        // The output goes to the temporary file in IMGPATH, so the picked picture is left
        // untouched. PHOTO_RESULT_CHOICE then reads it back from there.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(IMGPATH, TMP_IMAGE_FILE_NAME)));
        intent.putExtra("return-data", false);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        try {
            startActivityForResult(intent, PHOTO_RESULT_CHOICE);
        } catch (ActivityNotFoundException e) {
            showToast("未找到图片裁剪工具");
        }
    }

    /**
     * Shrinks in three stages: a JPEG at quality 100 (redone at 50 when it is over 1024 KB), then
     * a downsampled decode, then compressImage. Because of integer division the 50 pass runs only
     * from 1025 * 1024 = 1,049,600 bytes up.
     */
    private Bitmap shrinkForUpload( Bitmap image ) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        KLog.e("image = " +image);
        image.compress( Bitmap.CompressFormat.JPEG, 100, baos );
        if ( baos.toByteArray().length / 1024 > 1024 ) {//判断如果图片大于1M,质量压缩到原来的50%
            baos.reset();//重置baos即清空baos
            image.compress( Bitmap.CompressFormat.JPEG, 50, baos );
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream( baos.toByteArray() );
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight without
        // allocating pixels.
        BitmapFactory.decodeStream( isBm, null, newOpts );
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float pw = 480f;// 这里设置宽度为480f
        float ph = 800f;// 这里设置高度为800f
        int be = 1;// be=1表示不缩放
        // Only the longer side is tested. A 2000x1500 image gives be = (int)(2000 / 480) = 4,
        // while a square image takes neither branch and keeps be = 1, as both crop outputs do.
        if ( w > h && w > pw ) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / pw);
        } else if ( w < h && h > ph ) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / ph);
        }
        if ( be <= 0 ) {
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        // A new stream is needed because the bounds pass has already read the first one to its
        // end.
        isBm = new ByteArrayInputStream( baos.toByteArray() );//重新读入图片，注意这里把options.inJustDecodeBounds 设回 false了

        return compressImage( BitmapFactory.decodeStream( isBm, null, newOpts ) );
    }

    /**
     * Recompresses at falling JPEG quality until the data is at most 100 KB and decodes it back to
     * a Bitmap. The first loop pass repeats quality 100, then 90, 80 and so on down to 0. Integer
     * division means the loop goes on only while the data is at least 101 * 1024 = 103,424 bytes.
     */
    private Bitmap compressImage( Bitmap image ) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress( Bitmap.CompressFormat.JPEG, 100, baos );//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while ( baos.toByteArray().length / 1024 > 100 && options >= 0 ) {//循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress( Bitmap.CompressFormat.JPEG, options, baos );//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream( baos.toByteArray() );//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream( isBm, null, null );//把ByteArrayInputStream数据生成图片
    }

    /**
     * The progress dialog shown here is closed by onResponse or onFailure. The body posted to
     * Constans.uploader_heardfile carries the text that bitmaptoString produced.
     */
    public void uploadHeader_choice(Bitmap bm){
        showDialog(this);
        String imgUri = bitmaptoString(bm).replace("\n","").replace("+","%2B").replace(" ","");
        KLog.d(imgUri);
        String body = RequestFactory.getInstance().upload_head(imgUri);

        OkhttpUtil.postJSONBody(Constans.uploader_heardfile,body,this);
    }

    /**
     * Encodes a quality-100 JPEG as Base64.DEFAULT, which breaks lines every 76 characters, then
     * URL-encodes it as UTF-8. It returns null only if the encoding throws.
     */
    public String bitmaptoString(Bitmap bitmap){//将Bitmap转换成字符串
        String string=null;
        ByteArrayOutputStream bStream=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,bStream);
        byte[]bytes=bStream.toByteArray();
        string= Base64.encodeToString(bytes, Base64.DEFAULT);
        try {
            return URLEncoder.encode(string,"UTF-8").replace(" ","");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 性别选择对话框
     *
     * */
    public void showSexAlertDialog() {
        String[] sexItems = new String[] { "男","女" };
        // 自定义对话框
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setTitle("选择性别");
        // 列表项
        //设置单选按钮默认选中
        sex = sexIndex==1?sexItems[0]:sexItems[1] ;
        //参数意思分别是布局内容，默认选中的按钮的position，监听器
        builder2.setSingleChoiceItems(sexItems, sexIndex-1, (listDialog, which) -> {
            sex =sexItems[which];
        });

        builder2.setPositiveButton("确定", (listDialog, which) -> {
            // For example, tapping 女 (which = 1) sets sex to "女", which is not "男", so sexIndex
            // becomes 2.
            sexIndex = sexItems[0].equals(sex) ? 1 : 2;
            sex_tv.setText(sex);
            // Clearing sex is harmless because the line that seeds it runs again before the next
            // show.
            sex=null;

            KLog.e("当前选择"+sexIndex);
            alertDialog2.dismiss();
            updateSex(sexIndex);
        });
        builder2.setNegativeButton("取消", (dialog, which) -> {
            sex=null;
            alertDialog2.dismiss();
        });

        // The field is assigned before show so the button lambdas, which run later, can dismiss
        // this dialog.
        alertDialog2= builder2.create();
        alertDialog2.show();
    }


}
