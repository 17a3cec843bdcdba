/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves.
 * A dialog built in code: a title bar with cancel and submit over one NumberPicker listing the
 * items (their toString()). Submit passes the picked index as options1 (options2 and options3 are
 * 0) and the submit view to the listener. Only the first of the three options is used; the wheel
 * text colours, the content text size and the linkage are not used.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> {

    private final Dialog mDialog;
    private final NumberPicker mPicker;
    private final int mSelectOption;
    private final boolean mCyclic;

    private OptionsPickerView(final Builder builder) {
        Context context = builder.context;
        mSelectOption = builder.option1;
        mCyclic = builder.cyclic;
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = barText(context, builder.cancelText, builder.cancelColor, builder.subCalSize);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(context, builder.titleText, builder.titleColor, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText(context, builder.submitText, builder.submitColor, builder.subCalSize);
        submit.setOnClickListener(v -> {
            dismiss();
            builder.listener.onOptionsSelect(mPicker.getValue(), 0, 0, submit);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        root.addView(mPicker);
        mDialog.setContentView(root);
    }

    private static TextView barText(Context context, String text, int color, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setPicker(List<T> items) {
        String[] names = new String[Math.max(items.size(), 1)];
        Arrays.fill(names, "");
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(names.length - 1);
        mPicker.setDisplayedValues(names);
        mPicker.setWrapSelectorWheel(mCyclic);
        mPicker.setValue(mSelectOption);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int subCalSize = 16;
        private int titleSize = 16;
        private int titleColor = Color.BLACK;
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int titleBgColor = Color.LTGRAY;
        private int bgColor = Color.WHITE;
        private boolean cyclic;
        private int option1;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setLinkage(boolean linkage) {
            return this;
        }

        /**
         * Only cyclic1 is kept, for the one NumberPicker, so cyclic2 and cyclic3 change nothing,
         * unlike the library, which sets each of its three wheels from its own flag.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = cyclic1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
