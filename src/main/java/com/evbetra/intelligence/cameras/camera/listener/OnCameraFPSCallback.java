package com.evbetra.intelligence.cameras.camera.listener;

/**
 * 描述：Camera FPS回调
 */
public interface OnCameraFPSCallback {
    /** FPS */
    void onFpsCallback(float fps);
}
