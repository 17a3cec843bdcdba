/*
 * Listener for raw preview frames, passed with their width and height.
 */
package com.evbetra.intelligence.cameras.camera.listener;

/**
 * <p>描述：Camera预览帧回调</p>
 */
public interface OnCameraPreviewFrameCallback {
    void onPreviewFrame(byte[] frameData,int width,int height);
}
