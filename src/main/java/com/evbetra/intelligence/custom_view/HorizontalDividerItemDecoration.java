/*
 * Reserves a strip below each row of a RecyclerView and paints a drawable into it. getItemOffsets
 * adds mSize pixels under every item, and onDraw, which runs before the rows are drawn, sets the
 * drawable's bounds to that strip for each child on screen, spanning the list's width inside its
 * left and right padding. The Builder collects the context, drawable resource and size, and build
 * resolves the drawable once.
 */
package com.evbetra.intelligence.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable as a horizontal line, size px high, under every row of a vertical list.
 * Made with its Builder.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDrawable;
    private final int mSize;

    /**
     * The drawable is looked up once here from the resource id given to the Builder, and the same
     * instance is re-bounded for every row drawn.
     */
    private HorizontalDividerItemDecoration(Builder builder) {
        mDrawable = ContextCompat.getDrawable(builder.mContext, builder.mDrawableRes);
        mSize = builder.mSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so a size of 4 leaves a 4 px gap under each row, the last
        // one included.
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, where getItemOffsets put the gap;
            // a child with bottom 200, margin 8 and size 4 gets bounds from 208 to 212.
            int top = child.getBottom() + params.bottomMargin;
            mDrawable.setBounds(left, top, right, top + mSize);
            mDrawable.draw(c);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mDrawableRes;
        /**
         * Pixels, not dp; left at 0 when size() is never called, which gives no gap and an empty
         * divider.
         */
        private int mSize;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder drawable(int drawableRes) {
            mDrawableRes = drawableRes;
            return this;
        }

        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
