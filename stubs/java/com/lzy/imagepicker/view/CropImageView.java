/*
 * Stand-in for the lzy ImagePicker library (com.lzy.imagepicker), which no registry serves.
 * Only the crop frame Style is used; the stand-in does not crop.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
