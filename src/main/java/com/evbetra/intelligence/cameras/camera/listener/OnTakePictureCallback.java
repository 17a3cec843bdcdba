package com.evbetra.intelligence.cameras.camera.listener;

/**
 * 描述：Camera拍照回调
 */
public interface OnTakePictureCallback {
    /** 拍照 */
    void onTakePictureFrame(byte[] frameData);
}
