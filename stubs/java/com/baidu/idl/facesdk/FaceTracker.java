/*
 * Stand-in for the Baidu offline face SDK and its demo classes (com.baidu.aip,
 * com.baidu.idl.facesdk), which no registry serves. A device SDK with native code: this plain
 * stand-in keeps the calls and does no face work.
 */
package com.baidu.idl.facesdk;

/** The detection thresholds are accepted and not used. */
public class FaceTracker {

    public void set_blur_thr(float threshold) {
    }

    public void set_illum_thr(int threshold) {
    }

    public void set_cropFaceSize(int size) {
    }

    public void set_eulur_angle_thr(int yaw, int pitch, int roll) {
    }

    public void set_min_face_size(int size) {
    }

    public void set_notFace_thr(float threshold) {
    }

    public void set_occlu_thr(float threshold) {
    }

    public void set_isCheckQuality(boolean checkQuality) {
    }

    public void set_isVerifyLive(boolean verifyLive) {
    }
}
