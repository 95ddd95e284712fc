/*
 * Moves itself with translationY instead of changing its layout: 0 is fully open and maxOffset()
 * is collapsed. onInterceptTouchEvent decides when a gesture belongs to the drawer, onTouchEvent
 * drags and then snaps with a 200 ms animation, and onLayout restores the resting position for the
 * current expanded state. The shared dragging flag stops a relayout from snapping the drawer while
 * the finger is down.
 */
package com.calretix.social.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 上拉抽屉：收起时只露出底部 visibleLength 的高度（其余部分向下移出），上拉展开到完整高度，松手后吸附到较近的一端。
 * 展开时内容还能向上滚动的话，下拉先交给内容滚动。
 */
public class SlidingDrawerLayout extends LinearLayout {

    private int visibleLength;
    /**
     * Starts false, so the drawer first lays out collapsed.
     */
    private boolean expanded;
    private boolean dragging;
    private float downY;
    private float downTranslation;
    private final int touchSlop;

    public SlidingDrawerLayout(Context context) {
        this(context, null);
    }

    public SlidingDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 收起时露出的高度（px）
     */
    public void setVisibleLength(int visibleLength) {
        this.visibleLength = visibleLength;
        requestLayout();
    }

    /** 收起时向下移动的距离 */
    private float maxOffset() {
        // Height 800 and visibleLength 200 give 600; visibleLength 0, or one taller than the view,
        // gives 0, so the drawer never moves.
        return visibleLength > 0 ? Math.max(0, getHeight() - visibleLength) : 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Also applies a new visibleLength after setVisibleLength's requestLayout, cancelling any
        // snap animation still running.
        if (!dragging) {
            animate().cancel();
            setTranslationY(expanded ? 0 : maxOffset());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translating the view shifts its local
                // coordinates under the finger.
                downY = ev.getRawY();
                downTranslation = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // 收起时上下拖动都由抽屉处理；展开时只接管内容已到顶后的下拉
                    if (!expanded || (dy > 0 && !canScrollUp(this, ev.getRawX(), ev.getRawY()))) {
                        dragging = true;
                        // Restarting from the current point keeps the drawer from jumping by the
                        // slop distance when the drag begins.
                        downY = ev.getRawY();
                        downTranslation = getTranslationY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float y = downTranslation + ev.getRawY() - downY;
                // Clamped to 0..maxOffset(): from 600, a 250 px upward drag gives 350.
                setTranslationY(Math.max(0, Math.min(maxOffset(), y)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With maxOffset 600, release at 350 collapses because 350 is not below 300;
                // release at 250 opens.
                expanded = getTranslationY() < maxOffset() / 2;
                animate().translationY(expanded ? 0 : maxOffset()).setDuration(200).start();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 触摸点下面是否有还能向上滚动的子 View */
    private static boolean canScrollUp(View view, float rawX, float rawY) {
        int[] location = new int[2];
        // Screen coordinates match the raw event positions passed in, so the hit test works at any
        // nesting depth.
        view.getLocationOnScreen(location);
        if (rawX < location[0] || rawX > location[0] + view.getWidth()
                || rawY < location[1] || rawY > location[1] + view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child, rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
