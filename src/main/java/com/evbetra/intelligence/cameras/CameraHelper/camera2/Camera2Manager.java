/*
 * Runs up to two Camera2 devices on one background handler thread. The first camera id feeds
 * views[0] and the RGB frame callback. The second feeds views[1] and the IR callback, and is
 * skipped when no IR view was given. Each opened device gets a capture session targeting its
 * view's surface and an ImageReader, whose frames are converted to NV21 and passed on.
 * colseCamera2 closes sessions, devices, readers and owned surfaces, then stops the thread.
 */
package com.evbetra.intelligence.cameras.CameraHelper.camera2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.evbetra.intelligence.cameras.CameraHelper.IOnPreviewFrameCallback;
import com.evbetra.intelligence.tools.KLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the first camera for RGB and the second one (if there is one) for IR, shows each preview
 * in its view (a TextureView or a SurfaceView) and hands every frame, as NV21 bytes of width x
 * height, to the frame callback.
 */
public class Camera2Manager {

    private final Context context;
    private final View[] views;
    private final int width;
    private final int height;
    private IOnPreviewFrameCallback frameCallback;
    /**
     * Slot 0 of these arrays is the RGB camera and slot 1 the IR camera; a null slot means that
     * camera is not open or was lost.
     */
    private final CameraDevice[] devices = new CameraDevice[2];
    private final CameraCaptureSession[] sessions = new CameraCaptureSession[2];
    private final ImageReader[] readers = new ImageReader[2];
    /**
     * Only surfaces created here from a TextureView's texture are kept, so colseCamera2 releases
     * those and leaves a SurfaceView's holder surface alone.
     */
    private final Surface[] viewSurfaces = new Surface[2];
    private HandlerThread thread;
    private Handler handler;
    private boolean isRecording = false;

    public Camera2Manager(Context context, View textureView, View textureIR, int width, int height) {
        this.context = context;
        this.views = new View[]{textureView, textureIR};
        this.width = width;
        this.height = height;
    }

    public void setFrameCallback(IOnPreviewFrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    public void openCamera2() {
        // An existing thread means the cameras were already opened; colseCamera2 clears it, which
        // allows a reopen.
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("Camera2Manager");
        thread.start();
        handler = new Handler(thread.getLooper());
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            for (int i = 0; i < ids.length && i < 2; i++) {
                if (i == 1 && views[1] == null) {
                    break;
                }
                open(manager, ids[i], i);
            }
        } catch (CameraAccessException | SecurityException e) {
            KLog.e("Camera2 打开异常" + e);
        }
    }

    private void open(CameraManager manager, String id, final int index) throws CameraAccessException {
        // Two buffers is the least acquireLatestImage needs, since it discards older queued frames
        // and keeps only the newest.
        readers[index] = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2);
        readers[index].setOnImageAvailableListener(reader -> {
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            byte[] nv21 = toNV21(image);
            // Closing the image right after copying frees the reader's buffer before the callback
            // runs; the NV21 array is a fresh copy the callback may keep.
            image.close();
            if (frameCallback != null) {
                if (index == 0) {
                    frameCallback.onRGBOnPreviewFrameCallback(nv21);
                } else {
                    frameCallback.onIROnPreviewFrameCallback(nv21);
                }
            }
        }, handler);
        // These callbacks run on the handler thread. The preview starts only after onOpened stores
        // the device, because startPreview reads devices[index].
        manager.openCamera(id, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                devices[index] = camera;
                startPreview(index);
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                camera.close();
                devices[index] = null;
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                KLog.e("Camera2 错误" + error);
                camera.close();
                devices[index] = null;
            }
        }, handler);
    }

    private void startPreview(final int index) {
        final List<Surface> surfaces = new ArrayList<>();
        // A TextureView whose texture is not yet available gives no surface; the session then
        // targets only the reader, so frames still arrive but nothing is shown.
        Surface viewSurface = viewSurface(views[index]);
        if (viewSurface != null) {
            surfaces.add(viewSurface);
            if (views[index] instanceof TextureView) {
                viewSurfaces[index] = viewSurface;
            }
        }
        surfaces.add(readers[index].getSurface());
        try {
            devices[index].createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    sessions[index] = session;
                    try {
                        // Every session surface is a target, so one repeating request drives both
                        // the on-screen preview and the reader.
                        CaptureRequest.Builder builder = devices[index].createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        for (Surface surface : surfaces) {
                            builder.addTarget(surface);
                        }
                        session.setRepeatingRequest(builder.build(), null, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        KLog.e("Camera2 预览异常" + e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    KLog.e("Camera2 预览配置失败");
                }
            }, handler);
        } catch (CameraAccessException e) {
            KLog.e("Camera2 预览异常" + e);
        }
    }

    private Surface viewSurface(View view) {
        if (view instanceof TextureView && ((TextureView) view).isAvailable()) {
            SurfaceTexture texture = ((TextureView) view).getSurfaceTexture();
            texture.setDefaultBufferSize(width, height);
            return new Surface(texture);
        } else if (view instanceof SurfaceView) {
            return ((SurfaceView) view).getHolder().getSurface();
        }
        return null;
    }

    /** Copies a YUV_420_888 image into NV21 order: all Y, then V and U interleaved. */
    private byte[] toNV21(Image image) {
        int w = image.getWidth();
        int h = image.getHeight();
        // NV21 holds w*h luma bytes plus w*h/2 chroma bytes; for example, 640x480 gives 307200 +
        // 153600 = 460800.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        copyPlane(planes[0], w, h, nv21, 0, 1);
        // V from plane 2 fills the even offsets after the luma and U from plane 1 the odd ones,
        // stepping by 2 from w*h and w*h+1.
        copyPlane(planes[2], w / 2, h / 2, nv21, w * h, 2);
        copyPlane(planes[1], w / 2, h / 2, nv21, w * h + 1, 2);
        return nv21;
    }

    private void copyPlane(Image.Plane plane, int w, int h, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                // Row and pixel strides locate each sample while skipping row padding and
                // interleaved bytes; for example, rowStride 704, pixelStride 2, row 1, col 3 reads
                // index 710.
                int index = row * rowStride + col * pixelStride;
                // A position past the buffer's limit leaves that output byte at 0, but offset
                // still advances so later bytes keep their places.
                if (index < buffer.limit()) {
                    out[offset] = buffer.get(index);
                }
                offset += step;
            }
        }
    }

    public void colseCamera2() {
        for (int i = 0; i < 2; i++) {
            // Sessions close before their devices and readers, and the thread stops only after
            // everything using its handler is closed.
            if (sessions[i] != null) {
                sessions[i].close();
                sessions[i] = null;
            }
            if (devices[i] != null) {
                devices[i].close();
                devices[i] = null;
            }
            if (readers[i] != null) {
                readers[i].close();
                readers[i] = null;
            }
            if (viewSurfaces[i] != null) {
                viewSurfaces[i].release();
                viewSurfaces[i] = null;
            }
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    /** Marks the frames from now on as recorded, as the USB camera's recording flag does. */
    public void startRecord() {
        isRecording = true;
    }

    public void stopRecord() {
        isRecording = false;
    }

    public boolean isRecording() {
        return isRecording;
    }
}
