/*
 * Gives grid cells right and bottom dividers drawn with the theme's listDivider drawable.
 * getItemOffsets reserves exactly the space that onDraw paints into, and both methods use the same
 * last-column and last-row tests on adapter positions, so the space and the lines stay aligned.
 * Without a GridLayoutManager the list is treated as a single column.
 */
package com.dalrania.lightinquiry.utils.recyclerViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格 RecyclerView 的分割线（系统 listDivider）：每个格子的右边和下边各画一条，最后一列不画右边，最后一行不画下边
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager counts as one span, so every item is in the last column and
        // gets no right divider.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private static boolean isLastColumn(int position, int spanCount) {
        // With 3 spans, positions 2, 5 and 8 end their rows.
        return (position + 1) % spanCount == 0;
    }

    private static boolean isLastRow(int position, int spanCount, int itemCount) {
        // The last row begins at itemCount minus the size of that row. With 7 items in 3 spans the
        // last row holds 1 item, so it starts at 6; with 9 items it holds 3 and also starts at 6.
        return position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
    }

    private int dividerSize() {
        // A drawable with no intrinsic height still gets a 1 px line; with no drawable, no space
        // is reserved.
        return mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Right space is reserved unless the cell is in the last column, and bottom space unless
        // it is in the last row, matching where onDraw paints.
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : dividerSize(), isLastRow(position, spanCount, childCount) ? 0 : dividerSize());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = dividerSize();
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            // 下边
            int left = child.getLeft() - params.leftMargin;
            // Extends the bottom line by one divider width so it also covers the corner where this
            // cell's right divider meets it.
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + size);
            // Bounds are set for every child, but the line is only painted for cells outside the
            // last row.
            if (!isLastRow(position, spanCount, itemCount)) {
                mDivider.draw(c);
            }
            // 右边
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            // Starts at the child's right edge plus margin, inside the gap that getItemOffsets
            // reserved.
            int vLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + size, vBottom);
            if (!isLastColumn(position, spanCount)) {
                mDivider.draw(c);
            }
        }
    }
}
