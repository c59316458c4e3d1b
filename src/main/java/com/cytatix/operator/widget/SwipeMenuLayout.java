/*
 * Row container whose first child is the content and whose other children form a menu, revealed by
 * scrolling the whole group sideways. onMeasure sizes the group to the content and sums the menu
 * widths. onLayout places the menu to the right of the content for a left swipe, or to its left
 * otherwise. dispatchTouchEvent drags scrollX within 0..menuWidth (or -menuWidth..0) and, on
 * release, animates the row open or closed. onInterceptTouchEvent keeps drags, and taps on an open
 * row, from reaching the children. Two static fields are shared by every instance: one tracks the
 * single open row, the other allows only one gesture at a time.
 */
package com.cytatix.operator.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import app.resource.Styleable;

public class SwipeMenuLayout extends ViewGroup {

    /**
     * Scroll distance beyond which a slow release opens the menu. onMeasure sets it to 40% of
     * menuWidth, e.g. 100 px for a 250 px menu.
     */
    private int autoOpenThreshold;
    private View contentView;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attr, int defStyles) {
        super(context, attr, defStyles);
        initAttrs(context, attr, defStyles);
    }

    /**
     * Static, so while any instance is handling a gesture, an ACTION_DOWN on another instance
     * returns false and that view gets no further events from the gesture.
     */
    private static boolean swipeInProgress;
    /**
     * Set on ACTION_DOWN when another row was open and iosStyle is on. The rest of that gesture is
     * then intercepted: it neither scrolls this row nor reaches the children, and skips the
     * release logic.
     */
    private boolean ignoreTouch;
    private boolean leftSwipe;
    private boolean canClick = true;
    private int pointerId;
    private boolean iosStyle;
    private PointF lastPoint = new PointF();
    private PointF downPoint = new PointF();
    private int maxChildHeight;
    private int menuWidth;
    private boolean swipeEnable;
    private boolean hasMoved;
    private int touchSlop;

    private VelocityTracker velocityTracker;
    private ValueAnimator openAnimator;
    private ValueAnimator closeAnimator;
    private OnSlideListener slideListener;

    private int maxFlingVelocity;

    /**
     * The row that is currently open or opening, shared by every instance. smoothClose, closeMenu
     * and onDetachedFromWindow clear it.
     */
    private static SwipeMenuLayout openedLayout;

    private boolean open;

    private void initAttrs(Context context, AttributeSet attrs, int defStyles) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        swipeEnable = true;
        iosStyle = true;
        leftSwipe = true;
        // Attributes default to true when absent: swipe enabled, iOS style and left swipe.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                Styleable.SwipeMenuLayout, defStyles, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == Styleable.SwipeMenuLayout_swipeEnable) {
                swipeEnable = typedArray.getBoolean(attr, true);
            } else if (attr == Styleable.SwipeMenuLayout_ios) {
                iosStyle = typedArray.getBoolean(attr, true);
            } else if (attr == Styleable.SwipeMenuLayout_leftSwipe) {
                leftSwipe = typedArray.getBoolean(attr, true);
            }
        }
        typedArray.recycle();
    }

    private void addVelocityTrackerEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.dispatchTouchEvent(event);
        }
        addVelocityTrackerEvent(event);
        final VelocityTracker verTracker = velocityTracker;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                hasMoved = false;
                canClick = true;
                ignoreTouch = false;
                if (swipeInProgress) {
                    return false;
                }
                swipeInProgress = true;
                lastPoint.set(event.getRawX(), event.getRawY());
                downPoint.set(event.getRawX(), event.getRawY());
                if (openedLayout != null && openedLayout != this) {
                    // 点击其他item时，先关闭已打开的item
                    openedLayout.smoothClose();
                    ignoreTouch = iosStyle;
                }
                // Remembers the first pointer, so its velocity can be read on release.
                pointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (ignoreTouch) {
                    return super.dispatchTouchEvent(event);
                }
                // A positive gap means the finger moved left since the last event. scrollBy with
                // that gap moves the content left and reveals a right-side menu.
                float gap = lastPoint.x - event.getRawX();
                // Past 10 px of movement, or once the row is already scrolled, the parent is told
                // not to intercept, so a scrolling list does not take over the gesture.
                if (Math.abs(gap) > 10 || Math.abs(getScrollX()) > 10) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (Math.abs(gap) > touchSlop) {
                    canClick = false;
                }
                // Scrolling starts only once the total sideways travel from the down point exceeds
                // touchSlop; after that it follows each event's gap.
                if (Math.abs(event.getRawX() - downPoint.x) > touchSlop) {
                    scrollBy((int) gap, 0);
                }
                // Clamps scrollX to 0..menuWidth for a left swipe and to -menuWidth..0 otherwise.
                if (leftSwipe) {
                    if (getScrollX() < 0) {
                        scrollTo(0, 0);
                    }
                    if (getScrollX() > menuWidth) {
                        scrollTo(menuWidth, 0);
                    }
                } else {
                    if (getScrollX() < -menuWidth) {
                        scrollTo(-menuWidth, 0);
                    }
                    if (getScrollX() > 0) {
                        scrollTo(0, 0);
                    }
                }
                lastPoint.set(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(event.getRawX() - downPoint.x) > touchSlop) {
                    hasMoved = true;
                }
                if (!ignoreTouch) {
                    // Velocity in pixels per second, capped at the system's maximum fling
                    // velocity.
                    verTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityX = verTracker.getXVelocity(pointerId);
                    // A fling faster than 1000 px/s is decided by its direction. A leftward
                    // (negative) fling opens a left-swipe menu and closes a right-swipe one; a
                    // rightward fling does the opposite. Slower releases open only when scrolled
                    // past autoOpenThreshold, e.g. 120 px against a 100 px threshold.
                    if (Math.abs(velocityX) > 1000) {
                        if (velocityX < -1000) {
                            if (leftSwipe) {
                                smoothOpen();
                            } else {
                                smoothClose();
                            }
                        } else {
                            if (leftSwipe) {
                                smoothClose();
                            } else {
                                smoothOpen();
                            }
                        }
                    } else {
                        if (Math.abs(getScrollX()) > autoOpenThreshold) {
                            smoothOpen();
                        } else {
                            smoothClose();
                        }
                    }
                }
                releaseVelocityTracker();
                // Cleared on both UP and CANCEL, so the next gesture on any instance can start.
                swipeInProgress = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Closes without animation, and only when this row is the open one. The listener's close() is
     * still called either way.
     */
    public void closeMenu() {

        if (this == openedLayout) {
            cancelAnimations();
            openedLayout.scrollTo(0, 0);
            openedLayout = null;
        }
        if (slideListener != null) {
            slideListener.close();
        }
    }

    public void smoothClose() {
        // Cleared before animating, so the row no longer counts as open while it slides shut.
        openedLayout = null;
        if (contentView != null) {
            // Long click on the content is turned back on as soon as closing starts; smoothOpen
            // turns it off.
            contentView.setLongClickable(true);
        }
        cancelAnimations();
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int scrollXDistance = (Integer) valueAnimator.getAnimatedValue();
                scrollTo(scrollXDistance, 0);
            }
        });
        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                open = false;
            }
        });
        // open becomes false only when the 150 ms animation ends.
        closeAnimator.setDuration(150).start();
        if (slideListener != null) {
            slideListener.close();
        }
    }

    public void smoothOpen() {
        if (slideListener != null) {
            slideListener.open();
        }
        // The row is registered as open at once, before it animates toward +menuWidth or
        // -menuWidth depending on the swipe side. The listener's open() has already been called.
        openedLayout = this;
        if (contentView != null) {
            contentView.setLongClickable(false);
        }
        cancelAnimations();
        openAnimator = ValueAnimator.ofInt(getScrollX(), leftSwipe ? menuWidth : -menuWidth);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int scrollXDistance = (Integer) valueAnimator.getAnimatedValue();
                scrollTo(scrollXDistance, 0);
            }
        });
        // A tension of 0 gives a decelerating curve with no overshoot.
        openAnimator.setInterpolator(new OvershootInterpolator(0f));
        openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                open = true;
            }
        });
        openAnimator.setDuration(150).start();
    }

    private void cancelAnimations() {
        if (closeAnimator != null && closeAnimator.isRunning()) {
            closeAnimator.cancel();
        }
        if (openAnimator != null && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // An open row that is detached is closed and unregistered, so the static field no longer
        // refers to it.
        if (this == openedLayout) {
            openedLayout.smoothClose();
            openedLayout = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(event);
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (leftSwipe) {
                    // A tap on the still-visible content of an open row (scrolled past touchSlop)
                    // falls where x is below width minus scrollX. It closes the row if the tap was
                    // not a drag. Returning true keeps the tap from reaching the children. E.g.
                    // width 400 and scrollX 150 give a content area of x < 250.
                    if (getScrollX() > touchSlop && event.getX() < getWidth() - getScrollX()) {
                        if (canClick) {
                            smoothClose();
                        }
                        return true;
                    }
                } else {
                    // This is the mirror case: for a row opened to the left, the visible content
                    // starts at x = -scrollX.
                    if (-getScrollX() > touchSlop && event.getX() > -getScrollX()) {
                        if (canClick) {
                            smoothClose();
                        }
                        return true;
                    }
                }
                // A release after a drag past touchSlop is intercepted, so the children do not
                // receive a click.
                if (hasMoved) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Sideways travel past touchSlop makes the group take the move events, and the
                // children receive a cancel.
                if (Math.abs(event.getRawX() - downPoint.x) > touchSlop) {
                    return true;
                }
        }
        if (ignoreTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // The content goes first, at the left padding. For a left swipe each menu child is placed
        // after it, past the content's right edge. Otherwise each menu child is placed to the left
        // of the padding, moving leftward.
        int left = 0 + getPaddingLeft();
        int right = 0 + getPaddingLeft();
        for (int i = 0; i < count; ++i) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                if (i == 0) {
                    childView.layout(left, getPaddingTop(), left + childView.getMeasuredWidth(),
                            getPaddingTop() + childView.getMeasuredHeight());
                    left += childView.getMeasuredWidth();
                } else {
                    if (leftSwipe) {
                        childView.layout(left, getPaddingTop(), left + childView.getMeasuredWidth(),
                                getPaddingTop() + childView.getMeasuredHeight());
                        left += childView.getMeasuredWidth();
                    } else {
                        childView.layout(right - childView.getMeasuredWidth(), getPaddingTop(), right,
                                getPaddingTop() + childView.getMeasuredHeight());
                        right -= childView.getMeasuredWidth();
                    }
                }
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The group and every child are made clickable on each measure pass.
        setClickable(true);
        int contentWidth = 0;
        menuWidth = 0;
        maxChildHeight = 0;
        int childCount = getChildCount();
        // When the height is not exact, children with MATCH_PARENT height are measured again once
        // the group's height is known.
        boolean measureMatchParentChildren = MeasureSpec.getMode(heightMeasureSpec) !=
                MeasureSpec.EXACTLY;
        boolean needMeasure = false;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.setClickable(true);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            maxChildHeight = Math.max(maxChildHeight, childView.getMeasuredHeight());
            if (measureMatchParentChildren && lp.height == LayoutParams.MATCH_PARENT) {
                needMeasure = true;
            }
            // Index decides the role: child 0 is the content, and every later visible child adds
            // to menuWidth.
            if (i > 0) {
                menuWidth += childView.getMeasuredWidth();
            } else {
                contentWidth = childView.getMeasuredWidth();
                contentView = childView;
            }
        }
        // The width covers only the content child; the menu lies outside it and is reached by
        // scrolling. The height is that of the tallest visible child.
        setMeasuredDimension(contentWidth + getPaddingLeft() + getPaddingRight(),
                maxChildHeight + getPaddingTop() + getPaddingBottom());
        autoOpenThreshold = menuWidth * 4 / 10;
        if (needMeasure) {
            measureMatchParentChildren(childCount, widthMeasureSpec);
        }
    }

    private void measureMatchParentChildren(int childCount, int widthMeasureSpec) {
        int childWidthMeasureSpec;
        // Exact spec of the group's measured height, which includes padding.
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < childCount; ++i) {
            View childView;
            MarginLayoutParams lp;
            childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                lp = (MarginLayoutParams) childView.getLayoutParams();
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    childWidthMeasureSpec = 0;
                    int width = lp.width;
                    // lp.width is swapped for the child's measured width during this measure, so
                    // only the height changes, and is then restored.
                    lp.width = childView.getMeasuredWidth();
                    measureChildWithMargins(childView, widthMeasureSpec, childWidthMeasureSpec,
                            heightMeasureSpec, 0);
                    lp.width = width;
                }
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean performLongClick() {
        // Long click is refused while the row is scrolled past touchSlop.
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    public interface OnSlideListener {
        void open();

        void close();
    }

    /**
     * Returns the row that is currently open or opening, or null.
     */
    public static SwipeMenuLayout getViewCache() {
        return openedLayout;
    }
}
