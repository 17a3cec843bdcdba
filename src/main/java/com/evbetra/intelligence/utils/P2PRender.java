/*
 * Keeps one process-wide live render, the view it draws into and the rtsp_a address of the current
 * session. startVideo initializes the render, adds a new view to the given layout, then connects
 * to rtsp_a and starts video there. StartAudio and LiveDisconnect reuse that saved address, and
 * teardown is split across LiveDisconnect, LiveExit and LiveClean.
 */
package com.evbetra.intelligence.utils;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.briletor.android.livemulti.pgLibLiveMultiRender;
import com.briletor.android.livemulti.pgLibLiveMultiView;
import com.briletor.plugin.lib.pgLibJNINode;

/**
 * Wraps a single briletor live render used for video and two-way audio.
 */
public class P2PRender {
	private pgLibLiveMultiRender m_LiveRender;
	public static P2PRender instance;
	private Context mContext;
	private SurfaceView m_Wnd = null;
	private String RTSPA = "";
	private String RTSPV = "";

	/**
	 * The first context passed wins; later calls return the same instance and ignore their
	 * argument.
	 */
	public static P2PRender getInstance(Context mContext) {
		if (instance == null) {
			instance = new P2PRender( mContext );
		}
		return instance;
	}

	public P2PRender(Context mContext) {
		this.mContext = mContext;
		m_LiveRender = new pgLibLiveMultiRender();
		// The result is not used here, so a missing plugin is only logged.
		CheckPlugin( );
	}

	public void startVideo(String rtsp_a, String rtsp_v, LinearLayout videoView){
		RTSPA = rtsp_a;
		RTSPV = rtsp_v;
		// A non-zero result kills the whole process instead of reporting an error to the caller.
		int iErr = m_LiveRender.Initialize("ANDROID_DEMO", "PASSWORD_PLACEHOLDER", "p2p.server.example:7781", "", 1,
				"(LoginDelayMax){20}", mContext);
		if(iErr != 0) {
			Log.d("pgLiveRander", "LiveStart: Live.Initialize failed! iErr="
					+ iErr);
			android.os.Process.killProcess( android.os.Process.myPid( ) );
			return;
		}
		// The time-based name gives each call its own view.
		m_Wnd = pgLibLiveMultiView.Get( "view" + System.currentTimeMillis( ) );
		videoView.addView( m_Wnd);
		m_LiveRender.Connect( rtsp_a );
		m_LiveRender.VideoStart(rtsp_a, 0, "", m_Wnd);

	}

	public void StartAudio(){
		String sMark = "(SpeechSelf){1}"; // audio talk self
		sMark += "(SpeechPeer){1}"; // audio talk peer
		m_LiveRender.AudioStart(RTSPA, 0, sMark);
	}

	public void LiveDisconnect() {
		if (m_LiveRender != null) {
			m_LiveRender.VideoStop(RTSPA, 0);
			m_LiveRender.AudioStop(RTSPA, 0);

			m_LiveRender.Disconnect(RTSPA);
		}
	}

	public void LiveExit(LinearLayout videoView) {
		if (m_Wnd != null) {
			videoView.removeView( m_Wnd );
			pgLibLiveMultiView.Release(m_Wnd);
			m_Wnd = null;
		}
	}

	public void LiveClean(){
		if (m_LiveRender != null){
			m_LiveRender.Clean();
		}
	}


	public void SetEventListener(pgLibLiveMultiRender.OnEventListener onEventListener){
		m_LiveRender.SetEventListener(onEventListener);
	}

	// 检查Plugin安装
	public boolean CheckPlugin() {
		// Initializes the native node and cleans it straight away, so the check leaves nothing
		// running.
		if(pgLibJNINode.Initialize(mContext)) {
			pgLibJNINode.Clean();
			return true;
		}
		Log.d("pgLiveRander", "Please install 'pgPlugin.apk' briletor middle ware!");
		return false;
	}

}
