/*
 * Loads images into an ImageView with Glide, either from the path saved for the account or from a
 * given url; the two url overloads differ only in argument order.
 */
package com.evbetra.intelligence.utils_cs;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evbetra.intelligence.tools.SharedPreferencesUtils;

/**
 * 设置头像等网络/本地图片
 */
public class HeadSet {

    /**
     * 当前账号的头像（本地保存的图片路径），没有设置过时不改变imageView
     */
    public static void setImguri(Context context, ImageView imageView) {
        String path = SharedPreferencesUtils.getLogUrl(context);
        if (!path.isEmpty()) {
            // Glide ties the request to the lifecycle of the context.
            Glide.with(context).load(path).into(imageView);
        }
    }

    public static void setImguri(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImguri(Context context, ImageView imageView, String url) {
        setImguri(context, url, imageView);
    }
}
