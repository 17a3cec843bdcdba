/*
 * A dialog that shows a time-limited code for one room with a countdown beside it. onCreate sets
 * the layout, finds the views, generates the code with NaneCode.createCode and starts the timer,
 * then wires the close button. When the timer runs out, the dialog dismisses itself. onStop
 * cancels the timer, and onStart generates a new code when no timer is running. setTitle must be
 * called before onCreate runs for the title to show.
 */
package com.evbetra.intelligence.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbetra.codes.nane.NaneCode;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.libdemo.KLog;
import com.evbetra.intelligence.utils.CountDownTimer;
import com.evbetra.intelligence.utils.TimeUtil;

import java.util.Calendar;

public class MyDialog extends Dialog {


    /**
     * 标题名称
     */
    private String title_Name = "";

    // 动态码有效时间
    private int VALID_TIME = 1;

    private Context context;

    private TextView titleTV;

    /**
     * 密码
     */
    private ChangeTextViewSpace pwd_txt;

    /**
     * 失效倒计时
     */
    private TextView pwd_sy_txt;

    private CountDownTimer downTimer;

    /**
     * 关闭
     */
    private LinearLayout clolse_layout;

    /**
     * 房间ID
     */
    private String roomId;

    /**
     * 动态口令
     */
    private String code;

    public MyDialog(Context context, int themeResId, String roomId) {
        super(context, themeResId);

        this.context = context;

        this.roomId = roomId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置布局
        this.setContentView(R.layout.pawssword_dialog);
        setCanceledOnTouchOutside(false);

        initView();

        initData();

        initEvent();
    }

    private void initView() {

        clolse_layout = (LinearLayout) findViewById(R.id.close_layout);

        titleTV = (TextView) findViewById(R.id.pwd_title_tv);

        pwd_txt = (ChangeTextViewSpace) findViewById(R.id.pwd_txt);

        pwd_sy_txt = (TextView) findViewById(R.id.pwd_sy_txt);

        pwd_txt.setSpacing(20);
    }

    private void initData() {
        String name = this.title_Name;

        // An empty title keeps whatever text the layout gives the title view.
        if (!name.isEmpty()) {
            titleTV.setText(name);
        }

        code = NaneCode.createCode(roomId, VALID_TIME);

        pwd_txt.setText(code);

        int current = Calendar.getInstance().get(Calendar.SECOND);

        KLog.d("当前时间" + current);

        // The timer covers VALID_TIME minutes plus the seconds left in the current minute: at
        // second 45 it is (1 * 60 + 15) * 1000 = 75000 ms.
        startProgress(VALID_TIME, 60 - current);
    }

    private void initEvent() {

        // Resets the window alpha and cancels the timer before dismissing, so no tick updates the
        // text afterward.
        clolse_layout.setOnClickListener(v -> {
            if (downTimer != null) {
                backgroundAlpha(1.0f);
                downTimer.cancel();
                downTimer = null;
            }
            dismiss();
        });
    }

    /**
     * 设置标题
     *
     * @param str 标题
     */
    public void setTitle(String str) {
        this.title_Name = str;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, onCreate has already started a timer, so this is skipped. After
        // onStop has cleared the timer, a new code and countdown are generated.
        if (downTimer == null) {
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        backgroundAlpha(1.0f);
    }

    private void startProgress(int minute, int second) {

        // Cancelling any running timer first keeps two timers from writing to pwd_sy_txt.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }

        downTimer = new CountDownTimer((minute * 60 + second) * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining whole seconds as formatted by TimeUtil.getTimeDate.
                pwd_sy_txt.setText("失效倒计时:" + TimeUtil.getTimeDate((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Dismissing leads to onStop, which clears downTimer and restores the alpha.
                downTimer.cancel();
                dismiss();
            }
        }.start();
    }

    //设置窗口显示
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha ranges from 0.0 to 1.0, and this class only ever passes 1.0.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
