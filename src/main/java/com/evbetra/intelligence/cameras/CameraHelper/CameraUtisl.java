/*
 * Drives one USB RGB camera through its lifecycle: initCamera creates the manager and bean and
 * hooks up the callbacks, cameraOnResume opens the camera onto a SurfaceView, cameraOnPause closes
 * it, and releaseCamera tears both down. The callbacks keep isOpenCamera current and store each
 * preview frame. cameraPicture turns the latest frame into a Bitmap off the main thread.
 */
package com.evbetra.intelligence.cameras.CameraHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.evbetra.intelligence.cameras.BaseCommonCallBack;
import com.evbetra.intelligence.cameras.BitmapUtil;
import com.evbetra.intelligence.cameras.camera.control.usb.UsbCameraManager;
import com.evbetra.intelligence.cameras.camera.control.usb.bean.USBBean;
import com.evbetra.intelligence.cameras.camera.listener.OnCameraCallback;
import com.evbetra.intelligence.cameras.camera.listener.OnCameraPreviewFrameCallback;
import com.evbetra.intelligence.tools.KLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CameraUtisl {
    private Context context;
    private UsbCameraManager mUsbCameraManager = null;
    private USBBean rgbCamera = null;
    private byte[] rgbDatas = null;
    public CameraUtisl(Context context) {
        this.context = context;
    }

    /**
     * Changed only by the camera callbacks, so it reflects the last reported open or close event
     * rather than the calls made here.
     */
    private Boolean isOpenCamera = false;

    public void initCamera(int cameraID) {
        // Skips re-creating the manager and bean while the camera is reported open.
        if (isOpenCamera){
            return;
        }
        KLog.d("initCamera");
        mUsbCameraManager = new UsbCameraManager();
        rgbCamera = mUsbCameraManager.createUsbBean(cameraID, CameraConfig.width, CameraConfig.height);
        rgbCamera.onCameraCallback = onCameraCallback;
        rgbCamera.onCameraPreviewFrameCallback = rgbFrameCallback;
    }

    /**
     * 摄像头监听
     */

    public OnCameraCallback onCameraCallback = new OnCameraCallback() {
        @Override
        public void onCameraOpened(Object object) {
            KLog.d("Camera 打开");
            isOpenCamera = true;
        }

        @Override
        public void onCameraOpenError(String error) {
            KLog.d("Camera 打开异常" + error);
            isOpenCamera = false;
        }

        @Override
        public void onCameraClosed(Object object) {
            KLog.d("Camera 关闭");
            isOpenCamera = false;
        }
    };
    /**
     * RGB摄像头回调
     */
    public OnCameraPreviewFrameCallback rgbFrameCallback = new OnCameraPreviewFrameCallback() {
        @Override
        public void onPreviewFrame(byte[] nv21, int w, int h) {
            // Keeps a reference to the latest frame only; earlier frames are dropped and w and h
            // are not stored.
            rgbDatas = nv21;

        }
    };


    public void cameraOnResume(SurfaceView surfaceView) {
        if (isOpenCamera){
            return;
        }
        KLog.d("CameraOnResume");
        rgbCamera.surfaceView = surfaceView;
        mUsbCameraManager.openCamera(rgbCamera);

    }

    public void cameraOnPause() {
        if (!isOpenCamera){
            return;
        }
        KLog.d("CameraOnPause");
        mUsbCameraManager.closeCamera(rgbCamera);
        // Clears the buffer so cameraPicture cannot convert a frame captured before the pause.
        rgbDatas = null;
    }

    public void releaseCamera() {

        KLog.d("releaseCamera");
        // Needs initCamera to have run first; both references are then nulled, so initCamera must
        // run again before the next resume.
        mUsbCameraManager.destoryUsbCameraManager();
        rgbCamera.release();
        mUsbCameraManager = null;
        rgbCamera = null;
        rgbDatas = null;
    }

    /**
     * 拍照
     */

    public final void cameraPicture(BaseCommonCallBack<Bitmap> callback) {
        // Copied to a local so a later pause or release that nulls rgbDatas does not affect the
        // conversion already queued.
        final byte[] frame = rgbDatas;
        // With no frame or a closed camera, nothing is emitted and the callback is never called.
        if (frame != null && isOpenCamera) {
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) {
                    // Uses the fixed CameraConfig size, so the frame is read as 640x480 whatever
                    // size was reported with it.
                    Bitmap mBitmap = BitmapUtil.YuvImageToBitmap(frame, CameraConfig.width, CameraConfig.height);
                    emitter.onNext(mBitmap);
                    emitter.onComplete();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Bitmap mBitmap) {
                            callback.onNext(mBitmap);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
