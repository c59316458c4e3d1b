/*
 * Draws a drawable line under RecyclerView rows and reserves space for it below every item. The
 * constructor loads the drawable once through the application instance. getItemOffsets reserves
 * the drawable's intrinsic height as bottom space under each item. onDrawOver then paints the line
 * into that gap, between the visible children only.
 */
package com.cytatix.operator.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final boolean includeFirst;

    private Drawable divider;
    private int dividerRightInset;
    private int dividerLeftInset;

    /** The default line drawable, with no divider above the first visible row. */
    public ListDividerDecoration() {
        this(0, false);
    }

    public ListDividerDecoration(int dividerResId) {
        this(dividerResId, false);
    }

    public ListDividerDecoration(int dividerResId, boolean includeFirstChild) {
        includeFirst = includeFirstChild;
        // Zero is the "no resource" value and selects the default line drawable.
        if (dividerResId == 0) {
            dividerResId = R.drawable.h_line_d4d4d4;
        }
        // The drawable is loaded through KpApp.getInstance(), so the application instance must
        // exist before this decoration is built.
        divider = ContextCompat.getDrawable(KpApp.getInstance(), dividerResId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + dividerLeftInset;
        // Both edges honour the RecyclerView padding, and the two insets then narrow the line
        // further.
        int right = parent.getWidth() - parent.getPaddingRight() - dividerRightInset;

        int childCount = parent.getChildCount();
        // The last visible child never gets a line, and the first one is skipped unless
        // includeFirst is set; e.g. 5 children with includeFirst false draw under children 1, 2
        // and 3.
        for (int i = includeFirst ? 0 : 1; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved under every item, including rows whose line the loop above skips.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
