/*
 * Adapts a Camera2Manager to the BaseCamera interface. On KITKAT and later, the constructor builds
 * the manager from the two preview views and the inherited width and height. It then registers
 * itself as the manager's frame callback, and relays each RGB and IR frame array unchanged to the
 * caller's MainPreviewFrameCallback. Open, close and record calls are forwarded only when the
 * manager exists, while photo, algorithm switching and pause/resume do nothing.
 */
package com.evbetra.intelligence.cameras.CameraHelper.camera2;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.evbetra.intelligence.cameras.CameraHelper.BaseCamera;
import com.evbetra.intelligence.cameras.CameraHelper.IOnPreviewFrameCallback;

/**
 * Camera2 辅助工具类
 */
public class Camera2Sub extends BaseCamera implements IOnPreviewFrameCallback {
    private static final String TAG = "Camera2Sub";
    private Context context;
    /**
     * Stays null below KITKAT, which is why every forwarding method checks it before use.
     */
    private Camera2Manager camera2Manager = null;
    private MainPreviewFrameCallback mainPreviewFrameCallback;

    public interface MainPreviewFrameCallback {
        /**
         * RGB图像回调
         *
         * @param data RGB图像
         */
        void onRGBOnPreviewFrameCallback(byte[] data);

        /**
         * IR图像回调
         *
         * @param data IR图像
         */
        void onIROnPreviewFrameCallback(byte[] data);
    }

    public Camera2Sub(Context context, View textureView, View textureIR, MainPreviewFrameCallback mainPreviewFrameCallback) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            camera2Manager = new Camera2Manager(context, textureView, textureIR, width, height);
            // Registering this class as the frame sink routes every manager frame through the two
            // relay methods below.
            camera2Manager.setFrameCallback(this);
            this.mainPreviewFrameCallback = mainPreviewFrameCallback;
        }
    }

    @Override
    public void openCamera() {
        if (null != camera2Manager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            camera2Manager.openCamera2();
        }
    }

    @Override
    public void closeCamera() {
        if (null != camera2Manager) {
            camera2Manager.colseCamera2();
        }
    }

    @Override
    public void switchFaceAlgorithm(Camera_Type type) {
    }

    @Override
    public void takePhoto() {

    }

    @Override
    public void startRecord() {
        if (null != camera2Manager) {
            camera2Manager.startRecord();
        }
    }

    @Override
    public void stopRecord() {
        if (null != camera2Manager) {
            camera2Manager.stopRecord();
        }
    }

    @Override
    public void onRGBOnPreviewFrameCallback(byte[] data) {
        // Frames are passed on without a null check, so a non-null MainPreviewFrameCallback must
        // be given to the constructor.
        mainPreviewFrameCallback.onRGBOnPreviewFrameCallback(data);
    }

    @Override
    public void onIROnPreviewFrameCallback(byte[] data) {
        mainPreviewFrameCallback.onIROnPreviewFrameCallback(data);
    }

    @Override
    public void onPauseFace() {

    }

    @Override
    public void onResumeFace() {

    }
}
