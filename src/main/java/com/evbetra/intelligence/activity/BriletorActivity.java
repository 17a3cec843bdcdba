/*
 * An Android screen connects to a remote capture device through a pgLibLiveMultiRender session,
 * showing its video in a SurfaceView, playing its audio, and exchanging files with it. Button
 * clicks go through one click listener, and library callbacks go through one event listener that
 * dispatches on the action string. File transfers are tracked by shared flags: m_bNeedCallback and
 * m_bIsReplying are set while an incoming request awaits an answer, and m_bTransfering is set
 * while a transfer runs. These flags decide whether Refuse rejects a peer's request or cancels the
 * current transfer. Start must run before the device-specific calls, because it fills m_sDevID
 * from the text box.
 */
package com.evbetra.intelligence.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.utils_cs.Utils;
import com.briletor.android.livemulti.pgLibLiveMultiRender;
import com.briletor.android.livemulti.pgLibLiveMultiView;
import com.briletor.plugin.lib.pgLibJNINode;

public class BriletorActivity extends Activity {

    /**
     * Peer ID and peer file path saved from the latest incoming put or get request, so a later
     * Accept or Refuse can answer that request.
     */
    private String m_sReplysPeer = "";
    private String m_sReplysFile = "";
    /**
     * True from an incoming request until it is answered; btnRefuse uses it to choose between
     * rejecting the request and cancelling a transfer.
     */
    private boolean m_bNeedCallback = false;
    private boolean m_bIsReplying = false;
    /**
     * Set to 0x20 by an incoming put request and 0x21 by an incoming get request; btnAccept turns
     * these into the dialog's Open value 0 or 1.
     */
    private int m_iMethID = 0x20; // 000 000 100 000
    String m_sDevID = "";
    private EditText m_editDevID;

    /**
     * Static so that the static outString and the event listener can reach these views; they are
     * null until onCreate assigns them.
     */
    public static TextView m_sDebug;
    public static TextView m_sStatusInfo;
    public static TextView m_sTransferInfo;

    private Button m_btnStart, m_btnStop, m_btnCamera, m_btnScan, m_btnWhole, m_btnCut, m_btnPut, m_btnGet,
            m_btnAccept, m_btnRefuse;

    /**
     * Created with the activity, but only usable after Initialize succeeds in onCreate.
     */
    pgLibLiveMultiRender m_Live = new pgLibLiveMultiRender();
    LinearLayout m_View = null;
    SurfaceView m_Wnd = null;

    private boolean m_bScreenON = true;
    private boolean m_bTransfering = false;

    /**
     * Put and Get are disabled while a transfer runs, and Refuse is enabled, so Refuse then works
     * as a cancel button.
     */
    public void setTransfering(boolean m_bTransfering) {
        m_btnPut.setEnabled(!m_bTransfering);
        this.m_bTransfering = m_bTransfering;
        m_btnGet.setEnabled(!m_bTransfering);

        m_btnRefuse.setEnabled(m_bTransfering);
    }

    public boolean getTransfering() {
        return this.m_bTransfering;
    }

    /**
     * Called when the peer rejects our request: both decision buttons are disabled and the
     * transfer state is reset before the final message is shown.
     */
    private void FileReject() {
        m_btnRefuse.setEnabled(false);
        m_btnAccept.setEnabled(false);
        m_sTransferInfo.setText("FileCancel");
        setTransfering(false);

        m_sTransferInfo.setText("对方拒绝了文件传输...");
    }

    /**
     * Handles a peer offering to send a file: it saves the peer and path for btnAccept and
     * btnRefuse, and enables both decision buttons.
     */
    private void FilePutRequest(String sContent, String sCapID) {
        String sFilePeer = getcontent(sContent, "peerpath");
        m_bNeedCallback = true;
        m_sReplysFile = sFilePeer;
        m_sReplysPeer = sCapID;
        String temp = "是否接受" + sCapID + "传过来的文件" + sFilePeer + " ...";
        m_sTransferInfo.setText(temp);
        m_bIsReplying = true;
        // 激活选择按钮
        m_btnAccept.setEnabled(true);
        m_btnRefuse.setEnabled(true);
        m_iMethID = 0x20;

    }

