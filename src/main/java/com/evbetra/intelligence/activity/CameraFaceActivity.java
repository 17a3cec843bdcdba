/*
 * Opens a camera preview, counts down three seconds, then takes a picture, resizes it,
 * Base64-encodes it and posts it to a face-detection service. A success reply shows the photo and,
 * after a delay, returns it to the caller as the "img" extra with result code 100. A failure reply
 * shows a message and takes another picture, so capture repeats until the service accepts one or
 * the screen closes. A Timer thread drives the countdown through mOffHandler, and the AsyncTask
 * delivers its result on the main thread. bitMapStr carries the encoded image from checkImg to the
 * success display and the result.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.cameras.BaseCommonCallBack;
import com.evbetra.intelligence.cameras.BitmapUtil;
import com.evbetra.intelligence.cameras.CameraHelper.CameraUtisl;
import com.evbetra.intelligence.custom_view.CircleImageView;
import com.evbetra.intelligence.custom_view.MySurfaceView;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.BitMapUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraFaceActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.iv_human_shape)
    ImageView humanShape;
    @BindView(R.id.tip_txt)
    TextView tipView;
    @BindView(R.id.cap_start)
    Button capStart;
    @BindView(R.id.number_txt)
    TextView numberTxt;
    @BindView(R.id.cg_txt)
    TextView cgTxt;
    @BindView(R.id.sb_txt)
    TextView sbTxt;
    @BindView(R.id.face_img)
    CircleImageView faceImg;

    private CameraUtisl cameraUtisl = null;
    private Bitmap commitBitmap = null;
    private String bitMapStr = null;
    private Timer timer;
    /**
     * Timer ticks arrive on a background thread, and this Handler, built during construction on
     * the main thread, moves them to the UI thread. A positive what is the number of seconds left.
     * Zero hides the counter and triggers a capture.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                numberTxt.setText(msg.what + "");
            } else {
                numberTxt.setVisibility(View.GONE);
                startPicture();
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public int setView() {
        return R.layout.activity_carame;
    }

    @Override
    public void initEvent() {
        cameraUtisl = new CameraUtisl(this);
        MySurfaceView mySurfaceView = createCameraView();
        startCamera(mySurfaceView);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip text toggles the human-shape guide between visible and
                // invisible. A GONE guide is left unchanged.
                switch (humanShape.getVisibility()) {
                    case View.VISIBLE:
                        humanShape.setVisibility(View.INVISIBLE);
                        break;
                    case View.INVISIBLE:
                        humanShape.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        capStart.setVisibility(View.GONE);
        numberTxt.setVisibility(View.VISIBLE);
        // Passing true makes the timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
        TimerTask task = new TimerTask() {
            // Trace: with a 1000 ms delay and a 1000 ms period, ticks at 1 s, 2 s and 3 s send 2,
            // 1 and 0. countTime stays at 0 after that, so every later tick sends 0 again and asks
            // for another capture until onNext cancels the timer.
            int countTime = 3;

            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    private void startPicture() {
        cameraUtisl.cameraPicture(new BaseCommonCallBack<Bitmap>() {
            @Override
            public void onNext(Bitmap data) {
                timer.cancel();
                // The frame is turned by -90 degrees, then scaled by 480 divided by the rotated
                // height. For example, a rotated height of 960 gives a factor of 0.5. The frame
                // goes on to the service only when scaling returns a non-null bitmap.
                Bitmap rotateBitmap = BitMapUtils.rotateBitmap(data, -90);
                Bitmap zQ = BitMapUtils.scaleBitmap(rotateBitmap, 480 / (float) rotateBitmap.getHeight());
                if (zQ != null) {
                    commitBitmap = BitMapUtils.newBitmap(zQ);
                    // s1 is the Base64 text of the compressed image. RequestFactory wraps it into
                    // the request body, and s1 itself is kept so the photo can be shown on
                    // success.
                    String s1 = Utils.bitmapToBase64(BitMapUtils.compressImage100(commitBitmap));
                    String regFace = RequestFactory.getInstance().text(s1);
                    checkImg(regFace, s1);
                }
            }

            @Override
            public void onError(String onErrorMsg) {
            }
        });
    }


    private MySurfaceView createCameraView() {
        MySurfaceView mSurfaceView = new MySurfaceView(this);
        fl_video.addView(mSurfaceView);
        return mSurfaceView;
    }

    private void startCamera(MySurfaceView mSurfaceView) {
        cameraUtisl.initCamera(1);
        cameraUtisl.cameraOnResume(mSurfaceView);
    }

    @OnClick({R.id.left_iv, R.id.cap_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cap_start:
                break;
            case R.id.left_iv:
                finish();
                break;
        }
    }


    /**
     * This is the OkhttpUtil listener callback, and it handles only replies tagged
     * Constans.regFace. A true result runs the same success display as checkImg, but returns after
     * 3000 ms instead of 2000.
     */
    @Override
    public void onResponse(String f, String data) {
        KLog.d(f + ">>" + data);
        if (f.equals(Constans.regFace)) {
            BaseBean fromJson = JsonUtil.getObjFromJson(data, BaseBean.class);
            if (fromJson.isResult()) {
                cameraUtisl.cameraOnPause();
                fl_video.setVisibility(View.INVISIBLE);
                sbTxt.setVisibility(View.GONE);
                cgTxt.setVisibility(View.VISIBLE);
                tipView.setText("验证成功");
                faceImg.setImageBitmap(BitmapUtil.base64ToBitmap(bitMapStr));
                faceImg.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    }

    @Override
    public void onFailure(String f, String data) {
        KLog.e(f + ">>" + data);
    }

    /**
     * Message 1 returns the encoded face in the "img" extra with result code 100 and closes the
     * screen. Other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Intent intent = new Intent();
                intent.putExtra("img", bitMapStr);
                setResult(100, intent);
                finish();
            }
        }
    };

    private void checkImg(final String afterCommit, final String bitMapStrs) {
        // The image is stored before the request starts, so both success paths and mHandler can
        // read the image that was sent.
        bitMapStr = bitMapStrs;
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                StringBuffer buffer = new StringBuffer();
                try {
                    // params[0] is the endpoint URL and params[1] is the JSON body, both passed to
                    // execute below. Connecting and reading each time out after 5000 ms.
                    URL url = new URL(params[0]);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream os = connection.getOutputStream();

                    os.write(params[1].getBytes());
                    os.close();
                    int responseCode = connection.getResponseCode();
                    KLog.d(responseCode + "");
                    // The body is read only for a 200 reply. Any other code, or an I/O error,
                    // leaves the buffer empty, and the empty string is returned.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Map<String, List<String>> headerFields = connection.getHeaderFields();
                        KLog.d(headerFields.toString());
                        InputStreamReader isr = new InputStreamReader(connection.getInputStream());
                        int len = -1;
                        char[] buf = new char[8 * 1024];
                        // Reads 8192-character chunks until end of stream, appending only the len
                        // characters filled each time.
                        while ((len = isr.read(buf)) != -1) {
                            buffer.append(new String(buf, 0, len));
                        }
                    } else {
                        KLog.d("fail code is: " + responseCode);
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    KLog.d("访问目标失败 ");
                } catch (IOException e) {
                    e.printStackTrace();
                    KLog.d("读写数据流失败 ");
                }
                return buffer.toString();
            }

            @Override
            protected void onPostExecute(String s) {

                // onPostExecute runs on the main thread, so the views can be touched directly
                // here.
                closeDialog();
                KLog.d("放回结果" + s);
                // Success is a plain substring check for "SUCCESS" anywhere in the reply.
                if (s.contains("SUCCESS")) {
                    cameraUtisl.cameraOnPause();
                    fl_video.setVisibility(View.INVISIBLE);
                    sbTxt.setVisibility(View.GONE);
                    cgTxt.setVisibility(View.VISIBLE);
                    tipView.setText("验证成功");
                    faceImg.setImageBitmap(BitmapUtil.base64ToBitmap(bitMapStr));
                    faceImg.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                } else {
                    try {
                        // An empty or non-JSON reply, or one without errorMsg, throws here and
                        // lands in the JSONException catch. That catch only prints the trace, so
                        // no new capture is scheduled on that path.
                        JSONObject jsonObject = new JSONObject(s);
                        String errorMsg = jsonObject.getString("errorMsg");
                        //中文的正则
                        String regEx = "[\\u4e00-\\u9fa5]";
                        Pattern pat = Pattern.compile(regEx);
                        Matcher matcher = pat.matcher(errorMsg);
                        // Two known English error phrases map to fixed messages, and any other
                        // errorMsg is shown as received.
                        if (errorMsg.contains("limit reached")) {
                            tipView.setText("当前注册人数过多，请稍后再试");
                        } else if (errorMsg.contains("pic not has face")) {
                            tipView.setText("请对准摄像框");
                        } else {
                            tipView.setText(errorMsg);
                        }
                        // Asks myhandler for another capture, so a rejected frame leads straight
                        // to a new attempt.
                        myhandler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute("http://face.example:9528/personFace/detect", afterCommit);
    }

    /**
     * Retry handler: message 1 starts another capture on the main thread.
     */
    Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startPicture();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further countdown ticks from triggering captures after the
        // screen is gone. The camera is paused and released only if it was created.
        timer.cancel();
        if (cameraUtisl != null) {
            cameraUtisl.cameraOnPause();
            cameraUtisl.releaseCamera();
        }
    }
}
