/*
 * Shows a tip dialog owned by an Activity, with a title, HTML message text, a confirm button and
 * an optional cancel button. Setters may run before or after onCreate: each stores its value in a
 * field and, once the views exist, also updates the view. onCreate applies the stored title,
 * button labels and cancel visibility to the views. show() is skipped when the owning activity is
 * finishing, and the listener hears about confirm or cancel taps.
 */
package com.evbetra.intelligence.utils_view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.evbetra.intelligence.R;

public class ConfirmDialogTip extends Dialog {

    /**
     * Kept so show() can check whether the owning activity is finishing.
     */
    private Activity mActivity;

    private TextView tv_content;
    private TextView tv_title;

    private CharSequence content;
    private CharSequence title;
    private TextView mTv_confirm;
    private String confirm;
    private String cancal;
    private TextView tv_cancel;
    private OnConfirmClickListener mOnConfirmClickListener;
    /**
     * Defaults to true, so the cancel button is shown unless hasCancelBtn(false) is called.
     */
    private boolean hasCancel = true;

    /**
     * Button labels stay null here, so onCreate leaves the labels defined in the layout.
     */
    public ConfirmDialogTip(Activity context, CharSequence title) {
        super(context, R.style.Dialog_Base);
        this.mActivity = context;
        this.title = title;
    }

    public ConfirmDialogTip(Activity context, CharSequence title, String confirm, String cancal) {
        super(context, R.style.Dialog_Base);
        this.mActivity = context;
        this.title = title;
        this.confirm = confirm;
        this.cancal = cancal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_dialog_confirm);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());// 使得链接可以被点击
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);
        if (confirm != null) {
            setTextconfirm(confirm);
        }
        // Confirm notifies the listener first and then dismisses.
        mTv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onConfirm();
                }
                dismiss();
            }
        });
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        if (cancal != null) {
            setTextCancel(cancal);
        }
        // Cancel dismisses first and only then calls onDismiss, the reverse of the confirm order.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onDismiss();
                }
            }
        });

        // Applies a hasCancelBtn value set before the views existed.
        tv_cancel.setVisibility(hasCancel ? View.VISIBLE : View.GONE);

    }

    public void setTextCancel(String cancal) {
        this.cancal = cancal;
        if (tv_cancel != null) {
            tv_cancel.setText(cancal);
        }
    }

    public void setTextconfirm(String confirm) {
        this.confirm = confirm;
        if (mTv_confirm != null) {
            mTv_confirm.setText(confirm);
        }
    }

    /**
     * Returns this so it can be chained with setOnConfirmClickListener before show().
     */
    public ConfirmDialogTip hasCancelBtn(boolean hasCancelBtn) {
        hasCancel = hasCancelBtn;
        if (tv_cancel != null) {
            tv_cancel.setVisibility(hasCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public ConfirmDialogTip setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
        return this;
    }

    /**
     * Parses the string as HTML and makes links in it tappable; API 24 and later take the
     * compact-mode overload. The view is only updated when onCreate has already found it.
     */
    public void setContent(String content) {
        this.content = content;
        if (tv_content != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                tv_content.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_content.setText(Html.fromHtml(content));
            }
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Changes only the message view's gravity, and only once the views exist; a call before that
     * has no effect.
     */
    public void setGravity(int gravity) {
        if (tv_content != null) {
            tv_content.setGravity(gravity);
        }
    }

    @Override
    public void show() {
        if (mActivity != null && !mActivity.isFinishing()) {
            super.show();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm();

        void onDismiss();
    }
}