    /**
     * Same as FilePutRequest, but for a peer asking to download; 0x21 makes btnAccept open the
     * dialog with Open{1}.
     */
    private void FileGetRequest(String sContent, String sCapID) {
        String sFilePeer = getcontent(sContent, "peerpath");
        m_bNeedCallback = true;
        m_sReplysFile = sFilePeer;
        m_sReplysPeer = sCapID;
        String temp = "是否接受" + sCapID + "下载文件(" + sFilePeer + ")的请求 ...";
        m_sTransferInfo.setText(temp);
        m_bIsReplying = true;
        m_btnAccept.setEnabled(true);
        m_btnRefuse.setEnabled(true);
        m_iMethID = 0x21;
    }

    /**
     * Reads the path, total and position keys from the event data with getcontent; a missing key
     * shows as an empty string.
     */
    private void FileProgress(String content) {

        String sFilePeer = getcontent(content, "path");
        String sSizeTotal = getcontent(content, "total");
        String sSizePeerToService = getcontent(content, "position");
        m_sStatusInfo.setText("本地文件路径:" + sFilePeer + " 已传输大小:" + sSizePeerToService
                + "/文件总大小:" + sSizeTotal);

    }

    /**
     * Appends two spaces and the text to the debug view, and first clears the view once it holds
     * more than 600 characters; with 610 characters, the view is emptied and then holds "  " plus
     * out.
     */
    public static void outString(String out) {
        if (m_sDebug.getText().length() > 600) {
            m_sDebug.setText("");
        }
        m_sDebug.setText(m_sDebug.getText() + "  " + out);
    }

    private void FileAbort() {
        m_btnRefuse.setEnabled(false);
        m_btnAccept.setEnabled(false);
        m_sTransferInfo.setText("FileCancel");
        setTransfering(false);
        m_sTransferInfo.setText("文件传输中断了...");
    }

    private void FileFinish() {
        m_btnRefuse.setEnabled(false);
        setTransfering(false);
        m_sTransferInfo.setText("文件传输完毕...");
    }

    /**
     * Initializes the JNI node only to test whether the plugin is present, then cleans it up; the
     * real session is created later by m_Live.Initialize.
     */
    private boolean CheckPlugin() {
        if (pgLibJNINode.Initialize(this)) {
            pgLibJNINode.Clean();
            return true;
        } else {
            Alert("Error", "Please install 'pgPlugin.apk' briletor middle ware!");
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_peer);

        // 设置屏幕不灭屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        m_editDevID = (EditText) findViewById(R.id.editDevID);
        m_sTransferInfo = (TextView) findViewById(R.id.TransferInfo);
        m_sStatusInfo = (TextView) findViewById(R.id.StatusInfo);

        m_btnStart = (Button) findViewById(R.id.btnStart);
        m_btnStart.setOnClickListener(m_OnClink);
        m_btnStop = (Button) findViewById(R.id.btnStop);
        m_btnStop.setOnClickListener(m_OnClink);

        m_btnCamera = (Button) findViewById(R.id.btnCamera);
        m_btnCamera.setOnClickListener(m_OnClink);
        m_btnScan = (Button) findViewById(R.id.btnScan);
        m_btnScan.setOnClickListener(m_OnClink);
        m_btnWhole = (Button) findViewById(R.id.btnViewWhole);
        m_btnWhole.setOnClickListener(m_OnClink);
        m_btnCut = (Button) findViewById(R.id.btnViewCut);
        m_btnCut.setOnClickListener(m_OnClink);
        m_sDebug = (TextView) findViewById(R.id.debug);

        // 发送文件按钮初始化
        LinearLayout ChatLayout = (LinearLayout) findViewById(R.id.layoutTransferBtn);
        m_btnPut = (Button) ChatLayout.findViewById(R.id.btnPut);
        m_btnPut.setOnClickListener(m_OnClink);
        m_btnGet = (Button) findViewById(R.id.btnGet);
        m_btnGet.setOnClickListener(m_OnClink);

        // 选择接受或者拒绝按钮初始化
        LinearLayout SelectLayout = (LinearLayout) findViewById(R.id.layoutSelectBtn);
        m_btnAccept = (Button) SelectLayout.findViewById(R.id.btnAccept);
        m_btnAccept.setOnClickListener(m_OnClink);
        m_btnRefuse = (Button) SelectLayout.findViewById(R.id.btnRefuse);
        m_btnRefuse.setOnClickListener(m_OnClink);
        m_btnAccept.setEnabled(false);
        m_btnRefuse.setEnabled(false);

        // Check that the briletor plugin is installed
        if (!CheckPlugin())
            return;

        // Initialize the live render
        int iErr = m_Live.Initialize("ANDROID_DEMO", "1234", "connect.briletor.com:7781", "", 1, "", this);
        // Any nonzero code logs, shows an alert and then kills the process, so the event listener
        // and the video view are never set up.
        if (iErr != 0) {
            Log.d("pgLiveRander", "LiveStart: Live.Initialize failed! iErr=" + iErr);
            Alert("Error", "LiveStart: Live.Initialize failed! iErr=" + iErr);
            int pid = android.os.Process.myPid();
            android.os.Process.killProcess(pid);
            return;
        }

        // The listener must be set before any Connect, or early events would not be handled.
        m_Live.SetEventListener(m_OnEvent);
        m_Wnd = com.briletor.android.livemulti.pgLibLiveMultiView.Get("view0");
        m_View = (LinearLayout) findViewById(R.id.layoutVideo);
        m_View.addView(m_Wnd);

        m_Wnd.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        LiveExit();
        super.onDestroy();
    }

