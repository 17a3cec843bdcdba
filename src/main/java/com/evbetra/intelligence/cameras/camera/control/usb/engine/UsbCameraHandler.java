/*
 * Routes camera work onto a UsbCameraThread. Callers post a message whose what is one of the codes
 * below and whose obj is the USBBean to act on. handleMessage runs on the thread's looper and
 * calls the matching thread method. Because every handled code runs on that one looper, camera
 * open, preview, release and flag changes for a bean happen one at a time, in the order they were
 * posted.
 */
package com.evbetra.intelligence.cameras.camera.control.usb.engine;

import android.os.Handler;
import android.os.Message;

import com.evbetra.intelligence.cameras.camera.control.usb.bean.USBBean;

import java.lang.ref.WeakReference;

/**
 * <p>描述：UsbCameraThread消息分发处理Handler
 * 将消息分发至UsbCameraThread线程处理
 */
public class UsbCameraHandler extends Handler{
    /**Surface创建*/
    public static final int MSG_SURFACE_CREATED=0x0001;
    /**Surface变化*/
    public static final int MSG_SURFACE_CHANGED=0x0002;
    /**Surface销毁*/
    public static final int MSG_SURFACE_DESTROYED=0x0003;
    /**重新打开UsbCamera*/
    public static final int MSG_REOPEN_CAMERA=0x0004;
    /**开始录制*/
    public static final int MSG_START_RECORDING=0x0005;
    /**停止录制*/
    public static final int MSG_STOP_RECORDING=0x0006;
    /**拍照*/
    public static final int MSG_TAKE_PICTURE=0x0007;
    /**计算FPS*/
    public static final int MSG_CALCULATE_FPS=0x0008;
    /**释放Bean*/
    public static final int MSG_RELEASE_CAMERA_BEAN=0x0009;

    /**弱引用UsbCameraThread线程*/
    private WeakReference<UsbCameraThread> threadWeakReference;

    /**
     * 将UsbCameraThread绑定到UsbCameraHandler
     * @param thread UsbCameraThread
     */
    public UsbCameraHandler(UsbCameraThread thread) {
        // getLooper returns null until the HandlerThread has started, so the thread must be
        // started before this handler is built.
        super(thread.getLooper());
        // Held weakly so pending messages do not keep the thread alive; once the thread is
        // collected, messages are dropped.
        threadWeakReference = new WeakReference<>(thread);
    }

    /**
     * 消息处理回调
     * @param msg 消息
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(threadWeakReference==null|| threadWeakReference.get()==null){
            return;
        }
        UsbCameraThread thread = threadWeakReference.get();
        // Each handled case casts obj to USBBean, so a message with one of these codes that
        // carries anything else throws ClassCastException; codes with no case are ignored.
        switch (msg.what) {
            case MSG_SURFACE_CREATED:
                thread.surfaceCreated((USBBean) msg.obj);
                break;
            case MSG_SURFACE_CHANGED:
                thread.surfaceChanged((USBBean) msg.obj);
                break;
            case MSG_SURFACE_DESTROYED:
                thread.surfaceDestroyed((USBBean) msg.obj);
                break;
            case MSG_REOPEN_CAMERA:
                thread.reopenCamera((USBBean)msg.obj);
                break;
            case MSG_START_RECORDING:
                thread.startRecording((USBBean)msg.obj);
                break;
            case MSG_STOP_RECORDING:
                thread.stopRecording((USBBean)msg.obj);
                break;
            case MSG_CALCULATE_FPS:
                thread.calculateFps((USBBean)msg.obj);
                break;
            case MSG_RELEASE_CAMERA_BEAN:
                thread.releaseBean((USBBean)msg.obj);
                break;
            default:
                break;
        }
    }
}
