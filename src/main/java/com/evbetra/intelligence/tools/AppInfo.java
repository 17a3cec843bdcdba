/*
 * Holds one app entry for the share list: its package name, launch activity class name, label and
 * icon. The fields are filled through setters; the class offers no getters.
 */
package com.evbetra.intelligence.tools;

import android.graphics.drawable.Drawable;

/**
 * 分享列表中的一个应用
 */
public class AppInfo {

    private String pkgName;
    private String launchClassName;
    private String appName;
    private Drawable appIcon;

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setLaunchClassName(String launchClassName) {
        this.launchClassName = launchClassName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
