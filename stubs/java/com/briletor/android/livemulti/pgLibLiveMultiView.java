/*
 * Stand-in for the intercom maker's live-video library (com.briletor), which no registry serves and
 * whose native peer-to-peer engine cannot be had. A plain stand-in: no server, no capture device,
 * no video or audio.
 * Get returns a plain SurfaceView made with the Context given to pgLibLiveMultiRender.Initialize.
 */
package com.briletor.android.livemulti;

import android.content.Context;
import android.view.SurfaceView;

public class pgLibLiveMultiView {

    static Context sContext;

    private pgLibLiveMultiView() {
    }

    public static SurfaceView Get(String sParam) {
        return new SurfaceView(sContext);
    }

    public static void Release(SurfaceView view) {
    }
}
