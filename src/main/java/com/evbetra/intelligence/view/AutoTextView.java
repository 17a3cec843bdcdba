package com.evbetra.intelligence.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Notice line of the old home header (index_headview); KeyHomeView sets the current notice on it.
 */
public class AutoTextView extends AppCompatTextView {

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
