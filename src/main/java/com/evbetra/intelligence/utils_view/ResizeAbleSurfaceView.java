/*
 * Lets a SurfaceView be given an explicit pixel size that overrides normal layout measurement.
 * Until resize is called, both sizes are -1 and the view measures as an ordinary SurfaceView.
 * resize stores the size, fixes the surface buffer to the same dimensions, and requests a new
 * layout, so the next onMeasure reports exactly that size whatever constraints the parent passes.
 */
package com.evbetra.intelligence.utils_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

public class ResizeAbleSurfaceView extends SurfaceView {

    /**
     * -1 means no size has been set yet; both fields must differ from -1 for the forced size to
     * apply.
     */
    private int mWidth = -1;
    private int mHeight = -1;

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeAbleSurfaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(-1 == mWidth || -1 == mHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // 设置宽高
        setMeasuredDimension(mWidth, mHeight);
    }

    public void resize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        SurfaceHolder holder = getHolder();
        if(null != holder) {
            holder.setFixedSize(width,height);
        }
        // requestLayout makes onMeasure run again with the new size, and invalidate redraws the
        // view.
        requestLayout();
        invalidate();
    }

}
