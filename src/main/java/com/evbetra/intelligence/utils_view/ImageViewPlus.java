/*
 * Draws the image clipped to a circle centered in the view, with the shorter side as its diameter.
 */
package com.evbetra.intelligence.utils_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形显示的ImageView（管家、网格员头像）
 */
public class ImageViewPlus extends AppCompatImageView {

    private final Path path = new Path();

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The path is reset on each draw so a resized view does not keep the old circle.
        path.reset();
        path.addCircle(width / 2, height / 2, Math.min(width, height) / 2, Path.Direction.CW);
        // save and restore keep the clip to this one draw.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
