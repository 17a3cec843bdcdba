/*
 * Drives USB cameras through a dedicated message thread. Construction starts a UsbCameraThread and
 * links a UsbCameraHandler to it. Each camera action is then posted to that handler as a message
 * carrying the USBBean, with codes 1 open, 2 surface change, 3 close, 4 reopen, 5 and 6 recording,
 * and 9 release. Opening posts nothing directly; it attaches a surface callback so the open
 * message is sent only once the SurfaceView's surface exists. Posting methods share mSynOperation
 * with destoryUsbCameraManager, so after destruction requests are silently dropped.
 */
package com.evbetra.intelligence.cameras.camera.control.usb;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evbetra.intelligence.cameras.camera.base.CameraModelFactory;
import com.evbetra.intelligence.cameras.camera.control.usb.bean.USBBean;
import com.evbetra.intelligence.cameras.camera.control.usb.engine.UsbCameraHandler;
import com.evbetra.intelligence.cameras.camera.control.usb.engine.UsbCameraThread;

import java.lang.ref.WeakReference;

/**
 * USB Camera 控制类
 * 用于管理和控制基本Camera
 */
public class UsbCameraManager {

    /**标记锁*/
    private final Object mSynOperation = new Object();

    /**
     * Set to the SurfaceView of the most recently opened bean; cleared when the manager is
     * destroyed.
     */
    private WeakReference<SurfaceView> mWeakReference;

    /** Camera 消息处理线程 */
    private UsbCameraThread usbCameraThread;

    /** Camera 消息处理 Handler */
    private UsbCameraHandler usbCameraHandle;

    public UsbCameraManager() {
        super();
        // Starting the thread here means every posting method has a handler as soon as the manager
        // exists.
        initUsbCameraManager();
    }

    /**
     * 初始化 Camera 消息处理线程和 Handler
     * @return 当前实例
     */
    public UsbCameraManager initUsbCameraManager() {
        synchronized (mSynOperation) {
            // The null check makes repeated calls harmless while a thread exists, and lets a
            // destroyed manager be re-initialised with a fresh thread and handler.
            if (null == usbCameraThread) {
                usbCameraThread = new UsbCameraThread("USBCameraThread");
                usbCameraThread.start();
                usbCameraHandle  = new UsbCameraHandler(usbCameraThread);
                // Thread and handler reference each other, so the handler is created from the
                // started thread and then handed back to it.
                usbCameraThread.setUsbCameraHandler(usbCameraHandle);
            }
        }
        return this;
    }

