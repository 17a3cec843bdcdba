/*
 * Stand-in for MultipleStatusView (com.classic.common), which no registry serves. A plain
 * RelativeLayout holding its content children; it has no loading, empty or error views, so there
 * is no retry view and the retry listener is not used.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class MultipleStatusView extends RelativeLayout {

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
    }
}
