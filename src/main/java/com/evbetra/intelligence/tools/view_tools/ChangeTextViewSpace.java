/*
 * A TextView that accepts letter spacing in pixels instead of ems.
 */
package com.evbetra.intelligence.tools.view_tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可以设置字间距的TextView
 */
public class ChangeTextViewSpace extends AppCompatTextView {

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 字间距，单位px（换算成letterSpacing的em值）
     */
    public void setSpacing(float spacing) {
        // letterSpacing is measured in ems of the text size; for example, 4 px at a 16 px text
        // size gives 0.25. Set the text size first, because a later size change rescales the
        // spacing.
        setLetterSpacing(spacing / getTextSize());
    }
}
