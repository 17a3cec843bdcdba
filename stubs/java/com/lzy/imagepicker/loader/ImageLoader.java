/*
 * Stand-in for the lzy ImagePicker library (com.lzy.imagepicker), which no registry serves.
 * The image loader the picker screens use to show pictures; the app implements it
 * (wxpicdemo.imageloader.GlideImageLoader) and hands it to ImagePicker.setImageLoader.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
