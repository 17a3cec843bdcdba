/*
 * Stand-in for DashboardView (com.anderson.dashboardview), which no registry serves. Draws the
 * percent as an arc over a 270 degree track with the number in the middle.
 */
package com.anderson.dashboardview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Redraws on each setPercent call, with the stroke at a twelfth of the smaller side: a 240-pixel
 * view gets a 20-pixel ring and 60-pixel text.
 */
public class DashboardView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mPercent;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int percent) {
        mPercent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 135, 270, false, mPaint);
        mPaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        canvas.drawArc(mOval, 135, 270 * mPercent / 100f, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(stroke * 3);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(mPercent), getWidth() / 2f, getHeight() / 2f + stroke, mPaint);
    }
}
