/*
 * Spinner that also calls onItemSelected when setSelection picks the position that was already
 * selected, a case the base Spinner does not report; lastSelection holds the previous position.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class KpSpinner extends AppCompatSpinner {

    private int lastSelection;  // 上次选中的位置

    public KpSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastSelection = 0;
    }

    /**
     * 选中位置与上次相同时也回调 onItemSelected
     */
    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        // The extra callback has no view and an id of 0.
        if (position == lastSelection && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, null, position, 0);
        }
        lastSelection = position;
    }

    /**
     * 单参数的setSelection方法，处理同上
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (position == lastSelection && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, null, position, 0);
        }
        lastSelection = position;
    }


    /**
     * Moves the remembered position back to 0, so a later setSelection(0) fires the callback
     * again.
     */
    public void resetSelection() {
        lastSelection = 0;
    }
}
