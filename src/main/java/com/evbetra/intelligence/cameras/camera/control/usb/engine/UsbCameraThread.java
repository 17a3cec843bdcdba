/*
 * Runs camera work for USB beans on one looper thread. UsbCameraHandler calls surfaceCreated,
 * surfaceChanged and surfaceDestroyed to open, preview and release the Camera stored in the bean.
 * openCamera sets NV21 preview frames into one reusable buffer and installs a frame callback that
 * hands each frame to the bean's listeners. When FPS display is on, that callback also posts
 * MSG_CALCULATE_FPS back through the handler, so setUsbCameraHandler must be called before such
 * frames arrive. Results and failures reach the caller only through the bean's OnCameraCallback.
 */
package com.evbetra.intelligence.cameras.camera.control.usb.engine;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.HandlerThread;

import com.evbetra.intelligence.cameras.camera.control.usb.bean.USBBean;
import com.evbetra.intelligence.cameras.camera.listener.OnCameraFPSCallback;

import java.io.IOException;

/**
 * <p>描述：独立线程处理UsbCamera一系列操作
 * 包括：打开Camera，开始预览，开始/停止录制标记，拍照，计算FPS
 */
public class UsbCameraThread extends HandlerThread {
    /**调试模式*/
    private static final boolean VERBOSE = false;

    /**错误信息*/
    private static final String camera_error[] = {
            "Camera未知错误!",
            "Camera被高优先级的程序抢断!",
            "Camera 服务死了!"
    };

    /**UsbCameraHandler*/
    private UsbCameraHandler usbCameraHandler;
    private long time=0;
    /**UsbCamera帧循环*/
    private UsbCameraFrameCallback mUsbCameraFrameCallback;
    /**
     * 构造函数，定义线程名称
     * @param name 线程名称
     */
    public UsbCameraThread(String name) {
        super(name);
    }

    public void setUsbCameraHandler(UsbCameraHandler usbCameraHandler) {
        this.usbCameraHandler = usbCameraHandler;
    }

    void surfaceCreated(USBBean usbBean){
        openCamera(usbBean);
    }

    void surfaceChanged(USBBean usbBean){
        startPreview(usbBean);
    }

    void surfaceDestroyed(USBBean usbBean){
        releaseCamera(usbBean);
    }

    /**
     * Combines the create and change steps: opens the camera for the bean, then starts its
     * preview.
     */
    void reopenCamera(USBBean usbBean){
        openCamera(usbBean);
        startPreview(usbBean);
    }

