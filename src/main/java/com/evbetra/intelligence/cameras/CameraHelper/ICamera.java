/*
 * Lifecycle contract for cameras: opening and closing, recording, and pausing, resuming or
 * switching face recognition by camera type.
 */
package com.evbetra.intelligence.cameras.CameraHelper;

public interface ICamera {


    void openCamera();

    void closeCamera();

    void startRecord();

    void stopRecord();

    /**
     * 暂停人脸识别算法
     */
    void onPauseFace();

    /**
     * 恢复人脸识别算法
     */
    void onResumeFace();

    /**
     * 按摄像头类型切换人脸识别算法
     */
    void switchFaceAlgorithm(BaseCamera.Camera_Type type);


}
