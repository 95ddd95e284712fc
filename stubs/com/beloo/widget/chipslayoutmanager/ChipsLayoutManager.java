// Replaces ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): a small replacement written for
// this app, with only newBuilder(Context).setOrientation(HORIZONTAL).build().
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right in rows, starting a new row when the next item does not fit
 * the width. All items are laid out (the app's lists are short); the rows scroll vertically when
 * they are taller than the view, and a wrap_content RecyclerView takes the rows' height.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;

    /** 向下滚动的距离(px) */
    private int scrollOffset;
    /** 所有行的总高度(含上下 padding) */
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Lays out and keeps every item, unlike the library, which recycles items scrolled out of
        // view.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x + w > right && x > left) {
                // 放不下，换行
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        // 数据变化后保持滚动位置在范围内
        scrollOffset = clampScroll(scrollOffset);
        offsetChildrenVertical(-scrollOffset);
    }

    private int clampScroll(int offset) {
        int max = Math.max(0, contentHeight - getHeight());
        return Math.max(0, Math.min(offset, max));
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = clampScroll(scrollOffset + dy);
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public static class Builder {

        private Builder() {
        }

        /**
         * Only HORIZONTAL (rows) is used.
         */
        public Builder setOrientation(int orientation) {
            // Ignores the argument, unlike the library, which also supports VERTICAL and lays the
            // items out in columns.
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager();
        }
    }
}
