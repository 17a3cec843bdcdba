/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), which no registry serves. The immersive status
 * bar is cosmetic: init() and destroy() leave the window as it is.
 */
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public void init() {
    }

    public void destroy() {
    }
}
