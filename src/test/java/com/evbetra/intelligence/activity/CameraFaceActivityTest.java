/*
 * Opens the face camera screen, brings up its preview surface and camera by hand, feeds one frame,
 * and checks the result it hands back; a second test checks that destroying the screen stops the
 * countdown. Reads through ReflectionHelpers tie the test to the screen's private names
 * cameraUtisl, isOpenCamera, rgbCamera and mOffHandler, so renaming any of them breaks it.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.cameras.camera.control.usb.bean.USBBean;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/** The face camera screen takes a preview frame after its countdown and has the face service check it. */
@RunWith(RobolectricTestRunner.class)
public class CameraFaceActivityTest {

    @Test
    public void previewFrameIsCheckedByTheFaceServiceAndHandedBack() throws InterruptedException {
        TestSupport.server();
        CameraFaceActivity screen = Robolectric.buildActivity(CameraFaceActivity.class).setup().get();
        SurfaceView preview = (SurfaceView) ((FrameLayout) screen.findViewById(R.id.fl_video)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Calls surfaceCreated on each callback the screen registered, as a real surface would;
        // after that the test waits for the camera to be open.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Object cameraUtisl = ReflectionHelpers.getField(screen, "cameraUtisl");
        TestSupport.await(() -> ReflectionHelpers.<Boolean>getField(cameraUtisl, "isOpenCamera"));
        Camera camera = ReflectionHelpers.<USBBean>getField(cameraUtisl, "rgbCamera").camera;

        // One 640×480 frame at 1.5 bytes per pixel: 640*480*3/2 = 460800 bytes, all set to the
        // same value.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        // Delivers the frame through the shadow camera's preview callback, as the device would;
        // the face check against the server starts from here.
        shadowOf(camera).invokePreviewCallback(frame);

        TextView tip = screen.findViewById(R.id.tip_txt);
        TestSupport.await(() -> "验证成功".equals(tip.getText().toString()));
        // Once the check has succeeded, no countdown tick 0 may still be queued.
        assertFalse(countdownTicksAfter(screen, 0));
        // Moves the looper clock on 2 s so the delayed close runs; the screen then finishes with
        // result code 100 and a non-empty img extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        assertFalse(shadowOf(screen).getResultIntent().getStringExtra("img").isEmpty());
    }

    @Test
    public void leavingDuringTheCountdownStopsIt() throws InterruptedException {
        ActivityController<CameraFaceActivity> controller = Robolectric.buildActivity(CameraFaceActivity.class).setup();
        // The screen is destroyed straight after setup, while its countdown runs, and tick 2 must
        // no longer be queued afterwards.
        controller.destroy();
        assertFalse(countdownTicksAfter(controller.get(), 2));
    }

    /** Whether the countdown still sends the number {@code what} a second and a half from now. */
    private static boolean countdownTicksAfter(CameraFaceActivity screen, int what) throws InterruptedException {
        // Runs the messages already due, then waits 1.5 s of real time before looking at the
        // handler; the result is true only if a message with that what is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500);
        return ReflectionHelpers.<Handler>getField(screen, "mOffHandler").hasMessages(what);
    }
}
