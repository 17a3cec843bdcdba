/*
 * Abstract base for camera implementations that holds the shared settings: preview size, camera
 * type, which camera feeds recognition, and whether liveness checking is on. setTrackCamera
 * derives the tracking camera and liveness flag from the current camera type, so set the type
 * before calling it.
 */
package com.evbetra.intelligence.cameras.CameraHelper;

import android.app.Activity;

public abstract class BaseCamera implements ICamera {

    public Activity activity;
    public int width = 640;
    public int height = 480;


    public Camera_Type camer_type = Camera_Type.CAMERA_DOUBLE;
    public static final String FRONT = "CAMERA_FRONT";//前置摄像头
    public static final String BACK = "CAMERA_BACK";//后置摄像头
    public String TRACK_CAMERA = FRONT;
    public boolean isLiveness = true;

    /**
     * Returns this so calls can be chained.
     */
    public BaseCamera setCamer_type(Camera_Type camer_Type) {
        camer_type = camer_Type;
        return this;
    }

    public Camera_Type getCamer_type() {
        return camer_type;
    }

    public abstract void takePhoto();


    /**
     * 选择识别摄像头
     *
     * @param camera 选择识别光路CAMERA_FRONT 前置 CAMERA_BACK 后置
     */
    public void setTrackCamera(String camera, boolean isLiveness) {
        // Only dual-camera mode uses the arguments. For example, setTrackCamera(BACK, true) gives
        // BACK with liveness false. Any other mode ignores both arguments and uses FRONT with
        // liveness off.
        if (camer_type == Camera_Type.CAMERA_DOUBLE) {

            TRACK_CAMERA = camera;
            if (FRONT.equals(camera)) {
                this.isLiveness = isLiveness;
            } else if (BACK.equals(camera)) {
                this.isLiveness = false;
            } else {
                throw new IllegalArgumentException("请选择正确的摄像头识别!");
            }
        } else {
            TRACK_CAMERA = FRONT;
            this.isLiveness = false;
        }

    }

    public String getTRACK_CAMERA() {
        return TRACK_CAMERA;
    }

    public boolean isLiveness() {
        return isLiveness;
    }

    /**
     * 摄像头类型
     */
    public enum Camera_Type {
        CAMERA_SCAMERA_IPINGLE(0),
        CAMERA_SINGLE(1), // 单目
        CAMERA_DOUBLE(2); // 双目

        Camera_Type(int type) {
        }
    }

}
