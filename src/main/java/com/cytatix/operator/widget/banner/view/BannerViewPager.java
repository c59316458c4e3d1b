/*
 * A ViewPager whose touch paging can be switched off with setScrollable. Both touch hooks share
 * the same checks, so a disabled pager, or one at item 0 with no child views yet, neither
 * intercepts nor consumes touches.
 */
package com.cytatix.operator.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 控制手动滑动
 */
public class BannerViewPager extends ViewPager {

    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            // Returning false here leaves the touch to children and parents; with no page views
            // laid out there is nothing to page through.
            if (this.getCurrentItem() == 0 && this.getChildCount() == 0) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            if (this.getCurrentItem() == 0 && this.getChildCount() == 0) {
                return false;
            } else {
                return super.onTouchEvent(ev);
            }
        } else {
            return false;
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