    /**
     * 销毁 Camera 消息处理线程和 Handler
     */
    public void destoryUsbCameraManager() {
        synchronized (mSynOperation) {
            if (null != mWeakReference) {
                mWeakReference.clear();
                mWeakReference = null;
            }
            if (null != usbCameraThread) {
                usbCameraThread.quitSafely();
                try {
                    // join blocks the caller until the thread has ended; an interruption only
                    // prints a trace, and cleanup still continues.
                    usbCameraThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                usbCameraThread = null;
            }
            if (null != usbCameraHandle) {
                // A null token removes every pending callback and message. Queued requests such as
                // a close have already run before the thread ended.
                usbCameraHandle.removeCallbacksAndMessages(null);
                usbCameraHandle = null;
            }
        }
    }

    /**
     * 创建数据Bean文件信息
     * @param cameraId camera id
     * @param width 宽
     * @param height 高
     * @return 返回创建的model
     */
    public USBBean createUsbBean(int cameraId, int width, int height) {
        // Delegates to the singleton factory, so the bean gets id and size from the arguments and
        // its other defaults from reset.
        return CameraModelFactory.getInstance().createUsbModel(cameraId, width, height);
    }


    /**
     * 通过Bean 打开一个Camera，准备预览
     * @param usbBean Camera 数据基本信息包
     */
    public void openCamera(USBBean usbBean) {
        // usbBean.surfaceView must already be set, since it is dereferenced on the next line.
        mWeakReference = new WeakReference<SurfaceView>(usbBean.surfaceView);
        // Each call adds a new UsbSurfaceHolder, so opening the same view twice registers two
        // callbacks, and each surface event then posts twice.
        usbBean.surfaceView.getHolder().addCallback(new UsbSurfaceHolder(usbBean));
    }

    /**
     * 通过Bean 关闭一个Camera
     * @param usbBean Camera 数据基本信息包
     */
    public void closeCamera(USBBean usbBean) {
        // The unlocked check is a quick exit. It is repeated under the lock because
        // destoryUsbCameraManager can null the handler in between.
        if(null == usbCameraHandle){
            return;
        }
        synchronized (mSynOperation){
            if(null == usbCameraHandle){
                return;
            }
            // 3: 关闭 Camera
            usbCameraHandle.sendMessage(
                    usbCameraHandle.obtainMessage(3 , usbBean));
        }
    }

    /**
     * 通过Bean 重新打开一个Camera
     * @param usbBean Camera 数据基本信息包
     */
    public void reopenCamera(USBBean usbBean) {
        // Same double check as closeCamera, so a reopen after destruction is dropped instead of
        // throwing.
        if(null == usbCameraHandle){
            return;
        }
        synchronized (mSynOperation){
            if(null == usbCameraHandle){
                return;
            }
            // 4: 重新打开 Camera
            usbCameraHandle.sendMessage(
                    usbCameraHandle.obtainMessage(4 , usbBean));
        }
    }

    /**
     * 通过Bean 开启录像一个Camera
     * @param usbBean Camera 数据基本信息包
     */
    public void startRecording(USBBean usbBean) {
        if(null == usbCameraHandle){
            return;
        }
        synchronized (mSynOperation){
            if(null == usbCameraHandle){
                return;
            }
            // 5: 开始录像
            usbCameraHandle.sendMessage(
                    usbCameraHandle.obtainMessage(5 , usbBean));
        }
    }

    /**
     * 通过Bean 结束录像一个Camera
     * @param usbBean Camera 数据基本信息包
     */
    public void stopRecording(USBBean usbBean) {
        if(null == usbCameraHandle){
            return;
        }
        synchronized (mSynOperation){
            if(null == usbCameraHandle){
                return;
            }
            // 6: 结束录像
            usbCameraHandle.sendMessage(
                    usbCameraHandle.obtainMessage(6 , usbBean));
        }
    }

    /**
     * 通过Bean 释放一个Camera
     * @param usbBean Camera 数据基本信息包
     */
    public void releaseBean(USBBean usbBean) {
        // Posted like the other actions, so the release is handled on the camera thread after any
        // earlier messages already queued.
        if(null == usbCameraHandle){
            return;
        }
        synchronized (mSynOperation){
            if(null == usbCameraHandle){
                return;
            }
            // 9: 释放 Bean
            usbCameraHandle.sendMessage(
                    usbCameraHandle.obtainMessage(9 , usbBean));
        }
    }

    /**
     * Binds one bean to one surface's lifecycle, turning create, change and destroy events into
     * open, size-change and close messages.
     */
    private class UsbSurfaceHolder implements SurfaceHolder.Callback {

        private USBBean usbBean;

        public UsbSurfaceHolder(USBBean usbBean) {
            this.usbBean = usbBean;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Surface events arriving after the manager is destroyed are ignored; this check takes
            // no lock.
            if(null == usbCameraHandle){
                return;
            }
            // The holder is stored on the bean before posting, so the camera thread sees the
            // current holder when it handles the message.
            usbBean.holder = holder;
            // 1: 打开 Camera
            usbCameraHandle.sendMessage(
                    usbCameraHandle.obtainMessage(1 , usbBean));
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if(null == usbCameraHandle){
                return;
            }
            usbBean.holder = holder;
            // 2: 预览尺寸变化
            usbCameraHandle.sendMessage(
                    usbCameraHandle.obtainMessage(2 , usbBean));
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if(null == usbCameraHandle){
                return;
            }
            usbBean.holder = holder;
            // Unregistering here means a recreated surface will not reopen the camera until
            // openCamera is called again.
            usbBean.holder.removeCallback(this);
            // 3: 关闭 Camera
            usbCameraHandle.sendMessage(
                    usbCameraHandle.obtainMessage(3 , usbBean));
        }
    }


}
