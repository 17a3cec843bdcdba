/*
 * A TextView that puts a colored prefix, by default a red "*", in front of its text. The text,
 * prefix and color are read from XML attributes, and setText(String) rebuilds the span on each
 * call.
 */
package com.evbetra.intelligence.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.evbetra.intelligence.R;

public class RequiredTextView extends AppCompatTextView {
    private String prefix = "*";// 需要加*号的字符串
    private int prefixColor = Color.RED;// 需要加*号字符串的颜色

    /**
     * Skips init, so no attributes are read and the field defaults apply to later setText calls.
     */
    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Indices 0, 1 and 2 are read as text, prefix and color. An empty prefix falls back to
        // "*", and missing text becomes "".
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        prefix = a.getString(1);
        prefixColor = a.getInteger(2, Color.RED);
        String text = a.getString(0);
        if (TextUtils.isEmpty(prefix)) {
            prefix = "*";
        }
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        a.recycle();
        setText(text);
    }

    /**
     * Only calls that pass a String reach this overload. A CharSequence argument goes to the
     * superclass and gets no prefix.
     */
    public void setText(String text) {
        Spannable spannable = new SpannableString(prefix + text);
        // Only the prefix characters are colored: with prefix "*" and text "Name", only index 0 of
        // "*Name" takes prefixColor.
        spannable.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannable);
    }
}
