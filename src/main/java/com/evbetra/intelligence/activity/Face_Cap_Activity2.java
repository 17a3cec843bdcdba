/*
 * Lets the user take or pick a face photo, crop it to a square, scale it, and submit it for face
 * registration. initEvent reads the earlier status, image URL and message from the launching
 * intent and shows the current registration state. The capture or retake icon opens a bottom popup
 * offering camera, gallery or cancel. Camera and gallery results both pass through the system crop
 * activity, whose output file is decoded in onActivityResult and handed to mHandler, which scales
 * it to 480 px high, shows it and enables the commit button. Committing sends the Base64 image to
 * a face-detection endpoint on a background task, and only when that reply contains SUCCESS is the
 * registration request posted; its outcome arrives in onResponse or onFailure.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.PermissionsChecker;
import com.evbetra.intelligence.tools.PhotoFromPhotoAlbum;
import com.evbetra.intelligence.utils_cs.BitMapUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class Face_Cap_Activity2 extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {


    /**
     * 读文件的请求码
     */
    private static final int REQUEST_IMAGE_GET = 0;
    /**
     * 拍照的请求码
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * 裁剪的请求码
     */
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;

    /**
     * Request code passed to PermissionsActivity when camera or storage permissions are missing.
     */
    private static final int REQUEST_PERMISSION = 4;

    /**
     * Computed once at class load from the application context: the first app-specific external
     * files directory plus an intelligent subfolder, where camera and crop output files are
     * placed.
     */
    private static String AppDir = ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null)[0].getAbsolutePath() + "/intelligent";

    /**
     * 图片裁剪后的Uri
     */
    private Uri corpUri;

    @BindView(R.id.cap_btn)
    ImageView capBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.reset_cap)
    ImageView resetImg;

    @BindView(R.id.ll_all)
    LinearLayout mLlall;

    @BindView(R.id.commit_btn)
    Button commit_btn;

    @BindView(R.id.tip_txt)
    TextView tipView;

    @BindView(R.id.tip_txt2)
    TextView tip_2;

    /**
     * 拍照的Uri
     */
    private Uri takeUri;

    /**
     * Non-null only while a source-choice popup exists; each dismissal path sets it back to null,
     * so showPopupWindow knows to build a new one.
     */
    PopupWindow mPopupWindow;

    /**
     * Image URL and status message from the launching screen; both are read only when the status
     * extra is present.
     */
    String img;

    String msg;


    /**
     * Request code for the EasyPermissions storage request made before opening the gallery.
     */
    private final int REQUST_STORE_CODE = 1001;
    private final int REQUST_CAMERA_CODE = 1002;
    // 所需读写的权限
    private String[] perms_store = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // 所需的全部权限
    private String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Asked whether any of PERMISSIONS is missing before either popup option launches anything on
     * Android 6.0 and later.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器


    /**
     * Records whether the last popup choice was the camera (true) or the gallery (false).
     */
    private boolean isClickCamera = false;

    /**
     * getmTempFile assigns this field itself, and every later call replaces it, so it names the
     * most recently planned output file; onActivityResult reads it on API 24 and later.
     */
    private File mTempFile = getmTempFile();

    /**
     * commitBitmap holds the scaled, processed photo ready to upload and stays null until a crop
     * result is handled; bmp carries the decoded crop output from onActivityResult to the handler
     * message.
     */
    private Bitmap commitBitmap = null;
    private Bitmap bmp = null;

    @Override
    public int setView() {
        return R.layout.activity_face_cap2;
    }

    @Override
    public void initEvent() {
        titleTv.setText("人脸注册");
        resetImg.setVisibility(View.GONE);

        // Commit starts disabled and unfocusable and is enabled only by mHandler once a cropped
        // photo is shown.
        commit_btn.setFocusable(false);
        commit_btn.setEnabled(false);

        Bundle extras = getIntent().getExtras();

        // 99 is the fallback when no status extra was passed and means there is no earlier
        // registration to show; img and msg then stay null.
        int status = extras.getInt("status", 99);

        if (status != 99) {
            this.img = extras.getString("img");
            this.msg = extras.getString("msg");
        }

        if (msg != null && !msg.isEmpty()) {
            tipView.setText(msg);
        }

        if (img != null && !img.isEmpty()) {

            if (status != 99) {

                // Statuses -1, 0 and 3 show the tip in red together with the second tip and the
                // retake icon. Status 1 hides both tips but still offers retake. Any other status
                // changes no visibility, but the stored image is still loaded.
                switch (status) {
                    case -1:
                    case 0:
                        tipView.setVisibility(View.VISIBLE);
                        tipView.setTextColor(mResources.getColor(R.color.red));
                        tip_2.setVisibility(View.VISIBLE);
                        resetImg.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tipView.setTextColor(Color.GREEN);
                        tipView.setVisibility(View.GONE);
                        tip_2.setVisibility(View.GONE);
                        resetImg.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tipView.setVisibility(View.VISIBLE);
                        tipView.setTextColor(mResources.getColor(R.color.red));
                        tip_2.setVisibility(View.VISIBLE);
                        resetImg.setVisibility(View.VISIBLE);
                        break;
                }

                setImage(img);
            }

        }

        mPermissionsChecker = new PermissionsChecker(this);

        initListener();
    }

    private void initListener() {
        // The commit handler shows the progress dialog before starting the upload. closeDialog
        // later clears it in onPostExecute, onResponse or onFailure.
        capBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPopupWindow();
            }
        });
        resetImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPopupWindow();
            }
        });
        commit_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showDialog(Face_Cap_Activity2.this);
                commitRegFace();
            }
        });
    }

    private void setImage(String str) {

        KLog.d(str);
        try {
            // Glide loads the URL asynchronously into the capture button; exceptions thrown by the
            // call are only logged.
            Glide.with(this).load(str).into(capBtn);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                AppManager.getAppManager().finishActivity(Face_Cap_Activity2.class);
                break;
        }
    }

    private void commitRegFace() {
        if (commitBitmap != null) {
            // The processed bitmap goes through compressImage100 and is Base64-encoded. The
            // encoded string is used twice: wrapped by RequestFactory.text as the detection
            // request body, and kept raw for the later regFace request.
            String str = Utils.bitmapToBase64(BitMapUtils.compressImage100(commitBitmap));

            checkImg(RequestFactory.getInstance().text(str), str);
        } else {
            // commitBitmap is null when no new photo was cropped on this screen, so nothing is
            // sent.
            showToast("照片已经提交审核，如需更换照片，请重新拍摄上传！");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the previous photo and button
        // state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery picks go straight to cropping with the picked content URI.
                case REQUEST_IMAGE_GET:
                    KLog.i("KLogTAG", "选择图片的路径是" + PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData()));
                    photoClip(data.getData());
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // On API 24 and later the URI is rebuilt from mTempFile, which openCamera
                    // pointed at the camera output file through getmTempFile. Below 24, takeUri
                    // still holds the file URI set in openCamera.
                    if (Build.VERSION.SDK_INT >= 24) {
                        takeUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", mTempFile);
                        KLog.d("KLogTAG", "7.0拍照返回图片路径:" + mTempFile.getPath());
                    } else {
                        KLog.d("KLogTAG", "拍照返回图片路径:" + takeUri.getEncodedPath());
                    }
                    //进入图片裁剪
                    photoClip(takeUri);
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    String tempFileString;
                    // photoClip called getmTempFile again, so mTempFile now names the crop output
                    // rather than the camera file. Below 24 corpUri is a file URI, so its encoded
                    // path is the path to decode.
                    if (Build.VERSION.SDK_INT >= 24) {
                        corpUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", mTempFile);
                        tempFileString = mTempFile.getPath();
                        KLog.d("KLogTAG", "7.0裁剪返回图片路径:" + tempFileString);
                    } else {
                        tempFileString = corpUri.getEncodedPath();
                        KLog.d("KLogTAG", "裁剪返回图片路径:" + tempFileString);
                    }
                    bmp = BitMapUtils.getCompressBitmap(tempFileString);

                    // Decoding happens here; scaling and view updates are passed to mHandler as
                    // message 101.
                    mHandler.sendEmptyMessage(101);

                    break;
            }
        }
    }

    /**
     * Created during construction on the main thread, so this no-argument Handler uses the main
     * looper and its messages run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch ((msg.what)) {

                case 101:
                    if (bmp != null) {

                        int minSize = 480;

                        // Scales by height to 480 px and keeps the aspect ratio: a 640 x 640 crop
                        // gives ratio 480 / 640 = 0.75 and a 480 x 480 bitmap.
                        float H = bmp.getHeight();
                        // 按高度缩放到固定尺寸
                        float ratio = minSize / H;
                        Bitmap newBitmap = BitMapUtils.scaleBitmap(bmp, ratio);
                        // If either BitMapUtils step returns null, commitBitmap keeps its earlier
                        // value. The unscaled bmp is shown only when commitBitmap is still null.
                        if (newBitmap != null) {
                            commitBitmap = BitMapUtils.newBitmap(newBitmap);
                        }

                        if (commitBitmap != null) {
                            capBtn.setImageBitmap(commitBitmap);
                        } else {
                            capBtn.setImageBitmap(bmp);
                        }

                        capBtn.setBackground(null);
                        resetImg.setVisibility(View.VISIBLE);
                        commit_btn.setVisibility(View.VISIBLE);
                        commit_btn.setFocusable(true);
                        commit_btn.setEnabled(true);

                    }
                    break;
            }
        }


    };

    @Override
    public void onResponse(String tag, String result) {
        KLog.d("提交结果" + result);
        closeDialog();
        // Only responses tagged regFace are handled. A missing bean or a false result is reported
        // as a failed registration; success toasts the server message and closes the screen.
        if (tag.equals(Constans.regFace)) {
            BaseBean bean = JsonUtil.getObjFromJson(result, BaseBean.class);
            if (bean != null && bean.isResult()) {
                showToast(bean.getMessage());
                finish();
            } else {
                showToast("注册失败！");
            }

        }
    }

    /**
     * Any failed request closes the progress dialog and shows the same toast as a rejected
     * response.
     */
    @Override
    public void onFailure(String tag, String erroMsg) {
        closeDialog();
        showToast("注册失败！");
    }

    /**
     * 相机相关部分
     */
    private void showPopupWindow() {      //显示popupWindow
        // Acts as a toggle: an existing popup is dismissed, and its dismiss listener clears the
        // field; otherwise a new popup is built and shown.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    /**
     * The camera writes its image to the URI in EXTRA_OUTPUT. From API 24 on, file URIs cannot be
     * handed to other apps, so a FileProvider content URI is used there instead.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            takeUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", getmTempFile());
            //将Uri设置为临时的
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takeUri = Uri.fromFile(getmTempFile());
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    private void openGalleryAndCropSmallPhoto() {
        // The gallery opens only when both storage permissions are granted. Otherwise
        // EasyPermissions asks for them with request code 1001 and nothing opens now.
        if (EasyPermissions.hasPermissions(this, perms_store)) {
            //打开图库
            goPhotoAlbum();
        } else {
            //没有访问SD卡权限，请求权限
            EasyPermissions.requestPermissions(this, "请求权限", REQUST_STORE_CODE, perms_store);
        }
    }

    /**
     * 跳转到图库
     */
    private void goPhotoAlbum() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");

        // Checks that some app can handle the pick, so startActivityForResult is never called
        // without a target.
        if(photoPickerIntent.resolveActivity(getPackageManager())==null)
        {
            showToast("未找到图片查看器");
        }else{
            startActivityForResult(photoPickerIntent, REQUEST_IMAGE_GET);
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    /**
     * Builds a fresh popup on each show. It is focusable and outside-touchable with a transparent
     * background, so a tap outside closes it. Both the dismiss listener and the outside-touch
     * interceptor reset mPopupWindow to null.
     */
    private void initPopuptWindow() {
        // 获取自定义布局的视图
        View customView = getLayoutInflater().inflate(R.layout.popwindow_modify_headimg, null,
                false);
        // 创建PopupWindow实例，宽度铺满、高度自适应
        mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);
        // 自定义view中的按钮添加点击事件
        Button photoBtn = (Button) customView.findViewById(R.id.pop_photo_bt);
        Button picturesBtn = (Button) customView.findViewById(R.id.pop_picture_bt);
        Button cancelBtn = (Button) customView.findViewById(R.id.pop_cancel_bt);
        photoBtn.setOnClickListener(new MyOnclickListener());
        picturesBtn.setOnClickListener(new MyOnclickListener());
        cancelBtn.setOnClickListener(new MyOnclickListener());
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        });

        mPopupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                mPopupWindow.dismiss();
                mPopupWindow = null;
                return true;
            }
            return false;
        });
        // Anchored at the bottom of the root layout, raised 20 px.
        mPopupWindow.showAtLocation(mLlall, Gravity.BOTTOM, 0, 20);
    }

    // 监听
    class MyOnclickListener implements View.OnClickListener {
        /**
         * On Android 6.0 and later, both sources first check the full PERMISSIONS set, camera
         * included. When any permission is missing they open PermissionsActivity and launch
         * nothing now. Every button closes the popup.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_photo_bt:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            openCamera();
                        }
                    } else {
                        // 低于6.0的系统不用检测，直接走摄像头
                        openCamera();
                    }
                    //拍照
                    isClickCamera = true;
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                case R.id.pop_picture_bt:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 缺少权限时, 进入权限配置页面
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            openGalleryAndCropSmallPhoto();
                        }
                    } else {
                        // 低于6.0的系统不用检测，直接走相册
                        openGalleryAndCropSmallPhoto();
                    }
                    //相册
                    isClickCamera = false;
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                case R.id.pop_cancel_bt:
                    //取消
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Sends the picked or captured image to the system crop action for a square 640 x 640 result,
     * written to corpUri instead of returned inline (return-data false). On API 24 and later the
     * output URI is also put into ClipData, so the read and write grant flags cover it as well as
     * the input URI. If no app handles the action, only a toast is shown and request code 2 never
     * returns.
     */
    private void photoClip(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            corpUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", getmTempFile());
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, corpUri));
        } else {
            corpUri = Uri.fromFile(getmTempFile());
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, corpUri);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        try {
            startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
        } catch (ActivityNotFoundException e) {
            showToast("未找到图片裁剪工具");
        }
    }


    /**
     * 在图片文件夹中生成新的临时图像文件，并记为当前临时文件
     *
     * @return 新的临时文件
     */

    private File getmTempFile() {
        //用于保存调用相机拍照后所生成的文件
        File tempFile;
        File dir = new File(AppDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current epoch milliseconds plus .jpg, so two calls within the same
        // millisecond get the same name. Only the path is chosen here; the app that receives the
        // URI writes the file.
        String picName = dir.getPath() + "/" + System.currentTimeMillis() + ".jpg";
        tempFile = new File(picName);
        mTempFile = tempFile;
        return tempFile;
    }

    /**
     * Bitmap 压缩接口
     *
     * @param maxSize 最大大小(KB)
     * @param bmp     待压缩的图片
     * @return 压缩后的JPEG数据
     */
    public static byte[] compressImage(int maxSize, Bitmap bmp) {

        // Encodes at quality 100 first, and if the result is within maxSize KB it is returned as
        // is. Otherwise each pass re-encodes the previous pass's decoded output at the next lower
        // quality (90, 85 ... 5, then back to 90), so losses compound until the data fits. The
        // size test uses whole KB: 1,500 bytes counts as 1 KB and passes a maxSize of 1.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        byte[] bytes = baos.toByteArray().clone();
        Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int bytesSize = bytes.length;
        int compress = 90;
        while (bytesSize / 1024 > maxSize) {
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.JPEG, compress, mByteArrayOutputStream);
            byte[] tempByte = mByteArrayOutputStream.toByteArray().clone();
            bytesSize = tempByte.length;
            bitmap1 = BitmapFactory.decodeByteArray(tempByte, 0, tempByte.length);
            compress = compress - 5;
            if (compress <= 0) {
                compress = 90;
            }
            bytes = tempByte.clone();
        }

        return bytes;

    }

    /**
     * Runs the detection POST on an AsyncTask. params[0] is the endpoint and params[1] is the JSON
     * body from RequestFactory.text. edu is the raw Base64 image, kept for the follow-up
     * registration request.
     */
    private void checkImg(String str, String edu) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {

                StringBuffer stringBuffer = new StringBuffer();
                HttpURLConnection connection = null;
                try {

                    KLog.d("params[0]: " + params[0] + " params[1]: " + params[1]);

                    String str = params[0];
                    URL url = new URL(str);
                    connection = (HttpURLConnection) url.openConnection();
                    //设置请求方式
                    connection.setRequestMethod("POST");
                    // Connect and read timeouts are 5 seconds each.
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    //获取请求参数
                    String data = params[1];
                    //获取请求输出流
                    try (OutputStream os = connection.getOutputStream()) {
                        //写入请求参数
                        os.write(data.getBytes());
                    }
                    //获取请求成功的结果
                    int code = connection.getResponseCode();

                    KLog.d(code + "");

                    // Only a 200 reply body is read. Any other code, or a caught URL or I/O error,
                    // leaves the buffer empty, so onPostExecute receives an empty string.
                    if (code == 200) {

                        KLog.d(connection.getHeaderFields().toString());

                        try (InputStreamReader is = new InputStreamReader(connection.getInputStream())) {
                            // Reads in 8 KB character chunks with the platform default charset
                            // until end of stream.
                            char[] temp = new char[8 * 1024];
                            int len = 0;
                            while ((len = is.read(temp)) != -1) {
                                stringBuffer.append(new String(temp, 0, len));
                            }
                        }

                    } else {
                        KLog.d("fail code is: " + code);
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    KLog.d("访问目标失败 ");
                } catch (IOException e) {
                    e.printStackTrace();
                    KLog.d("读写数据流失败 ");
                } finally {
                    // The connection is released whether or not the request succeeded.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                return stringBuffer.toString();
            }

            @Override
            protected void onPostExecute(String s) {
                closeDialog();
                KLog.d("放回结果" + s);

                // A plain substring check: a reply containing SUCCESS anywhere counts as passing
                // detection. Registration then goes through OkhttpUtil, and its result returns to
                // onResponse under the regFace tag.
                if (s.contains("SUCCESS")) {

                    String requstBody = RequestFactory.getInstance().regFace(edu);
                    KLog.d("请求体" + requstBody);
                    OkhttpUtil.postJSONBody(Constans.regFace, requstBody, Face_Cap_Activity2.this);

                } else {
                    // Otherwise the reply should be a JSON object with errorMsg, which is shown
                    // both as a toast and in the tip text. An empty reply, or JSON without
                    // errorMsg, throws JSONException and shows the generic failure toast.
                    try {

                        JSONObject jsonObject = new JSONObject(s);

                        String errorMsg = jsonObject.getString("errorMsg");

                        showToast(errorMsg);
                        tipView.setText(errorMsg);


                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("注册失败！");
                    }
                }

            }
        }.execute("http://pic.facecheck.example:9528/personFace/detect", str);


    }
}
