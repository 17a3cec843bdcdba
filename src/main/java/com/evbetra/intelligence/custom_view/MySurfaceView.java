package com.evbetra.intelligence.custom_view;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Surface the face camera draws its preview on; CameraFaceActivity adds it to its video frame.
 */
public class MySurfaceView extends SurfaceView {

    public MySurfaceView(Context context) {
        super(context);
    }
}
