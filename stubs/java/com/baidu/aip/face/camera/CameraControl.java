/*
 * Stand-in for the Baidu offline face SDK and its demo classes (com.baidu.aip,
 * com.baidu.idl.facesdk), which no registry serves. A device SDK with native code: this plain
 * stand-in keeps the calls and does no face work.
 */
package com.baidu.aip.face.camera;

public class CameraControl {

    /** The camera is never started, so the callback is never asked for the permission. */
    public void setPermissionCallback(PermissionCallback callback) {
    }
}
