/*
 * Shows a code built by NaneCode.createCode from the room id together with a countdown, and closes
 * itself when the countdown ends. onCreate runs initView, initData and initEvent in that order,
 * because initData writes into views that initView looks up. The timer is kept in downTimer and
 * cancelled by the close button, by onStop and by a restart of the countdown, so no timer outlives
 * the dialog.
 */
package com.evbetra.intelligence.utils_view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbetra.codes.nane.NaneCode;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.view_tools.ChangeTextViewSpace;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.util.Calendar;

public class MyDialog extends Dialog {
    private TextView titleTV;
    private LinearLayout clolse_layout;

    private Context context;


    /**
     * Stored so a setTitle call before onCreate is still applied in initView.
     */
    private String title_Name = "";
    /**
     * Minutes passed both to createCode and to the countdown length.
     */
    private int VALID_TIME = 1;
    private ChangeTextViewSpace pwd_txt;
    private TextView pwd_sy_txt;
    private String code;
    private CountDownTimer downTimer;
    private String roomId;

    public MyDialog(Context context, int theme, String roomId) {
        super(context, theme);
        this.context = context;
        this.roomId = roomId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pawssword_dialog);
        // The dialog closes through the close button, the back key or the end of the countdown.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        clolse_layout = (LinearLayout) findViewById(R.id.close_layout);
        titleTV = (TextView) findViewById(R.id.pwd_title_tv);
        if (null != title_Name && !title_Name.isEmpty()) {
            titleTV.setText(title_Name);
        }
        pwd_txt = findViewById(R.id.pwd_txt);
        pwd_sy_txt = findViewById(R.id.pwd_sy_txt);
        pwd_txt.setSpacing(20);
    }

    private void initData() {
        code = NaneCode.createCode(roomId, VALID_TIME);
        pwd_txt.setText(code);
        Calendar calendar = Calendar.getInstance();
        int second = calendar.get(Calendar.SECOND);
        KLog.d("当前时间" + second);
        // Counts down to the end of the current minute plus VALID_TIME minutes: at second 45, that
        // is 15 s plus 60 s, giving 75 s.
        startProgress(VALID_TIME, 60 - second);
    }

    private void initEvent() {

        // Clears the timer before dismissing so onTick no longer writes to the dialog views.
        clolse_layout.setOnClickListener(v -> {
            if (null != downTimer) {
                backgroundAlpha(1.0f);
                downTimer.cancel();
                downTimer = null;
            }
            dismiss();
        });
    }

    public void setTitle(String title) {
        this.title_Name = title;
        if (null != titleTV) {
            titleTV.setText(title);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha(1.0f);
        if (null != downTimer) {
            downTimer.cancel();
            downTimer = null;
        }
    }
    private void startProgress(int cot_minute, int cot_seconds) {

        // 生成倒计时
        long countDownNum = (cot_minute * 60 + cot_seconds) * 1000L;
        // Cancels any earlier timer so two countdowns never write to the same label.
        if (null != downTimer) {
            downTimer.cancel();
            downTimer = null;
        }
        downTimer = new CountDownTimer(countDownNum, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                pwd_sy_txt.setText("失效倒计时:" + TimeUtil.getTimeDate((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Dismissing here triggers onStop, which cancels again and clears downTimer.
                downTimer.cancel();
                dismiss();
            }
        }.start();
    }

    /**
     * Changes the alpha of this dialog's own window, not of the activity behind it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }
}
