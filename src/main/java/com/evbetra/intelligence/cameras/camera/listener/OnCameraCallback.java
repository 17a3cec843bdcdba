package com.evbetra.intelligence.cameras.camera.listener;

/**
 * 描述：Camera回调监听
 */
public interface OnCameraCallback<T> {
    /** 打开Camera */
     void onCameraOpened(T usbBean);
    /** 关闭Camera */
     void onCameraClosed(T usbBean);
    /** 打开错误 */
     void onCameraOpenError(String message);

}
