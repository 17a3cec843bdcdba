package com.evbetra.intelligence.me;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Robolectric's camera, except that a picture it takes holds {@link #jpeg} rather than no bytes once a test sets it. */
@Implements(Camera.class)
public class PhotoCamera extends ShadowCamera {
    static byte[] jpeg;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback picture) {
        if (jpeg == null) {
            super.takePicture(shutter, raw, picture);
            return;
        }
        picture.onPictureTaken(jpeg, null);
    }
}
