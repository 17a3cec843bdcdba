package com.evbetra.intelligence.cameras.camera.control.usb.bean;

/**
 * USB Camera 数据接口
 */
public interface USBModelInterface {}
