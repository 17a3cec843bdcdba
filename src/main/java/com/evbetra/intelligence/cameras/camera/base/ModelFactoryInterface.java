/*
 * Factory contract for building a USBBean from a camera id, width and height.
 */
package com.evbetra.intelligence.cameras.camera.base;

import com.evbetra.intelligence.cameras.camera.control.usb.bean.USBBean;

/**
 * Camera Bean 数据构造
 */
public interface ModelFactoryInterface {

    USBBean createUsbModel(int cameraId, int width, int height);

}
