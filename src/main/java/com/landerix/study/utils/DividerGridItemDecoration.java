/*
 * Draws the theme's list divider as a horizontal line under each visible RecyclerView cell and a
 * vertical line to its right, in the room reserved through item offsets. The constructor resolves
 * the drawable and its thickness once. Both onDraw and getItemOffsets do nothing when the theme
 * gives no divider.
 */
package com.landerix.study.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线 (the theme's listDivider to the right of and below every cell)
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // Thickness is the divider's intrinsic height, but at least 1 px, because an intrinsic
        // height of -1 (no size) or 0 would draw nothing.
        mSize = mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The horizontal line runs mSize past the cell's right edge, so it also fills the
            // corner where it meets the vertical line.
            int right = child.getRight() + params.rightMargin + mSize;
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mSize);
            mDivider.draw(c);
            int vLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(vLeft, child.getTop() - params.topMargin, vLeft + mSize, child.getBottom() + params.bottomMargin);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        // Reserves mSize pixels to the right of and below every item, which are exactly the strips
        // onDraw paints into.
        outRect.set(0, 0, mSize, mSize);
    }
}
