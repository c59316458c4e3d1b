package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bin.david.form.core.SmartTable;

/**
 * The SKU price table of the product screens. It sits inside scrolling pages, so a vertical drag
 * that the table can no longer follow (its rows are at the top or bottom end) is handed back to
 * the page.
 */
public class KpSmartTable<T> extends SmartTable<T> {

    private float lastY;

    public KpSmartTable(Context context) {
        super(context);
    }

    public KpSmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KpSmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
            float dy = lastY - event.getY();
            lastY = event.getY();
            // dy > 0 moves the rows up; at the end of the rows the page scrolls instead.
            if (dy != 0 && !canScrollVertically(dy > 0 ? 1 : -1)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return handled;
    }
}
