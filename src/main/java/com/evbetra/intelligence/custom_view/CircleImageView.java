/*
 * Draws its image clipped to a circle inside a white ring. Each onDraw fills a slightly larger
 * white circle, clips to the inner circle, and then lets the image view draw inside the clip.
 */
package com.evbetra.intelligence.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 描述：圆形图片
 */
public class CircleImageView extends AppCompatImageView {
    Path path;
    Paint paint;//先绘制的圆
    public PaintFlagsDrawFilter mPaintFlagsDrawFilter;
    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context) {
        super(context);
        init();
    }
    public void init() {
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.WHITE);
    }




    @Override
    protected void onDraw(Canvas canvas) {
        float height=getMeasuredHeight() - 3;
        float width=getMeasuredWidth() - 3;
        // The path is rebuilt from the current measured size on every draw.
        if(path==null){
            path=new Path();
        }
        path.reset();
        // The 3 px taken from each side sets the ring width. For a 100x80 view the centre is (50,
        // 40) and the clip radius is min(97/2, 77/2) = 38.5. The white circle below has radius 40,
        // which leaves a 1.5 px ring.
        path.addCircle((width + 3) / 2,(height + 3) / 2, (float) Math.min(width / 2,height/ 2.0), Path.Direction.CCW);
        path.close();
        canvas.drawCircle((width + 3) / 2,(height + 3) / 2, Math.min(width / 2,height/ 2) + 1.5F, paint);
        int s = canvas.getSaveCount();
        // The save is taken after reading the count, so restoreToCount below undoes exactly this
        // clip.
        canvas.save();
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        // From API 28, clipPath accepts only intersect and difference operations, so the REPLACE
        // form is kept for older versions.
        if (Build.VERSION.SDK_INT>=28) {
            canvas.clipPath(path);
        }else{
            canvas.clipPath(path, Region.Op.REPLACE);
        }
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.drawColor(Color.WHITE);
        super.onDraw(canvas);
        canvas.restoreToCount(s);
    }
}
