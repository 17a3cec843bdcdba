/*
 * Receives raw preview frame bytes separately from the RGB and IR cameras.
 */
package com.evbetra.intelligence.cameras.CameraHelper;

public interface IOnPreviewFrameCallback {

    void onRGBOnPreviewFrameCallback(byte[] data);

    void onIROnPreviewFrameCallback(byte[] data);
}
