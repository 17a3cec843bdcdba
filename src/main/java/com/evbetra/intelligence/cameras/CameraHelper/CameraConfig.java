/*
 * Fixed 640x480 preview size shared by the USB camera helper.
 */
package com.evbetra.intelligence.cameras.CameraHelper;

public interface CameraConfig {
    int width = 640, height = 480;
}
