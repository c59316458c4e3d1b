/*
 * HorizontalScrollView that reports scroll changes to an optional listener. It lets scrolling
 * proceed only while DeviceUtils.Companion.isScrollEnabled() returns true.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.cytatix.operator.utils.DeviceUtils;

/**
 * 自定义 ScrollView ，用于监听滚动事件
 */

public class KpHorizontalScrollView2 extends HorizontalScrollView {

    boolean scrollable = false;
    private ScrollViewListener scrollListener = null;

    public KpHorizontalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        // The flag is read on every call. While it is false, scroller-driven motion such as a
        // fling is not advanced.
        if (DeviceUtils.Companion.isScrollEnabled()) {
            super.computeScroll();
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The listener is told before the superclass handles the change. No listener means no
        // callback.
        if (scrollListener != null) {
            scrollListener.onScrolled(x, y, oldx, oldy);
        }
        super.onScrollChanged(x, y, oldx, oldy);
    }

    @Override
    public void scrollBy(int x, int y) {
        // scrollBy is ignored while scrolling is disabled. scrollTo is not overridden, so it still
        // moves the view, and onScrollChanged still reports such moves.
        if (DeviceUtils.Companion.isScrollEnabled()) {
            super.scrollBy(x, y);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrolled(int scrollX, int scrollY, int oldx, int oldy);
    }
}
