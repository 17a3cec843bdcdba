/*
 * Stand-in for the Baidu offline face SDK and its demo classes (com.baidu.aip,
 * com.baidu.idl.facesdk), which no registry serves. A device SDK with native code: this plain
 * stand-in keeps the calls and does no face work.
 */
package com.baidu.aip.face;

import android.content.Context;

import com.baidu.aip.face.camera.CameraControl;

/** Opens no camera. */
public class CameraImageSource {

    private final CameraControl mCameraControl = new CameraControl();

    public CameraImageSource(Context context) {
    }

    public CameraControl getCameraControl() {
        return mCameraControl;
    }
}
