/*
 * Abstract bean base that fixes its CameraType when constructed and returns it from getType,
 * leaving getModel to subclasses.
 */
package com.evbetra.intelligence.cameras.camera.base;

/**
 * Camera控制类 基础结构
 */
public abstract class BaseCameraBean<M> implements BaseModelInterface<CameraType, M> {
    private CameraType cameraType;

    public BaseCameraBean(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    @Override
    public CameraType getType() {
        return cameraType;
    }
}
