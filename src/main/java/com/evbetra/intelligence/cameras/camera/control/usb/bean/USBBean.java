/*
 * Mutable parameter and state holder for one USB camera, tagged CameraType.USB and returned as its
 * own model. Callers fill its public fields (surface view, callbacks, recording options) and pass
 * it to UsbCameraManager, whose surface callback later stores the SurfaceHolder on it. reset
 * restores preview and recording defaults but keeps the id, surface view, callbacks and holder.
 * release also clears those references.
 */
package com.evbetra.intelligence.cameras.camera.control.usb.bean;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evbetra.intelligence.cameras.camera.base.BaseCameraBean;
import com.evbetra.intelligence.cameras.camera.base.CameraType;
import com.evbetra.intelligence.cameras.camera.control.usb.engine.FrameRateMeter;
import com.evbetra.intelligence.cameras.camera.listener.OnCameraCallback;
import com.evbetra.intelligence.cameras.camera.listener.OnCameraFPSCallback;
import com.evbetra.intelligence.cameras.camera.listener.OnCameraPreviewFrameCallback;
import com.evbetra.intelligence.cameras.camera.listener.OnTakePictureCallback;

/**
 * USB Camera 数据信息
 */
public class USBBean extends BaseCameraBean<USBModelInterface> implements USBModelInterface {

    /** 旋转方向 */
    public int direction;

    /** Camera id */
    public int cameraId;

    /** 宽 */
    public int width;

    /** 高 */
    public int height;

    /** 预览用的 surfaceView */
    public SurfaceView surfaceView;

    /** 是否可以录制 */
    public boolean isRecordable;

    /** 文件保存路径 */
    public String fileSavePath;

    /** 录制时间 */
    public long recordTime;

    /** 是否拍照 */
    public boolean isTakePicture;

    /** Camera 回调 */
    public OnCameraCallback onCameraCallback;

    /** 是否显示FPS */
    public boolean isShowFPS;

    /** 拍照回调 */
    public OnTakePictureCallback onTakePictureCallback;

    /** fps输出接口 */
    public OnCameraFPSCallback onCameraFPSCallback;

    /** 帧率计算 */
    public FrameRateMeter frameRateMeter;

    /** 图像输出接口 */
    public OnCameraPreviewFrameCallback onCameraPreviewFrameCallback;

    /** Camera 实例 */
    public Camera camera;

    /** 持有者 */
    public SurfaceHolder holder;

    public USBBean() {
        super(CameraType.USB);
        // Through reset, a new bean starts at 640 by 480 with recordTime 30 and an empty save
        // path. cameraId keeps its field default of 0, because reset does not touch it.
        reset();
    }

    public void reset(){
        direction = 0;
        width = 640;
        height = 480;
        isRecordable = false;
        fileSavePath = "";
        recordTime = 30;
        isTakePicture = false;
        isShowFPS = false;
        camera = null;
        // Each reset replaces the FrameRateMeter with a new instance instead of reusing the old
        // one.
        frameRateMeter = new FrameRateMeter();
    }

    /**
     * Unlike reset, this sets cameraId to -1 and nulls the surface view, holder, camera and all
     * four callbacks, so a released bean no longer reaches its views or listeners.
     */
    public void release(){
        direction = 0;
        cameraId = -1;
        width = 640;
        height = 480;
        surfaceView = null;
        isRecordable = false;
        fileSavePath = "";
        recordTime = 30;
        isTakePicture = false;
        isShowFPS = false;
        onCameraCallback = null;
        onCameraFPSCallback = null;
        onCameraPreviewFrameCallback = null;
        onTakePictureCallback = null;
        camera = null;
        holder = null;
        frameRateMeter = new FrameRateMeter();
    }

    @Override
    public String toString() {
        // Builds a debug string of every field, with fileSavePath in single quotes so leading or
        // trailing spaces stay visible.
        return new StringBuffer( "USBBean{" )
                .append( "direction=" ).append( direction )
                .append( ", cameraId=" ).append( cameraId )
                .append( ", width=" ).append( width )
                .append( ", height=" ).append( height )
                .append( ", surfaceView=" ).append( surfaceView )
                .append( ", isRecordable=" ).append( isRecordable )
                .append( ", fileSavePath='" ).append( fileSavePath ).append( '\'' )
                .append( ", recordTime=" ).append( recordTime )
                .append( ", isTakePicture=" ).append( isTakePicture )
                .append( ", onCameraCallback=" ).append( onCameraCallback )
                .append( ", isShowFPS=" ).append( isShowFPS )
                .append( ", OnTakePictureCallback=" ).append( onTakePictureCallback )
                .append( ", onCameraFPSCallback=" ).append( onCameraFPSCallback )
                .append( ", frameRateMeter=" ).append( frameRateMeter )
                .append( ", onCameraPreviewFrameCallback=" ).append( onCameraPreviewFrameCallback )
                .append( ", camera=" ).append( camera )
                .append( ", holder=" ).append( holder )
                .append( '}' ).toString();
    }

    @Override
    public USBModelInterface getModel() {
        // The bean is its own USBModelInterface model, so getModel returns this instance.
        return this;
    }

}
