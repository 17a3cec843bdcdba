package com.evbetra.intelligence;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toast fails on Toast.makeText(context, null, duration), which Android allows and
 * BaseActivity.showToast uses before it sets the text. Otherwise it is Robolectric's own toast.
 */
@Implements(Toast.class)
public class ToastWithoutText extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
