/*
 * HorizontalScrollView that passes each scroll position change to one optional ScrollViewListener.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 自定义 ScrollView ，用于监听滚动事件
 */

public class KpHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollListener = null;

    /**
     * Only the two-argument constructor used by layout inflation is provided.
     */
    public KpHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // With no listener set, the change only reaches the superclass. A set listener is called
        // before super.onScrollChanged.
        if (scrollListener != null) {
            scrollListener.onScrolled(x,y,oldx,oldy);
        }
        super.onScrollChanged(x, y, oldx, oldy);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrolled(int scrollX, int scrollY, int oldx, int oldy);
    }
}
