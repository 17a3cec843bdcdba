/*
 * Builds the spinner and caption in code, with no layout file; showDialog and closeDialog are
 * plain aliases for show and dismiss.
 */
package com.evbetra.intelligence.utils_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求时的加载框：透明背景上的转圈和"加载中..."，点外面不消失
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, since window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        setContentView(layout);
        // The transparent window background leaves only the spinner and text visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back still dismisses the dialog, since setCancelable is left at its default.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        show();
    }

    public void closeDialog() {
        dismiss();
    }
}
