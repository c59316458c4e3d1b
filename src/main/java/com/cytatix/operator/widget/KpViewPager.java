/*
 * ViewPager whose touch handling setSwipe can override: until it is called both handlers use the
 * ViewPager default, and afterwards both return the stored flag instead of calling the ViewPager
 * code.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class KpViewPager extends ViewPager {
    /**
     * Boxed so null can mean that setSwipe has never been called, leaving the default behaviour in
     * place.
     */
    private Boolean swipeEnabled;


    public KpViewPager(Context context) {
        super(context);
    }

    public KpViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipe(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled != null) {
            return swipeEnabled;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled != null) {
            return swipeEnabled;
        }
        return super.onTouchEvent(ev);
    }
}
