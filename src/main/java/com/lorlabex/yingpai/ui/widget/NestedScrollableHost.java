/*
 * Wraps one child inside a ViewPager2 page and decides, gesture by gesture, whether the nearest
 * ViewPager2 ancestor may intercept touches. Touch-down records the position and blocks the
 * parent. Each move past the touch slop either keeps the parent blocked, so the child scrolls, or
 * hands the gesture back when the drag runs across the pager's axis or the child cannot scroll
 * further. The host itself intercepts no more than FrameLayout does.
 */
package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {

    /**
     * Position at ACTION_DOWN; moves are measured from here, not from the previous move.
     */
    public float lastTouchX;

    public float lastTouchY;

    /**
     * Distance in pixels that a drag must exceed, after the axis weighting below, before ownership
     * is decided.
     */
    public int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        // Without a ViewPager2 ancestor, or when the child cannot scroll along the pager's axis in
        // either direction, the parent is left alone.
        if (parentViewPager != null) {
            int parentOrientation = parentViewPager.getOrientation();

            // Only take over the gesture if the child can scroll along the parent's orientation
            if (canScrollInDirection(parentOrientation, -1.0f) || canScrollInDirection(parentOrientation, 1.0f)) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchX = e.getX();
                    lastTouchY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - lastTouchX;
                    float dy = e.getY() - lastTouchY;
                    boolean isParentVP = parentOrientation == ViewPager2.ORIENTATION_HORIZONTAL;

                    // Movement along the parent's orientation counts half
                    float scaledDx = Math.abs(dx) * (isParentVP ? 0.5f : 1f);
                    float scaledDy = Math.abs(dy) * (isParentVP ? 1f : 0.5f);

                    // Example with slop 16 under a horizontal pager: dx 40 and dy 10 weigh 20 and
                    // 10, so the slop is passed. Because the weighted horizontal move is larger,
                    // the child keeps the gesture if it can still scroll that way.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // A mostly vertical drag under a horizontal pager, a mostly horizontal
                        // drag under a vertical pager, or a child already at its end in the drag
                        // direction each release the gesture to the pager.
                        if (isParentVP == (scaledDy > scaledDx) || !canScrollInDirection(parentOrientation, isParentVP ? dx : dy)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Walks up the parent chain until it finds a ViewPager2 or reaches a parent that is not a
     * View.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    public final boolean canScrollInDirection(int orientation, float direction) {
        // The sign is flipped because a positive drag delta, such as a finger moving right,
        // reveals content to the left: dx 30 checks canScrollHorizontally(-1).
        int sign = -(int) Math.signum(direction);

        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL: {
                View child = getChild();
                return child != null && child.canScrollHorizontally(sign);
            }
            case ViewPager2.ORIENTATION_VERTICAL: {
                View child = getChild();
                return child != null && child.canScrollVertically(sign);
            }
            default:
                // Any orientation other than the two ViewPager2 constants is rejected.
                throw new IllegalArgumentException();
        }
    }
}
