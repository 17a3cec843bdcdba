/*
 * The two camera kinds a bean can be tagged with, USB and IP.
 */
package com.evbetra.intelligence.cameras.camera.base;

/**
 * Camera控制类 类型选择
 */
public enum CameraType {
    USB, IP
}
