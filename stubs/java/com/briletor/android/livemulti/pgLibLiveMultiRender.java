/*
 * Stand-in for the intercom maker's live-video library (com.briletor), which no registry serves and
 * whose native peer-to-peer engine cannot be had. A plain stand-in: no server, no capture device,
 * no video or audio.
 * Initialize succeeds and then reports a successful server login (event "Login", data "0");
 * Connect reports the capture device as connected (event "Connect" with its id). Events are
 * delivered on the main thread to the listener set at that time; Clean drops pending ones.
 */
package com.briletor.android.livemulti;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.briletor.plugin.lib.pgLibJNINode;

public class pgLibLiveMultiRender {

    public interface OnEventListener {

        void event(String sAct, String sData, String sCapID);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final pgLibJNINode mNode = new pgLibJNINode();
    private OnEventListener mListener;

    /** Returns 0 (success). */
    public int Initialize(String sDomain, String sUser, String sServerAddr, String sCapID, int iP2PTryTime,
                          String sParam, Context context) {
        pgLibLiveMultiView.sContext = context;
        postEvent("Login", "0", "");
        return 0;
    }

    public void SetEventListener(OnEventListener listener) {
        mListener = listener;
    }

    public void Clean() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        pgLibLiveMultiView.sContext = null;
    }

    public pgLibJNINode GetNode() {
        return mNode;
    }

    public void Connect(String sCapID) {
        postEvent("Connect", "", sCapID);
    }

    public void Disconnect(String sCapID) {
    }

    public void VideoStart(String sCapID, int iVideoID, String sParam, SurfaceView view) {
    }

    public void VideoStop(String sCapID, int iVideoID) {
    }

    public void VideoCamera(String sCapID, int iVideoID, String sJpgPath) {
    }

    public void VideoShowMode(int iMode) {
    }

    public void AudioStart(String sCapID, int iAudioID, String sParam) {
    }

    public void AudioStop(String sCapID, int iAudioID) {
    }

    public void LanScanStart() {
    }

    public int FilePutRequest(String sCapID, String sPath, String sPeerPath) {
        return 0;
    }

    public int FileGetRequest(String sCapID, String sPath, String sPeerPath) {
        return 0;
    }

    public int FileAccept(String sCapID, String sPath) {
        return 0;
    }

    public int FileReject(String sCapID, int iErrCode) {
        return 0;
    }

    public void FileCancel(String sCapID) {
    }

    private void postEvent(final String sAct, final String sData, final String sCapID) {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.event(sAct, sData, sCapID);
            }
        });
    }
}
