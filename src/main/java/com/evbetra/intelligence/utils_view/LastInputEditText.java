/*
 * Keeps the text cursor at the end of the text whenever the selection collapses to a single point,
 * so taps cannot place it mid-text. A range selection, where start and end differ, is left as it
 * is.
 */
package com.evbetra.intelligence.utils_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {


    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Only a plain caret is moved; an empty or null text puts it at position 0.
        if (selStart == selEnd) {
            if(getText() == null){
                setSelection(0);
            }else{
                setSelection(getText().length());
            }

        }
    }
}
