/*
 * Drives face registration: it shows the registration state passed in the launching intent, lets
 * the user get a new photo from a camera screen or from the gallery, displays it, and submits it.
 * Gallery images go through a system crop activity into a 640x640 temp file, which is read back
 * and scaled on the main-thread handler (message 101). Camera results arrive as a Base64 string
 * under result code 100 and are shown through message 6. Submitting first posts the Base64 image
 * to a face-detection service with an AsyncTask, and only a response containing "SUCCESS" leads to
 * the registration post through OkhttpUtil, whose outcome arrives in onResponse or onFailure. The
 * fields base and commitBitmap carry the image between these steps, and base is reset to null
 * whenever a gallery image arrives or detection fails, so the next submit is checked again.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.evbetra.intelligence.activity.cap.GLCameraActivity;
import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.cameras.BitmapUtil;
import com.evbetra.intelligence.custom_view.CircleImageView;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.PermissionsChecker;
import com.evbetra.intelligence.tools.PhotoFromPhotoAlbum;
import com.evbetra.intelligence.utils_cs.BitMapUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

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

/**
 * Implements the OkhttpUtil listener so the registration post reports back to onResponse and
 * onFailure on this screen.
 */
public class Face_Cap_Activity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    /**
     * Static, so it is computed once when the class loads: the first external files directory of
     * the app plus "/intelligent". Every temp JPEG for capture and crop is created here.
     */
    private static String AppDir = ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null)[0].getAbsolutePath()+"/intelligent";
    //相册配置码->0
    private static final int REQUEST_IMAGE_GET = 0;
    //相机拍照配置码->1
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    //小图裁剪配置码->2
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    //权限请求码->4
    private static final int REQUEST_PERMISSION = 4;
    /**
     * Request code passed to EasyPermissions when storage access is missing before opening the
     * gallery.
     */
    private final int REQUST_STORE_CODE = 1001;
    private final int REQUST_CAMERA_CODE=1002;

    /**
     * Both storage permissions must be held before the gallery picker is launched.
     */
    private String[] perms_store={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};


    //相机拍照的uri
    private Uri takeUri;
    //裁剪图片的uri
    private Uri corpUri;
    @BindView(R.id.tip_txt2)
    TextView tip_2;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cap_btn)
    ImageView capBtn;
    @BindView(R.id.face_img)
    CircleImageView faceImg;
    @BindView(R.id.cap_start)
    Button capBtn_start;
    @BindView(R.id.cap_commit)
    Button commit_btn;
    @BindView(R.id.ll_all)
    LinearLayout mLlall;

    /**
     * Filled only when the intent carries a "status" extra; img is a URL that Glide loads in
     * setImage.
     */
    String img;//人脸图片地址
    String msg;//人脸注册状态

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * The popup checks all three permissions before either option, so picking from the gallery
     * also needs the camera permission on API 23 and later.
     */
    private String[] PERMISSIONS = new String[]
            {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    PopupWindow mPopupWindow;
    /**
     * Records which popup option was chosen last: true for camera, false for gallery.
     */
    private boolean isClickCamera = false;

    @Override
    public int setView() {
        return R.layout.activity_face_cap;
    }

    @Override
    public void initEvent() {
        titleTv.setText("人脸注册");
        // Submit stays disabled until an image is ready; handler messages 6 and 101 enable it.
        commit_btn.setFocusable(false);
        commit_btn.setEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // 99 is the marker for an absent status; any other value, including a missing "status"
        // key, then reads img and msg.
        int strAuthFlag = bundle.getInt("status", 99);
        if (strAuthFlag != 99) {
            img = bundle.getString("img");
            msg = bundle.getString("msg");
        }
        // The status UI is applied only when img and msg are both non-empty, so status 2 ("not
        // registered") also needs a non-empty img even though it never shows it. An unlisted
        // status such as 5 enables the start button but changes no text.
        if (msg != null && !msg.isEmpty() && img != null && !img.isEmpty() && strAuthFlag != 99) {
            capBtn_start.setEnabled(true);
            switch (strAuthFlag) {
                case -1:
                    // Statuses -1, 0, 1 and 3 show the stored face from its URL and offer
                    // re-entry; only status 2 leaves the capture icon in place.
                    setImage(img);
                    tip_2.setText("未通过");
                    capBtn_start.setText("重 新 录 入");
                    break;
                case 0:
                    tip_2.setText("审核中");
                    setImage(img);
                    capBtn_start.setText("重 新 录 入");
                    break;
                case 1:
                    setImage(img);
                    tip_2.setText("已注册");
                    capBtn_start.setText("重 新 录 入");
                    break;
                case 2:
                    tip_2.setText("未注册");
                    capBtn_start.setText("开 始 录 入");
                    break;
                case 3:
                    tip_2.setText("审核中");
                    setImage(img);
                    capBtn_start.setText("重 新 录 入");
                    break;
            }
        }
        // Created here because the popup option handlers use it to test PERMISSIONS.
        mPermissionsChecker = new PermissionsChecker(this);
        initListener();
    }

    private void initListener() {
        // The capture icon and the face image both open the same source chooser as the start
        // button.
        capBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPopupWindow();
            }
        });

        faceImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPopupWindow();
            }
        });

        commit_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The progress dialog is closed in onPostExecute, onResponse or onFailure,
                // depending on which request finishes.
                showDialog(Face_Cap_Activity.this);
                commitRegFace();
            }
        });


    }

    /**
     * Bound by ButterKnife: the back arrow closes the screen, and the start button opens the
     * chooser.
     */
    @OnClick({R.id.left_iv, R.id.cap_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.cap_start:
                showPopupWindow();
                break;
        }

    }

    /**
     * Runs at construction, which also creates AppDir if needed. Each later getmTempFile call
     * replaces this field with a new timestamped file.
     */
    private File mTempFile = getmTempFile();
    /**
     * Base64 of the image being submitted. Null means the current image has not yet been encoded
     * and checked by the detection service.
     */
    private String base = null;

    /**
     * 提交注册人脸
     */
    private void commitRegFace() {
        // commitBitmap is set only by the handler after a new image arrives, so a screen that only
        // shows a stored URL cannot submit.
        if (commitBitmap != null) {
            if (base == null) {
                // The image is compressed, then Base64-encoded, and sent for face detection first;
                // checkImg posts the registration only if detection succeeds.
                base = Utils.bitmapToBase64(BitMapUtils.compressImage100(commitBitmap));
                checkImg(RequestFactory.getInstance().text(base),base);
            } else {
                // A non-null base came from the camera screen or from an earlier successful
                // detection, so registration is posted directly without checking again.
                String str = RequestFactory.getInstance().regFace(base);
                KLog.d("请求体" + str);
                OkhttpUtil.postJSONBody(Constans.regFace, str, this);
            }
        } else {
            showToast("照片已经提交审核，如需更换照片，请重新拍摄上传!");
        }
    }

    /**
     * 回调函数，需要在Activity中重写
     *
     * @param requestCode 相应的请求码
     * @param resultCode  相应的结果吗
     * @param data        Intent传递的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //操作成功的前提下
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:

                    // The resolved path is only logged; cropping works from the content Uri
                    // itself.
                    KLog.i("KLogTAG", "选择图片的路径是" + PhotoFromPhotoAlbum.getRealPathFromUri(Face_Cap_Activity.this,data.getData()));
                    photoClip(data.getData());
                    break;
                case REQUEST_IMAGE_CAPTURE:

                    // On API 24 and later the Uri is rebuilt from mTempFile, the newest temp file.
                    // Older versions reuse the file Uri stored in takeUri by openCamera.
                    if (Build.VERSION.SDK_INT >= 24) {
                        takeUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", mTempFile);
                        KLog.d("KLogTAG", "7.0拍照返回图片路径:" + mTempFile.getPath());
                    } else {
                        KLog.d("KLogTAG", "拍照返回图片路径:" + takeUri.getEncodedPath());
                    }
                    //对拍摄的图片进行裁剪
                    photoClip(takeUri);

                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    String path;
                    // The crop tool wrote into the temp file photoClip created, so on API 24+ its
                    // path is taken from mTempFile. Older versions use the path of the file Uri.
                    if (Build.VERSION.SDK_INT >= 24) {
                        corpUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", mTempFile);
                        path = mTempFile.getPath();
                        KLog.d("KLogTAG", "7.0裁剪返回图片路径:" + path);
                    } else {
                        path = corpUri.getEncodedPath();
                        KLog.d("KLogTAG", "剪返回图片路径:" + path);
                    }
                    //根据返回的路径读取压缩后的图片
                    bmp = BitMapUtils.getCompressBitmap(path);
                    mHandler.sendEmptyMessage(101);

                    break;
            }
        } else if (resultCode == 100) {
            base = data.getStringExtra("img");
            mHandler.sendEmptyMessage(6);
        }
    }


    @Override
    public void onResponse(String Interface, String data) {
        KLog.d("提交结果" + data);
        closeDialog();
        if (Interface.equals(Constans.regFace)) {
            BaseBean baseBean = JsonUtil.getObjFromJson(data, BaseBean.class);
            if (baseBean != null && baseBean.isResult()) {
                showToast(baseBean.getMessage());
                finish();
            } else {
                showToast("注册失败！");
            }
        }
    }

    @Override
    public void onFailure(String Interface, String error) {
        // Any failed request closes the dialog and shows the same failure toast.
        closeDialog();
        showToast("注册失败！");
    }


    //显示popupwindow
    private void showPopupWindow() {
        // Acts as a toggle: an open popup is dismissed, and its dismiss listener clears the field,
        // so the next call builds a new one.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }


    //打开相机
    private void openCamera() {

        // Points takeUri at a fresh temp file, then launches the in-app camera screen through the
        // base-class helper with code 101.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断当前Android版本
        if (Build.VERSION.SDK_INT >= 24) {
            //当前路径是对应的程序路径中的任意地方，然后根据路径转换成Uri的方式，再给uri赋权限
            takeUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", getmTempFile());
            // The content Uri from FileProvider needs this grant to be readable by the receiving
            // activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takeUri = Uri.fromFile(getmTempFile());
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeUri);
        startActivity(GLCameraActivity.class, false, 101);
    }


    private void openGalleryAndCropSmallPhoto(){
        // If storage access is missing, only the permission request is made, and the picker is not
        // opened on this call.
        if (EasyPermissions.hasPermissions(Face_Cap_Activity.this,perms_store)) {
            goPhotoAlbum();
        }else {
            EasyPermissions.requestPermissions(Face_Cap_Activity.this,"请求权限",REQUST_STORE_CODE,perms_store);
        }
    }
    private void goPhotoAlbum(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        //确认有能处理这个Intent的应用，如果没有找到应用，就会报错崩溃
        if (intent.resolveActivity(getPackageManager()) != null) {
            //REQUEST_IMAGE_GET是自己定义的请求码，作为判断
            startActivityForResult(intent, REQUEST_IMAGE_GET);
        } else {
            showToast("未找到图片查看器");
        }
    }

    // 启动权限请求页面
    private void startPermissionsActivity() {
        // Opens the permission screen with code 4 for the whole PERMISSIONS array; the chosen
        // action is not started in this path.
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    private void initPopuptWindow() {
        // 获取自定义布局文件popwindow_modify_headimg.xml的视图
        View popupWindow_view = getLayoutInflater().inflate(R.layout.popwindow_modify_headimg, null, false);
        // 创建PopupWindow实例,宽度MATCH_PARENT,高度WRAP_CONTENT
        mPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置点击外界关闭
        mPopupWindow.setOutsideTouchable(true);
        //设置显示的动画
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);

        Button bt_photo = (Button) popupWindow_view.findViewById(R.id.pop_photo_bt);
        Button bt_picture = (Button) popupWindow_view.findViewById(R.id.pop_picture_bt);
        Button btn_cancel = (Button) popupWindow_view.findViewById(R.id.pop_cancel_bt);

        bt_photo.setOnClickListener(new MyOnclickListener());
        bt_picture.setOnClickListener(new MyOnclickListener());
        btn_cancel.setOnClickListener(new MyOnclickListener());

        //设置点击外界关闭窗口
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Clearing the field on every dismissal keeps showPopupWindow's null check in step with
        // what is on screen.
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        });
        // A touch outside the popup dismisses it and consumes the event; all other touches pass
        // through to the buttons.
        mPopupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
                return true;
            }
            return false;
        });

        // 显示PopupWindow
        mPopupWindow.showAtLocation(mLlall, Gravity.BOTTOM, 0, 20);
    }

    /**
     * Handles the three popup buttons. On API 23 and later an option runs only when every
     * permission in PERMISSIONS is held. Each branch closes the popup and clears the field.
     */
    class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.pop_photo_bt:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            //相机拍照
                            openCamera();
                        }
                    } else {
                        //相机拍照
                        openCamera();
                    }
                    isClickCamera = true;
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                case R.id.pop_picture_bt:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            //手机相册选择
                            openGalleryAndCropSmallPhoto();
                        }
                    } else {
                        //手机相册选择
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
     * 对图片进行裁剪
     *
     * @param uri:图片对应的uri
     */
    private void photoClip(Uri uri) {
        // Not every device has an activity for this action, so startActivityForResult below is
        // wrapped for ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // Cropped output goes to a new temp file. On API 24+ the Uri is also added as ClipData
            // so the read and write grants below apply to it.
            corpUri = FileProvider.getUriForFile(this, "com.evbetra.intelligence.fileprovider", getmTempFile());
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, corpUri));
        } else {
            corpUri = Uri.fromFile(getmTempFile());
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The source Uri may be a gallery content Uri or the camera file Uri.
        intent.setDataAndType(uri, "image/*");
        //裁剪宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("crop", "true");//是否可裁剪
        //裁剪图片宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        //输出文件的uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, corpUri);
        // The bitmap is not returned in the intent; onActivityResult reads it from the output file
        // instead.
        intent.putExtra("return-data", false);
        //关闭人脸识别功能
        intent.putExtra("noFaceDetection", true);
        try {
            startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
        } catch (ActivityNotFoundException e) {
            showToast("未找到图片裁剪工具");
        }
    }

    /**
     * 创建用于保存图片的文件
     *
     * @return
     */
    private File getmTempFile() {
        // Creates the directory tree on first use.
        File file = new File(AppDir);
        if(!file.exists()){//判断文件目录是否存在
            file.mkdirs();
        }
        // Names files by the current time in milliseconds, e.g. AppDir + "/<millis>.jpg". The
        // method also stores the file in mTempFile, so result handling reads the most recently
        // created file.
        String fileName = file.getPath()+"/"+System.currentTimeMillis()+".jpg";
        mTempFile = new File(fileName);
        return mTempFile;
    }

    private Bitmap commitBitmap = null;

    /**
     * Swaps the capture icon for the face view and lets Glide load the URL. Any exception is
     * printed and leaves the views as already changed.
     */
    private void setImage(String img) {
        KLog.d(img);
        try {
            capBtn.setVisibility(View.GONE);
            faceImg.setVisibility(View.VISIBLE);
            //指定网络URL加载
            Glide.with(this).load(img).into(faceImg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Bitmap bmp = null;

    /**
     * Built during construction on the main thread, so its messages run there and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 6:

                    // Decodes the camera screen's Base64 into the bitmap that commitRegFace
                    // requires to be non-null.
                    commitBitmap = BitmapUtil.base64ToBitmap(base);
                    faceImg.setImageBitmap(commitBitmap);
                    faceImg.setBackground(null);
                    faceImg.setVisibility(View.VISIBLE);
                    capBtn.setVisibility(View.GONE);
                    commit_btn.setVisibility(View.VISIBLE);
                    commit_btn.setFocusable(true);
                    commit_btn.setEnabled(true);
                    capBtn_start.setText("重 新 录 入");
                    capBtn_start.setVisibility(View.GONE);
                    break;
                case 101:
                    if (bmp != null) {
                        // A new image must pass detection again, so the Base64 of any previous
                        // image is dropped.
                        base = null;
                        // A float height keeps the division below fractional. For example, a
                        // 640-pixel-high crop gives 480f / 640 = 0.75, so the image becomes
                        // 480x480.
                        float height = bmp.getHeight();
                        //按高度480缩放
                        Bitmap newBitmap = BitMapUtils.scaleBitmap(bmp, 480f / height);
                        if (newBitmap != null) {
                            commitBitmap = BitMapUtils.newBitmap(newBitmap);
                        }
                        // If no processed bitmap exists, the unscaled bitmap is shown instead.
                        if (commitBitmap != null) {
                            faceImg.setImageBitmap(commitBitmap);//将返回的bitmap转换成ImageView可以展示的drawable
                        } else {
                            faceImg.setImageBitmap(bmp);//将返回的bitmap转换成ImageView可以展示的drawable
                        }
                        faceImg.setBackground(null);
                        faceImg.setVisibility(View.VISIBLE);
                        capBtn.setVisibility(View.GONE);
                        commit_btn.setVisibility(View.VISIBLE);
                        capBtn_start.setVisibility(View.GONE);
                        commit_btn.setFocusable(true);
                        commit_btn.setEnabled(true);
                    }
                    break;
            }
        }
    };


    // 发起请求
    private void checkImg(String body, final String base) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                HttpURLConnection conn = null;
                StringBuffer sb = new StringBuffer();
                try {
                    // params[0] is the detection URL and params[1] is the JSON body built from the
                    // Base64 image.
                    KLog.d("params[0]: "+params[0]+" params[1]: "+params[1]);
                    // 声明一URL对象，把确定地址的字符串传入
                    URL url = new URL(params[0]);
                    // 获得一个HttpURLConnection的连接对象（HttpURLConnection对象是基于HTTP协议操作的对象）
                    conn = (HttpURLConnection) url.openConnection();
                    // 设置请求相关参数，请求类型
                    conn.setRequestMethod("POST");
                    // 读取超时
                    conn.setReadTimeout(5000);
                    // 连接超时
                    conn.setConnectTimeout(5000);
                    // 设置可以输出数据
                    conn.setDoOutput(true);
                    // 设置可以输入数据
                    conn.setDoInput(true);

                    //设置请求头参数
                    conn.setRequestProperty("Content-Type", "application/json");
                    //拿到网络输出流
                    OutputStream out = conn.getOutputStream();
                    try {
                        //把JSON格式的字符串传输到服务器
                        out.write(params[1].getBytes());
                    } finally {
                        out.close();
                    }

                    // 请求成功判断
                    int code = conn.getResponseCode();
                    KLog.d(code+"");
                    // Only a 200 response is read. Any other code leaves sb empty, so
                    // onPostExecute gets "" and reaches the failure toast through the JSON parse
                    // error.
                    if (code == 200) {
                        // 用于获取响应头所有参数的对象
                        KLog.d(conn.getHeaderFields().toString());
                        // 声明一个输入字符流
                        InputStreamReader isr = new InputStreamReader(conn.getInputStream());
                        // 定义存储读取到的字符内容变量
                        int len = 0;
                        // 定义一个缓冲字符数组
                        char[] buffer = new char[8192];
                        // 循环读取字符流中字符，每次读取到的字符长度，都存储到len变量中
                        try {
                            // read returns -1 at end of stream. Each chunk of up to 8192 chars is
                            // appended using only its first len chars.
                            while ((len = isr.read(buffer)) != -1) {
                                // 拼接之前，先把内存中的字符数组的内容转换成字符串
                                sb.append(new String(buffer, 0, len));
                            }
                        } finally {
                            isr.close();
                        }
                    } else {
                        KLog.d("fail code is: " + code);
                    }
                } catch (MalformedURLException e) {
                    // 打印异常，并输出说明
                    e.printStackTrace();
                    KLog.d("访问目标失败 ");// 构造函数传入路径有误
                } catch (IOException e) {
                    e.printStackTrace();
                    KLog.d("读写数据流失败 ");// 输入字符流创建失败，或者读取中出现异常
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Returns the full response body, or an empty string after a non-200 code or an
                // exception.
                return sb.toString();
            }

            @Override
            protected void onPostExecute(String result) {
                // Runs on the main thread, so it can close the dialog and show toasts.
                closeDialog();
                KLog.d("放回结果"+result);
                // Detection passes if "SUCCESS" appears anywhere in the response text, not only in
                // a particular field.
                if (result.contains("SUCCESS")) {
                    String str = RequestFactory.getInstance().regFace(base);
                    KLog.d("请求体" + str);
                    OkhttpUtil.postJSONBody(Constans.regFace, str, Face_Cap_Activity.this);
                } else {
                    // Clears the activity field so the next submit encodes the bitmap again and
                    // repeats detection.
                    Face_Cap_Activity.this.base = null;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if "errorMsg" is missing, which goes to the generic
                        // failure toast. Only "pic not has face" gets its own message; any other
                        // error shows the generic rejection.
                        String msg = jsonObject.getString("errorMsg");
                        String tip = "照片不合格";
                        switch (msg) {
                            case "pic not has face":
                                tip = "照片不存在人脸";
                                break;
                        }
                        showToast(tip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("注册失败！");
                    }
                }
            }

        }.execute(new String[]{"http://face-check.example:9528/personFace/detect", body});
    }

}
