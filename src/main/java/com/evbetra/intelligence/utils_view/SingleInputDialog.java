/*
 * Wraps one EditText in an AlertDialog made once in the constructor. show clears the field and
 * reuses the dialog, and the buttons report the text, or a cancel, to whichever listener is set at
 * that time.
 */
package com.evbetra.intelligence.utils_view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * 只有一个输入框的对话框（姓名、昵称等）
 */
public class SingleInputDialog {

    private final AlertDialog dialog;
    private final EditText editText;
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * @param maxLength 最多输入的字数
     * @param inputType 输入框的InputType
     */
    public SingleInputDialog(Context context, String title, int maxLength, int inputType) {
        editText = new EditText(context);
        editText.setInputType(inputType);
        // The length filter stops typing or pasting past maxLength characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (d, which) -> {
                    // The listener is read at click time, so one set after construction still gets
                    // the result; with none set, a click just closes the dialog.
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onConfirm(editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onCancel();
                    }
                })
                .create();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    /**
     * 清空上次的输入，以hint作提示后显示
     */
    public void show(String hint) {
        // Clearing first means an earlier entry never shows in the next prompt.
        editText.setText("");
        editText.setHint(hint);
        dialog.show();
    }

    public interface OnConfirmClickListener {
        void onConfirm(String msg);

        void onCancel();
    }
}
