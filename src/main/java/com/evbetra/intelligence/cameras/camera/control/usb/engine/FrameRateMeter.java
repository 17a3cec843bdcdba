package com.evbetra.intelligence.cameras.camera.control.usb.engine;

/**
 * Counts drawn frames and gives the frame rate over the last whole second.
 */
public class FrameRateMeter {

    private long mSecondStart = 0;
    private int mCount = 0;
    private float mFps = 0;

    /** Counts one frame; once a second has passed, the count of that second becomes the rate. */
    public void drawFrameCount() {
        long now = System.currentTimeMillis();
        if (mSecondStart == 0) {
            mSecondStart = now;
        }
        mCount++;
        long elapsed = now - mSecondStart;
        if (elapsed >= 1000) {
            mFps = mCount * 1000f / elapsed;
            mCount = 0;
            mSecondStart = now;
        }
    }

    public float getFPS() {
        return mFps;
    }
}
