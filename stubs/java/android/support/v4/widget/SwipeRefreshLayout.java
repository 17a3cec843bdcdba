/*
 * Stand-in for the Android support library class of the same name, as the real support library
 * cannot run beside androidx appcompat: a thin alias of its androidx counterpart, so the old files
 * that still import android.support run on the androidx stack.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
