/*
 * Stand-in for the Android support library's ViewCompat, which hellocharts-library 1.5.8 (built
 * against support-v4) calls at run time: an alias of androidx ViewCompat, whose static helpers
 * such as postInvalidateOnAnimation(View) it inherits.
 */
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {

    protected ViewCompat() {
    }
}
