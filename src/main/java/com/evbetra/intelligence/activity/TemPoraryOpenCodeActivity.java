/*
 * Shows a temporary password for the device and keeps it renewed on a countdown. initEvent takes
 * the last ten characters of the stored device number as roomId. createTemPoraryCode then builds a
 * code from roomId and VALID_TIME, saves the expiry minute and validity to preferences, and starts
 * a timer that runs VALID_TIME minutes past the end of the current minute. When the timer
 * finishes, it makes and saves a new code and restarts itself. downTimer holds the single running
 * timer, and onDestroy cancels it.
 */
package com.evbetra.intelligence.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evbetra.codes.nane.NaneCode;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.tools.KLog;
import android.os.CountDownTimer;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.util.Calendar;

public class TemPoraryOpenCodeActivity extends BaseActivity {

    TextView title_tv;//标题

    TextView timeTip;    //文本提示

    TextView ivCodeCard;//临时密码

    TextView timeYxTxt;//失效倒计时

    public ProgressBar pb_loading;

    private CountDownTimer downTimer;

    private String roomId = "";
    /**
     * Besides the code lifetime in minutes, VALID_TIME minus one is the index of the preselected
     * item in the dialog.
     */
    private int VALID_TIME =1;//密码有效时间 单位 分钟


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int setView() {
        return R.layout.activity_temporary_code;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        title_tv.setText("临时密码");
        getRoomID();
    }

    /**
     * Only left_iv has a case; any other id passes through the switch with no action.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    /**设置设备密码有效时间*/
    private void initDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("设置密码有效时间（1-5分钟）");
        // 设置选择项
        String[] items = new String[]{"1分钟","2分钟","3分钟"};
        // The checked item is VALID_TIME-1, so values 1 to 3 map to items 0 to 2. Choosing item 2,
        // for example, sets VALID_TIME to 3 and regenerates the code at once.
        build.setSingleChoiceItems(items, VALID_TIME-1, (dialog, which) -> {
            dialog.dismiss();
            VALID_TIME = which+1;
            createTemPoraryCode();
        });
        build.show();
    }


    private void getRoomID() {
        String deviceLongNo = SharePrefsUtil.getInstance().getSysCommoNo();
        // substring needs at least ten characters, or it throws. For a 16-character number,
        // characters 6 to 15 are kept.
        this.roomId = deviceLongNo.substring(deviceLongNo.length() - 10);
        createTemPoraryCode();
    }

    private void createTemPoraryCode() {
        Calendar calendar = Calendar.getInstance();
        int second = calendar.get(Calendar.SECOND);//当前秒数
        KLog.d("当前时间" + second);
        // Seconds left in the current minute: at second 45 this is 15, so the countdown ends
        // exactly on a minute boundary. At second 0 it is a full 60.
        int i1 = 60 - second;
        initShardData();

        // Cancels the old timer before a new code replaces it; startProgress cancels again and
        // clears the reference.
        if (downTimer != null) {
            downTimer.cancel();
        }
        //获取临时密码
        String code = NaneCode.createCode(roomId, VALID_TIME);
        ivCodeCard.setText(code);
        startProgress(i1);
    }

    private void initShardData() {
        Calendar calendar = Calendar.getInstance();//日历对象
        int minute = calendar.get(Calendar.MINUTE);//当前分钟
        // The expiry is stored as a plain minute sum with no wrap, so minute 59 plus 1 is saved as
        // 60.
        SharePrefsUtil.getInstance().saveCodeEffectiveTime(minute + VALID_TIME);
        SharePrefsUtil.getInstance().saveTimeMinute(VALID_TIME);
    }

    /**
     * * 进度条刷新
     */
    private void startProgress(int i1) {
        pb_loading.clearAnimation();
        pb_loading.cancelLongPress();

        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        // Total seconds minus one. With VALID_TIME 1 and i1 15, the timer runs 75 s and max is 74,
        // which matches the last whole-second progress a tick can report.
        pb_loading.setMax(VALID_TIME * 60 + i1 - 1);
        downTimer = new CountDownTimer(1000L * (VALID_TIME * 60 + i1), 1000L) {
            @Override
            public void onFinish() {
                //获取临时密码
                String code = NaneCode.createCode(roomId, VALID_TIME);
                ivCodeCard.setText(code);
                initShardData();
                SharePrefsUtil.getInstance().saveCodeE(code);

                Calendar calendar = Calendar.getInstance();
                int second = calendar.get(Calendar.SECOND);//当前秒数
                KLog.d("当前时间" + second);

                // The second is read afresh above, so each new cycle again lines up with the next
                // minute boundary; startProgress then replaces downTimer.
                downTimer.cancel();
                startProgress(60 - second);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is the elapsed whole seconds. With a 75 s total and 70000 ms left, it
                // is 75 - 70 = 5.
                pb_loading.setProgress(VALID_TIME * 60 + i1 - ((int) (millisUntilFinished / 1000)));
                timeYxTxt.setText("失效倒计时:" + TimeUtil.getTimeDate((int) (millisUntilFinished / 1000)));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.d();
        // Stops further ticks and the onFinish restart, which would otherwise keep writing to this
        // activity's views after it is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
