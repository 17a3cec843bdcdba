/*
 * Stand-in for the Baidu offline face SDK and its demo classes (com.baidu.aip,
 * com.baidu.idl.facesdk), which no registry serves. A device SDK with native code: this plain
 * stand-in keeps the calls and does no face work.
 */
package com.baidu.aip;

import android.content.Context;

import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {

    private static FaceSDKManager sInstance;

    private FaceTracker mFaceTracker;

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new FaceSDKManager();
        }
        return sInstance;
    }

    /** There is no licence to check. */
    public void init(Context context, String licenseId, String licenseFileName) {
    }

    public FaceTracker getFaceTracker(Context context) {
        if (mFaceTracker == null) {
            mFaceTracker = new FaceTracker();
        }
        return mFaceTracker;
    }
}
