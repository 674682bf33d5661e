/*
 * Reserves a gap after each RecyclerView child and paints a light grey rectangle into it.
 * getItemOffsets puts the gap below each item when the orientation equals
 * LinearLayoutManager.HORIZONTAL, and to its right for any other value. onDraw paints the same gap
 * for every attached child, spanning the parent's width or height inside its padding. Both methods
 * read the orientation and the size fixed in the constructor.
 */
package com.example.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin line after each item: HORIZONTAL draws horizontal lines between rows, VERTICAL draws
 * vertical lines between columns.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * One paint, given its colour once in the constructor, serves every rectangle drawn.
     */
    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mDividerSize;

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        // One density-independent pixel rounded to whole pixels and never below 1: density 0.75
        // gives 1, and 2.625 gives 3.
        mDividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mPaint.setColor(0xFFE0E0E0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The top edge is the child's bottom, so the rectangle fills exactly the gap that
                // getItemOffsets reserved below it.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mDividerSize, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
