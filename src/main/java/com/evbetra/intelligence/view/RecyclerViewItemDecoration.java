/*
 * Reserves space above list rows and paints a filled bar of the chosen colour into it. hasLine
 * decides for each row, and both getItemOffsets and onDraw ask it, so the gap and the bar always
 * agree: a row that gets no gap gets no bar. The Builder collects colour, thickness and the
 * first-row switch, and create() copies them into final fields, so a decoration never changes once
 * made.
 */
package com.evbetra.intelligence.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given colour and thickness (px) above each row of a vertical list; with
 * firstLineVisible(false) the first row gets none. Made with its Builder.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mThickness;
    private final boolean mFirstLineVisible;

    private RecyclerViewItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mThickness = builder.mThickness;
        mFirstLineVisible = builder.mFirstLineVisible;
    }

    /**
     * Adapter position 0 is the first row. A view being removed reports RecyclerView.NO_POSITION
     * (-1), so while the first line is hidden that view gets no line either.
     */
    private boolean hasLine(View view, RecyclerView parent) {
        return mFirstLineVisible || parent.getChildAdapterPosition(view) > 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, hasLine(view, parent) ? mThickness : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // The bar fills the gap made in getItemOffsets. With thickness 3 and a child top
                // of 120 it covers y 117 to 120, between the side paddings.
                c.drawRect(left, child.getTop() - mThickness, right, child.getTop(), mPaint);
            }
        }
    }

    public static class Builder {
        private int mColor;
        private int mThickness;
        private boolean mFirstLineVisible = true;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public Builder thickness(int thickness) {
            mThickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean firstLineVisible) {
            mFirstLineVisible = firstLineVisible;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
