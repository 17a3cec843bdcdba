/*
 * Shows a two-button confirmation dialog whose title, body and confirm label are given at
 * construction and applied to the layout in onCreate. A click on either button is passed to an
 * optional listener as onConfirm or onCancel, and the dialog then closes itself. An empty confirm
 * label hides that button.
 */
package com.evbetra.intelligence.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evbetra.intelligence.R;

public class ConfirmOkDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    private TextView tvTips, tv_content, tvCancel, tvConfirm;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Label for the confirm button. The three-argument constructor sets a fixed default, and an
     * empty or null value hides the button in onCreate.
     */
    private String confirmStr;


    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public ConfirmOkDialog(Context context, String title, String content) {
        super(context, R.style.custom_dialog2);
        this.title = title;
        this.content = content;
        confirmStr = "确定";
    }


    public ConfirmOkDialog(Context context, String title, String content, String confirmStr) {
        super(context, R.style.custom_dialog2);
        this.title = title;
        this.content = content;
        this.confirmStr = confirmStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_ok_confirm);
        tvTips = findViewById(R.id.tv_tips);
        tv_content = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        // Title and content are written only when non-empty, so a null or empty argument keeps the
        // text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTips.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }

        // The label is set before the emptiness check, and an empty one removes the button from
        // the layout with GONE rather than leaving it blank.
        tvConfirm.setText(confirmStr);
        if (TextUtils.isEmpty(confirmStr)) {
            tvConfirm.setVisibility(View.GONE);
        }
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Either button notifies the listener if one is set, and the dialog is dismissed in both
        // cases, so it still closes without a listener.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm();
            }
        } else if (id == R.id.tv_cancel) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onCancel();
            }
        }
        dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirm();

        void onCancel();
    }

}