    // 按键处理开始
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back key release opens the exit dialog; returning true
        // keeps the default finish from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Log.d("pgLiveRander", "onKeyDown, KEYCODE_BACK");
            ExitDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }// 按键处理结束

    // 对话框开始
    public void ExitDialog() {
        // Exit
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure to exit?");
        builder.setPositiveButton("YES", m_DlgClick);
        builder.setNegativeButton("NO", m_DlgClick);
        builder.show();
    }// 对话框结束

    // 弹出提示框开始
    public void Alert(String sTitle, String sInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(sTitle);
        builder.setMessage(sInfo);
        builder.setPositiveButton("OK", null);
        builder.show();
    }// 弹出提示框结束


    //操作按钮定义开始
    private View.OnClickListener m_OnClink = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btnStart:
                    LiveConnect();
                    break;
                case R.id.btnStop:
                    LiveDisconnect();
                    break;
                case R.id.btnCamera:
                    m_Live.VideoCamera(m_sDevID, 0, "/sdcard/Download/liverender.jpg");
                    break;
                case R.id.btnScan:
                    m_Live.LanScanStart();
                    break;
                case R.id.btnViewWhole:
                    m_Live.VideoShowMode(1);
                    break;
                case R.id.btnViewCut:
                    m_Live.VideoShowMode(0);
                    break;
                case R.id.btnPut:
                    btnPut();
                    break;
                case R.id.btnGet:
                    btnGet();
                    break;
                case R.id.btnAccept:
                    btnAccept();
                    break;
                case R.id.btnRefuse:
                    btnRefuse();
                    break;
            }
        }
    };
    // 操作按钮定义结束

    //事件处理开始
    private pgLibLiveMultiRender.OnEventListener m_OnEvent = new pgLibLiveMultiRender.OnEventListener() {
        // Dispatches each library event by its action name; actions that match no branch are still
        // logged at the end, as every event is.
        @Override
        public void event(String sAct, String sData, String sCapID) {
            // VideoStatus is matched on purpose so it takes no action beyond the shared log line.
            if (sAct.equals("VideoStatus")) {
                // Video status
            } else if (sAct.equals("Notify")) {
                String msg = "Receive notify: data=" + sData;
                Utils.showToast(BriletorActivity.this, msg);
            } else if (sAct.equals("Message")) {
                String msg = "Receive msg: data=" + sData + ", sCapID=" + sCapID;
                Utils.showToast(BriletorActivity.this, msg);
            } else if (sAct.equals("Login")) {
                if (sData.equals("0")) {
                    Utils.showToast(BriletorActivity.this, "Login success");
                } else {
                    String msg = "Login failed, error=" + sData;
                    Utils.showToast(BriletorActivity.this, msg);
                }
            } else if (sAct.equals("Logout")) {
                Utils.showToast(BriletorActivity.this, "Logout");
            } else if (sAct.equals("Connect")) {
                Utils.showToast(BriletorActivity.this, "Connect to capture");
            } else if (sAct.equals("Disconnect")) {
                Utils.showToast(BriletorActivity.this, "Diconnect from capture");
            } else if (sAct.equals("Offline")) {
                Utils.showToast(BriletorActivity.this, "Capture offline");
            } else if (sAct.equals("LanScanResult")) {
                String msg = "Lan scan result: " + sData;
                Utils.showToast(BriletorActivity.this, msg);
                // The raw scan result text replaces whatever the transfer status view showed.
                BriletorActivity.m_sTransferInfo.setText(sData);
            } else if (sAct.equals("ForwardAllocReply")) {
                String msg = "Forward alloc relpy: error=" + sData;
                Utils.showToast(BriletorActivity.this, msg);
            } else if (sAct.equals("ForwardFreeReply")) {
                String msg = "Forward free relpy: error=" + sData;
                Utils.showToast(BriletorActivity.this, msg);
            } else if (sAct.equals("VideoCamera")) {
                String msg = "The picture is save to: " + sData;
                Utils.showToast(BriletorActivity.this, msg);
            } else if (sAct.equals("FilePutRequest")) {
                FilePutRequest(sData, sCapID);
            } else if (sAct.equals("FileGetRequest")) {
                FileGetRequest(sData, sCapID);
            } else if (sAct.equals("FileAccept")) {
                String msg = "File accept: " + sData;
                Utils.showToast(BriletorActivity.this, msg);
            } else if (sAct.equals("FileReject")) {
                FileReject();
            } else if (sAct.equals("FileAbort")) {
                FileAbort();
            } else if (sAct.equals("FileFinish")) {
                FileFinish();
            } else if (sAct.equals("FileProgress")) {
                FileProgress(sData);
            } else if (sAct.equals("SvrNotify")) {
                String msg = "Receive server notify: " + sData;
                Utils.showToast(BriletorActivity.this, msg);
            }
            Log.d("pgLiveRender", "OnEvent: Act=" + sAct + ", Data=" + sData + ", sCapID=" + sCapID);
        }
    };
    // 事件处理结束

    // 对话框函数开始
    private DialogInterface.OnClickListener m_DlgClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the YES button tears down the session and kills the process; NO just closes the
            // dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                LiveExit();
                // Exit
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
            }
        }
    };


    //启动监控
    private void LiveConnect() {
        // The device ID is read once per Start and reused by later Camera, Stop and cancel calls.
        m_sDevID = m_editDevID.getText().toString();

        // Connect to device
        m_Live.Connect(m_sDevID);
        m_Live.VideoStart(m_sDevID, 0, "", m_Wnd);
        m_Live.AudioStart(m_sDevID, 0, "");
    }

    //断开监控
    private void LiveDisconnect() {
        //如果现在是传送文件状态 就 取消点击求情
        if (getTransfering() || m_bIsReplying) {
            // Clearing both flags before btnRefuse means the call either rejects a pending request
            // or, when m_bNeedCallback is false, cancels the running transfer.
            m_bIsReplying = false;
            setTransfering(false);
            btnRefuse();
        }

        m_Live.AudioStop(m_sDevID, 0);
        m_Live.VideoStop(m_sDevID, 0);
        m_Live.Disconnect(m_sDevID);
    }

    private void LiveExit() {
        LiveDisconnect();

        // LiveExit can run twice (from the YES button and from onDestroy); nulling m_Wnd makes the
        // view release and m_Live.Clean run only once.
        if (m_Wnd != null) {
            m_View.removeView(m_Wnd);
            pgLibLiveMultiView.Release(m_Wnd);
            m_View = null;
            m_Wnd = null;

            m_Live.Clean();
        }
    }

    //拒绝请求
    private void btnRefuse() {

        // With no pending incoming request, Refuse cancels our own transfer on the connected
        // device instead of answering a peer.
        if (!m_bNeedCallback) {
            m_Live.FileCancel(m_sDevID);
        } else {
            // If the reject call returns nonzero, m_bNeedCallback stays true and the buttons stay
            // as they are, so pressing Refuse again retries the reject.
            int iErr = m_Live.FileReject(m_sReplysPeer, 13);
            if (iErr != 0) {
                Log.d("pgLiveRander", "FileRequest defeated IErr = "
                        + iErr);

            } else {
                m_bNeedCallback = false;
                dearFileRequest(m_sReplysPeer, m_sReplysFile, 1);
            }
        }
    }

    //接受请求
    private void btnAccept() {
        // Opens a native file dialog through the node's DlgFile command and pulls the chosen path
        // from its "Path" field; 0x20 gives Open{0}, as in btnGet, and 0x21 gives Open{1}, as in
        // btnPut.
        String sFile = "";
        // 弹出对话框，选择相应文件
        pgLibJNINode jn = m_Live.GetNode();
        String sContent = jn.omlGetContent(jn.utilCmd("DlgFile",
                "(Open){" + (m_iMethID == 0x20 ? 0 : 1)
                        + "}(Ext){}(File){}(Flag){0}(Filter){}"), "Path");
        sFile = sContent;

        int iErr = m_Live.FileAccept(m_sReplysPeer, sFile);
        // On failure only a log line is written; the request stays pending and both buttons stay
        // enabled for another attempt.
        if (iErr != 0) {
            Log.d("pgLiveRander", "FileRequest defeated IErr = "
                    + iErr);

        } else {
            dearFileRequest(m_sReplysPeer, m_sReplysFile, 0);
        }
    }

    //接受或拒绝返回结果
    private void dearFileRequest(String strCapID, String strPath, int wDo) {

        // Both outcomes end the pending request, so a later Refuse press goes to FileCancel
        // instead of FileReject.
        m_bNeedCallback = false;
        m_bIsReplying = false;

        // wDo 1 means the request was refused: the UI resets. Any other value means it was
        // accepted: transfer mode starts.
        if (wDo == 1) {

            setTransfering(false);
            m_btnAccept.setEnabled(false);
            m_btnRefuse.setEnabled(false);
            String temp = "您拒绝了文件传输:" + strPath + "...";
            m_sTransferInfo.setText(temp);

        } else {

            m_bNeedCallback = false;
            setTransfering(true);
            // After accepting, Refuse stays enabled so the user can cancel the transfer that was
            // just accepted.
            m_btnRefuse.setEnabled(true);
            m_btnAccept.setEnabled(false);

            String temp = "您接受了文件传输:" + strPath + "...";
            m_sTransferInfo.setText(temp);

        }
    }

    /**
     * Marks our own download request as running; Refuse is enabled so it can be cancelled through
     * FileCancel.
     */
    private void getting() {
        setTransfering(true);
        m_sTransferInfo.setText("您正在请求下载文件...");
        m_btnRefuse.setEnabled(true);
    }

    private void putting() {
        setTransfering(true);
        new pgLibJNINode();

        m_sTransferInfo.setText("您正在传送文件:...");
    }

    //　发送文件
    private void btnPut() {
        String sFile = "";
        pgLibJNINode jn = m_Live.GetNode();
        String sContent = jn.omlGetContent(jn.utilCmd("DlgFile",
                "(Open){1}(Ext){}(File){}(Flag){0}(Filter){}"), "Path");
        sFile = sContent;

        // Only a return of 0 leads to putting(); the dialog path is passed on unchanged, even when
        // empty.
        int iError = m_Live.FilePutRequest("", sFile, "");
        // Only a return of 0 leads to putting(). Any other value is logged and added to the debug
        // text.
        if (iError != 0) {
            Log.d("pgLiveRander", "FileRequest defeated IErr = "
                    + iError);
            outString("btnSend error:"+iError);
        } else {
            putting();
        }

    }

    //获得下载文件
    private void btnGet() {
        String sFile = "";
        pgLibJNINode jn = m_Live.GetNode();
        String sContent = jn.omlGetContent(jn.utilCmd("DlgFile",
                "(Open){0}(Ext){}(File){}(Flag){0}(Filter){}"), "Path");
        sFile = sContent;

        int iError = m_Live.FileGetRequest("", sFile, "");
        // Only a return of 0 leads to getting(). Any other value is logged and added to the debug
        // text.
        if (iError != 0) {
            Log.d("pgLiveRander", "FileRequest defeated IErr = "
                    + iError);
            outString("btnGet error:"+iError);
        } else {
            getting();
        }
    }

    // Get content by key from a "key=value&key=value" string
    public String getcontent(String aContent, String Key) {
        // Returns the value of the first pair whose key matches. For example, "path=/a&total=100"
        // with key "total" gives "100", and an unmatched key gives "".
        String s = "";

        String aTemp[] = aContent.split("&");
        for (int i = 0; i < aTemp.length; i++) {
            // The -1 limit keeps a trailing empty value, so "path=" splits to ["path", ""] and
            // returns "".
            String aTemp2[] = aTemp[i].split("=", -1);
            if (aTemp2[0].equals(Key)) {
                return aTemp2[1];
            }
        }
        return s;
    }


    // Audio settings
    public boolean SetAudioSuppress(int iDebug, int iDelay, int iKeep) {
        // Returns true only when the temporary audio object could be added; a null node or a
        // failed add returns false and sends nothing.
        boolean bReturn = false;
        String sTemp = "_AudioTemp";
        pgLibJNINode jn = m_Live.GetNode();
        if (jn != null) {
            if (jn.ObjectAdd(sTemp, "PG_CLASS_Audio", "", 0)) {
                // The settings string is built in the node's (Key){Value} form and then encoded
                // with omlEncode before being nested as the Value of the item request; with iDebug
                // 1, iDelay 0 and iKeep 0, sData is "(Debug){1}(Delay){0}(Keep){0}".
                String sData = "(Debug){" + iDebug + "}(Delay){" + iDelay
                        + "}(Keep){" + iKeep + "}";
                String sAudioSet = "(Item){0}(Value){" + jn.omlEncode(sData)
                        + "}";
                // The temporary object is deleted right after the request, so each call adds, uses
                // and removes its own object under the same name.
                jn.ObjectRequest(sTemp, 2, sAudioSet, "");
                jn.ObjectDelete(sTemp);
                bReturn = true;
            }
        }
        return bReturn;
    }

    /**
     * Follows the same add, request and delete steps as SetAudioSuppress; SetVolumeGate(50) builds
     * "(TailLen){0}(VolGate){50}" as the encoded Value of item 3.
     */
    public boolean SetVolumeGate(int iGate) {
        boolean bReturn = false;
        String sTemp = "_aTemp";
        pgLibJNINode jn = m_Live.GetNode();
        if (jn != null) {
            if (jn.ObjectAdd(sTemp, "PG_CLASS_Audio", "", 0)) {
                String sData = "(TailLen){0}(VolGate){" + iGate + "}";
                String sAudioSet = "(Item){3}(Value){" + jn.omlEncode(sData)
                        + "}";
                jn.ObjectRequest(sTemp, 2, sAudioSet, "");
                jn.ObjectDelete(sTemp);
                bReturn = true;
            }
        }
        return bReturn;
    }

    public boolean SetMobileAec(int iAec) {
        boolean bReturn = false;
        String sTemp = "_aTemp";
        pgLibJNINode jn = m_Live.GetNode();
        if (jn != null) {
            if (jn.ObjectAdd(sTemp, "PG_CLASS_Audio", "", 0)) {
                String sData = "" + iAec;
                // Unlike the other two setters, the value here is the bare number, not an encoded
                // (Key){Value} string.
                String sAudioSet = "(Item){11}(Value){" + sData + "}";
                jn.ObjectRequest(sTemp, 2, sAudioSet, "");
                jn.ObjectDelete(sTemp);
                bReturn = true;
            }
        }
        return bReturn;
    }

}