    /**
     * 开始预览
     */
    void startPreview(USBBean usbBean){
        // Exceptions from startPreview are printed and swallowed, so a failed start gives no
        // callback.
        try {
            Camera mCamera=usbBean.camera;
            if (mCamera != null) {
                mCamera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure, including Camera.open throwing, is logged and reported through onCameraOpenError.
     * If the open fails, usbBean.camera is left as it was.
     */
    void openCamera(USBBean usbBean) {
        try {
            Camera mCamera = null;
            try {
                mCamera = Camera.open(usbBean.cameraId);
            } catch (Exception e) {
                e.printStackTrace();
                if(usbBean.onCameraCallback!=null){
                    usbBean.onCameraCallback.onCameraOpenError(camera_error[0]);
                }
            }
            if (mCamera != null) {
                // Stored before configuration, so a later failure still leaves this camera in the
                // bean for releaseCamera.
                usbBean.camera=mCamera;
                try {
                    mCamera.setPreviewDisplay(usbBean.holder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Camera.Parameters parameters =mCamera.getParameters();
                parameters.setRecordingHint(true);
                parameters.setPictureFormat(ImageFormat.JPEG);
                // width and height must be a size the camera supports. Otherwise setParameters
                // throws, the outer catch reports it through onCameraOpenError, and onCameraOpened
                // is skipped.
                parameters.setPictureSize(usbBean.width, usbBean.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                parameters.setPreviewSize(usbBean.width, usbBean.height);
                mCamera.setParameters(parameters);
                mCamera.setDisplayOrientation(90);
                // One buffer sized for an NV21 frame, which uses 12 bits per pixel: for 640x480
                // that is 640*480*12/8 = 460800 bytes. setPreviewCallbackWithBuffer delivers
                // frames only into queued buffers, so this one is re-queued after each frame.
                mCamera.addCallbackBuffer(new byte[usbBean.width * usbBean.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]);
                // Kept in a field so releaseBean can reach the callback from the most recent open,
                // whichever bean it holds.
                mUsbCameraFrameCallback=new UsbCameraFrameCallback(usbBean);
                mCamera.setPreviewCallbackWithBuffer(mUsbCameraFrameCallback);
                mCamera.setErrorCallback(new Camera.ErrorCallback() {
                    @Override
                    public void onError(int error, Camera camera) {
                        /*
                         * CAMERA_ERROR_UNKNOWN 1
                         * CAMERA_ERROR_EVICTED 2
                         * CAMERA_ERROR_SERVER_DIED 100
                         */
                        int index=0;
                        // Maps camera error codes to the message table: 1 to index 0, 2 to 1, 100
                        // to 2, and any other code keeps index 0. Errors after a successful open
                        // are also reported through onCameraOpenError.
                        if(error==1){
                            index=0;
                        }else if(error==2){
                            index=1;
                        }else if(error==100){
                            index=2;
                        }
                        if(usbBean.onCameraCallback!=null){
                            usbBean.onCameraCallback.onCameraOpenError(camera_error[index]);
                        }
                    }
                });
                if(usbBean.onCameraCallback!=null){
                    usbBean.onCameraCallback.onCameraOpened(usbBean);
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
            if(usbBean.onCameraCallback!=null){
                usbBean.onCameraCallback.onCameraOpenError(camera_error[0]);
            }
        }
    }

    /**
     * 开始录制
     */
    void startRecording(USBBean usbBean){
        usbBean.isRecordable=true;
    }

    /**
     * 停止录制
     */
    void stopRecording(USBBean usbBean){
        usbBean.isRecordable=false;
    }

    /**
     * 计算FPS
     */
    void calculateFps(USBBean usbBean){
        // Runs on this thread for each MSG_CALCULATE_FPS the frame callback posts: it records a
        // frame on the bean's meter and reports the reading, and does nothing if the FPS listener
        // was cleared in the meantime.
        OnCameraFPSCallback onCameraFPSCallback=usbBean.onCameraFPSCallback;
        if(onCameraFPSCallback!=null){
            usbBean.frameRateMeter.drawFrameCount();
            onCameraFPSCallback.onFpsCallback(usbBean.frameRateMeter.getFPS());
        }
    }

    /**
     * 释放Camera资源
     * @param usbBean UsbBean
     */
    private void releaseCamera(USBBean usbBean) {
        // Does nothing when the bean has no camera, so onCameraClosed fires only after a real
        // release.
        Camera mCamera=usbBean.camera;
        if (mCamera != null) {
            // Preview is stopped and callbacks and buffers are cleared before release, so no frame
            // arrives for a released camera.
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.addCallbackBuffer(null);
            mCamera.release();
            //清空参数
            usbBean.reset();
            if(usbBean.onCameraCallback!=null){
                usbBean.onCameraCallback.onCameraClosed(usbBean);
            }
        }
    }

    /**
     * Camera相关参数bean对象释放
     * @param usbBean usbBean
     */
    void releaseBean(USBBean usbBean) {
        // Releases the given bean, then the bean held by the most recent frame callback; these may
        // be different beans.
        usbBean.release();
        if(mUsbCameraFrameCallback!=null){
            mUsbCameraFrameCallback.CloseCameraBean();
        }
    }

    /**
     * UsbCamera回调
     */
    private class UsbCameraFrameCallback implements Camera.PreviewCallback{
        /**UsbBean*/
        private USBBean usbBean;
        /**构造函数*/
        public UsbCameraFrameCallback(USBBean usbBean){
            this.usbBean=usbBean;
        }
        /**
         * 销毁时调用
         */
        public void CloseCameraBean(){
            if(usbBean!=null){
                usbBean.release();
            }
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The single buffer is re-queued only after the listeners return, so the camera can
            // fill it again. Later frames overwrite data, so listeners must copy it if they keep
            // it.
            if(usbBean.onTakePictureCallback!=null&&usbBean.isTakePicture){
                // Cleared before the listener runs, so one capture request yields exactly one
                // frame; the frame is copied because data goes back to the camera below.
                usbBean.isTakePicture=false;
                byte[] pictureData=new byte[data.length];
                System.arraycopy(data,0,pictureData,0,data.length);
                usbBean.onTakePictureCallback.onTakePictureFrame(pictureData);
            }
            //回调
            if(usbBean.onCameraPreviewFrameCallback!=null){
                // Gets the shared buffer itself, not a copy, along with the bean's configured
                // size.
                usbBean.onCameraPreviewFrameCallback.onPreviewFrame(data,usbBean.width,usbBean.height);
            }
            //计算FPS
            if(usbBean.isShowFPS){
                if(usbBean.onCameraFPSCallback!=null) {
                    // Posted rather than computed here; usbCameraHandler must be set, otherwise
                    // this throws NullPointerException.
                    usbCameraHandler.sendMessage(usbCameraHandler.obtainMessage(UsbCameraHandler.MSG_CALCULATE_FPS, usbBean));
                }
            }
            camera.addCallbackBuffer(data);
        }
    }
}
