/*
 * Static shortcuts that resolve strings, arrays, drawables, colours, colour lists, pixel
 * dimensions and inflated views through MyApplication.getAppContext(), so callers need no Context
 * of their own. The varargs getString picks MessageFormat when the text contains "{0}", and
 * String.format otherwise.
 */
package com.evbetra.intelligence.utils_cs;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.evbetra.intelligence.app.MyApplication;

import java.text.MessageFormat;

/**
 * desc : 资源工具类.
 */
public class ResourcesUtils {

    public static Resources getResources() {
        return MyApplication.getAppContext().getResources();
    }

    public static String getString(int strId) {
        return getResources().getString(strId);
    }

    public static String[] getStringArray(int arrId) {
        return getResources().getStringArray(arrId);
    }

    public static Drawable getDrawable(int btmId) {
        return getResources().getDrawable(btmId);
    }

    public static int getColor(int clrId) {
        return getResources().getColor(clrId);
    }

    public static ColorStateList getColorStateList(int colorId) {
        return getResources().getColorStateList(colorId);
    }

    /**
     * The dimension is converted to a whole pixel size.
     */
    public static int getDimen(int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

    public static View inflate(int layoutId) {
        return View.inflate(MyApplication.getAppContext(), layoutId, null);
    }

    public static String getString(int resId, Object... formatArgs) {
        String res = MyApplication.getAppContext().getString(resId);
        if (TextUtils.isEmpty(res)) {
            return "";
        }
        if (formatArgs != null && formatArgs.length > 0) {
            // With "{0}" present, each argument is first turned into a string in the caller's own
            // array, so MessageFormat inserts 1234 as "1234" rather than as a locale-grouped
            // "1,234".
            for (int i = 0; res.contains("{0}") && i < formatArgs.length; i++) {
                formatArgs[i] = formatArgs[i] + "";
            }
            try {
                if (res.contains("{0}")) {
                    res = MessageFormat.format(res, formatArgs);

                } else {
                    res = String.format(res, formatArgs);
                }
            } catch (Exception e) {
                // A formatting failure leaves the unformatted resource text as the result.
                e.printStackTrace();
            }
        }

        // The Unicode line separator U+2028 is stripped from the returned text.
        return res.replace("\u2028", "");
    }
}
