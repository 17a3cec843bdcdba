/*
 * Shows a modal confirmation dialog with a title, a message and up to two buttons, then reports
 * which button was pressed. The constructors only store the texts; onCreate inflates the layout
 * and applies them, so they take effect when the dialog is first shown. A tap on either button
 * calls the matching method of the registered listener, if any, and the dialog always dismisses
 * itself afterwards.
 */
package com.evbetra.intelligence.utils_view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evbetra.intelligence.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView tvTips;
    private TextView tv_content;
    private TextView tvConfirm, tvCancel;

    private String title;
    private String content, confirmStr, cancelStr;

    /**
     * Optional listener; with none set, both buttons still close the dialog.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener){
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Supplies fixed default labels for both buttons, so both buttons stay visible.
     */
    public ConfirmDialog(Context context, String title, String content) {
        super(context, R.style.custom_dialog2);
        this.title = title;
        this.content = content;
        confirmStr = "确定";
        cancelStr = "取消";
    }

    public ConfirmDialog(Context context, String title, String content, String cancelStr, String confirmStr) {
        super(context, R.style.custom_dialog2);
        this.title = title;
        this.content = content;
        this.cancelStr = cancelStr;
        this.confirmStr = confirmStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        tvTips = findViewById(R.id.tv_tips);
        tv_content = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);

        // An empty or null title or message keeps whatever text the layout defines instead of
        // clearing it.
        if (!TextUtils.isEmpty(title)){
            tvTips.setText(title);
        }
        if (!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
        tvConfirm.setText(confirmStr);
        tvCancel.setText(cancelStr);
        // An empty or null label hides its button entirely, so passing "" as cancelStr gives a
        // single-button dialog.
        if (TextUtils.isEmpty(cancelStr)){
            tvCancel.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(confirmStr)){
            tvConfirm.setVisibility(View.GONE);
        }

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id; the listener runs before
        // dismiss, so it still sees the dialog open.
        switch (v.getId()){
            case R.id.tv_confirm:
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm();
                }
                break;
            case R.id.tv_cancel:
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onCancel();
                }
                break;
        }
        dismiss();
    }

    public interface OnConfirmClickListener{
        void onConfirm();
        void onCancel();
    }

}
