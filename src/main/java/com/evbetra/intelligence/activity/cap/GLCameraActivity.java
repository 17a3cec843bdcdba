package com.evbetra.intelligence.activity.cap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.BaseActivity;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.BitMapUtils;
import com.evbetra.intelligence.utils_cs.Utils;

import java.io.IOException;

/**
 * 人脸拍照: previews the front camera (camera 0 when there is none) and takes one photo. The photo,
 * scaled to a height of 480, goes back to Face_Cap_Activity as a Base64 JPEG under "img" with
 * result code 100. The screen is meant to stay in portrait, so the sensor angle alone turns the
 * preview and the photo upright.
 */
public class GLCameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Face_Cap_Activity reads the photo only for this result code.
     */
    private static final int RESULT_PHOTO = 100;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.camera_preview)
    SurfaceView cameraPreview;

    private Camera camera;
    private boolean surfaceReady = false;

    @Override
    public int setView() {
        return R.layout.activity_face_camera_shot;
    }

    @Override
    public void initEvent() {
        title_tv.setText("人脸拍照");
        cameraPreview.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
        if (surfaceReady) {
            startPreview(cameraPreview.getHolder());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void openCamera() {
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        // Without a front camera the loop leaves the last camera's info behind.
        if (count > 0 && info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Camera.getCameraInfo(cameraId, info);
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            showToast("相机打开失败");
            finish();
            return;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so it turns the other way.
            camera.setDisplayOrientation((360 - info.orientation) % 360);
        } else {
            camera.setDisplayOrientation(info.orientation);
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(info.orientation);
        camera.setParameters(parameters);
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    @OnClick({R.id.left_iv, R.id.take_photo_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.take_photo_btn:
                if (camera != null) {
                    camera.takePicture(null, null, pictureCallback);
                }
                break;
        }
    }

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera cam) {
            KLog.d("拍照大小" + data.length);
            Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
            Intent intent = new Intent();
            // As a photo from the gallery is; a full-size photo is too big for the result Intent.
            intent.putExtra("img", Utils.bitmapToBase64(BitMapUtils.scaleBitmap(photo, 480f / photo.getHeight())));
            setResult(RESULT_PHOTO, intent);
            finish();
        }
    };
}
