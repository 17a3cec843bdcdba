/*
 * Stand-in for the lzy ImagePicker library (com.lzy.imagepicker), which no registry serves.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
    public String mimeType;

    public ImageItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}
