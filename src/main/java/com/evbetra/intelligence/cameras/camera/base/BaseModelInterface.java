/*
 * Generic contract pairing a type tag T with a model object M.
 */
package com.evbetra.intelligence.cameras.camera.base;

/**
 * Camera控制类 基础结构接口
 */
public interface BaseModelInterface<T, M> {

    T getType();

    M getModel();

}
