/*
 * Shows a result message with a tip line and a status icon, then closes itself after a delay. The
 * owning activity is held only weakly, and show() does nothing when that activity is gone or
 * finishing. Otherwise show() displays the dialog and queues message 1 on the handler, which
 * dismisses it after delay milliseconds. The delay is 3000 unless a constructor supplies another
 * value.
 */
package com.evbetra.intelligence.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbetra.intelligence.R;

import java.lang.ref.WeakReference;

public class ResultTipDialog extends Dialog {

    /**
     * Weak so the dialog does not keep the activity reachable; show() checks it before every
     * display.
     */
    private WeakReference<Activity> mActivity;
    private TextView tv_content,tv_tip;
    private String title, tip;
    private int imgSrc;
    private ImageView statusIcon;

    /**
     * Bound to the looper of the thread that builds the dialog; message 1 is the only one handled,
     * and it closes the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //倒计时
                dismiss();
            }
        }
    };

    private long delay = 3000;

    /**
     * Leaves title null, so onCreate keeps the layout's own text and icon.
     */
    public ResultTipDialog(Activity context) {
        super(context, R.style.custom_dialog2);
        mActivity = new WeakReference<>(context);
    }

    public ResultTipDialog(Activity context, String content, String desc, int imgSrc) {
        super(context, R.style.custom_dialog2);
        mActivity = new WeakReference<>(context);
        this.title = content;
        this.tip = desc;
        this.imgSrc = imgSrc;
    }

    public ResultTipDialog(Activity context, String content, String desc, int imgSrc, long delay) {
        super(context, R.style.custom_dialog2);
        mActivity = new WeakReference<>(context);
        this.title = content;
        this.tip = desc;
        this.imgSrc = imgSrc;
        this.delay = delay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_tip_dialog);
        tv_content = findViewById(R.id.tv_content);
        tv_tip = findViewById(R.id.tip_txt);
        statusIcon = findViewById(R.id.status_icon);

        // Tip and icon are applied only together with a non-null title; otherwise all three views
        // keep their layout defaults.
        if(title != null) {
            tv_content.setText(title);
            tv_tip.setText(tip);
            statusIcon.setImageResource(imgSrc);
        }
    }

    /**
     * Takes effect only after onCreate has found the view; before then tv_content is null and the
     * call does nothing.
     */
    public void setGravity(int gravity) {
        if (tv_content != null) {
            tv_content.setGravity(gravity);
        }
    }

    @Override
    public void show() {
        // An activity that was collected or is finishing gets no dialog and no dismiss timer.
        if (mActivity == null || mActivity.get() == null || mActivity.get().isFinishing()) {
            return;
        }
        super.show();
        // Each show() drops any earlier pending timer and queues a fresh one.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, delay);
    }
}
