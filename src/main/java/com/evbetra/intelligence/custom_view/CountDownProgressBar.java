package com.evbetra.intelligence.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round countdown: a ring that empties over the given duration, with a text (the temporary door
 * code) in its middle. The finish listener runs when the time is up, not after stopAnimator().
 */
public class CountDownProgressBar extends View {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String textString = "";
    /**
     * Part of the ring still shown, 1 at the start and 0 when the time is up.
     */
    private float progress = 1f;
    private CountDownTimer timer;

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFB400"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextString(String text) {
        textString = text;
        invalidate();
    }

    /**
     * Starts the countdown from a full ring; listener runs after duration ms.
     */
    public void setDuration(int duration, OnFinishListener listener) {
        stopAnimator();
        progress = 1f;
        timer = new CountDownTimer(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress = (float) millisUntilFinished / duration;
                invalidate();
            }

            @Override
            public void onFinish() {
                progress = 0f;
                invalidate();
                listener.onFinish();
            }
        };
        timer.start();
    }

    /**
     * Stops the countdown without calling its finish listener.
     */
    public void stopAnimator() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360 * progress, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = oval.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(textString, oval.centerX(), baseline, textPaint);
    }
}
