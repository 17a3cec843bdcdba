/*
 * A TextView that adds a suffix in its own color to its text, "*" in red by default. The suffix,
 * its color and the initial text are read from the RequiredTextView styleable when the view is
 * inflated from XML.
 */
package com.evbetra.intelligence.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbetra.intelligence.R;

public class LevyRequiredTextView extends AppCompatTextView {
    /**
     * 适用于用*号标记必填项的TextView
     */
    private int suffixColor = Color.RED;
    private String suffix = "*";

    public LevyRequiredTextView(Context context) {
        super(context);
    }

    public LevyRequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LevyRequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        // Attributes are read by index into R.styleable.RequiredTextView, so these indexes depend
        // on the order of that styleable's entries.
        suffix = a.getString(3);
        suffixColor = a.getInteger(4, Color.RED);
        String text = a.getString(0);
        // An empty or missing suffix falls back to "*".
        if (TextUtils.isEmpty(suffix)) {
            suffix = "*";
        }
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        a.recycle();
        setText(text);
    }

    /**
     * This overload takes a String only. Other CharSequence arguments go to TextView's own setText
     * and get no suffix.
     */
    public void setText(String text) {
        // The span covers only the last character. For "Name" plus "*" it colors index 4 to 5, and
        // with a longer suffix only its final character is colored.
        Spannable spannable = new SpannableString(text + suffix);
        spannable.setSpan(new ForegroundColorSpan(suffixColor), spannable.length() - 1, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
