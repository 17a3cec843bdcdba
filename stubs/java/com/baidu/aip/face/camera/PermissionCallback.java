/*
 * Stand-in for the Baidu offline face SDK and its demo classes (com.baidu.aip,
 * com.baidu.idl.facesdk), which no registry serves. A device SDK with native code: this plain
 * stand-in keeps the calls and does no face work.
 */
package com.baidu.aip.face.camera;

/** Asked to get the camera permission when it is missing; returns whether it asked. */
public interface PermissionCallback {

    boolean onRequestPermission();
}
