/*
 * Singleton factory for USBBean instances, created on the first getInstance call. createUsbModel
 * builds a bean through its constructor, which applies defaults, then overwrites the camera id,
 * width and height.
 */
package com.evbetra.intelligence.cameras.camera.base;

import com.evbetra.intelligence.cameras.camera.control.usb.bean.USBBean;

/**
 * Camera Bean 数据构造
 */
public class CameraModelFactory implements ModelFactoryInterface {

    private static CameraModelFactory modelFactory;

    public static CameraModelFactory getInstance() {
        if (null == modelFactory) {
            modelFactory = new CameraModelFactory();
        }
        return modelFactory;
    }

    @Override
    public USBBean createUsbModel(int cameraId, int width, int height) {
        USBBean bean = new USBBean();
        // The constructor's reset never sets cameraId, so without this line it would stay 0.
        bean.cameraId = cameraId;
        bean.width = width;
        bean.height = height;
        return bean;
    }

}
