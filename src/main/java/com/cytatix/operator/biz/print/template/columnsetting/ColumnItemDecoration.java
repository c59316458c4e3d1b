/*
 * Draws separators between the rows of a column list. getItemOffsets leaves a 1px gap under a row
 * that continues its group and a 20px gap under a row that ends one. onDraw fills each 20px gap
 * with a grey band that has a line along its bottom, and draws a line at the top of every gap. A
 * row belongs to the same group as the next row when isSameGroup finds matching view types, or a
 * type 2 row followed by a type 3 row.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;

public class ColumnItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable horizontalLine;
    private Drawable backgroundDrawable;

    public ColumnItemDecoration(Context context) {
        horizontalLine = ContextCompat.getDrawable(context, R.drawable.h_line_d4d4d4);
        // A color resource, so getDrawable returns a plain fill of that color, used for the group
        // band.
        backgroundDrawable = ContextCompat.getDrawable(context, R.color.color_EBEBEB);
    }

    private void drawDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int groupLeft;
            // Rows inside a group start their line at the left padding. Rows that end a group
            // start at 0, so the band and its lines span the full width.
            boolean isSameGroup = isSameGroup(parent.getChildAdapterPosition(child), parent.getAdapter());
            if (isSameGroup) groupLeft = parent.getPaddingLeft();
            else groupLeft = 0;
            // The gap starts right under the child plus its bottom margin. For example, a child
            // ending at 300 with margin 0 gives top 300.
            int top = child.getBottom() + params.bottomMargin;
            if (!isSameGroup) {
                backgroundDrawable.setBounds(groupLeft, top, right, top + 20);
                backgroundDrawable.draw(canvas);
                // The bottom line takes the last pixel of the band. With top 300 that is 319 to
                // 320.
                horizontalLine.setBounds(groupLeft, top + 20 - 1, right, top + 20);
                horizontalLine.draw(canvas);
            }
            // This top line is drawn for every row. Its height comes from the drawable's intrinsic
            // size, not from the 1px offset.
            int bottom = top + horizontalLine.getIntrinsicHeight();
            horizontalLine.setBounds(groupLeft, top, right, bottom);
            horizontalLine.draw(canvas);
        }

    }

    /**
     * -1 is the position RecyclerView reports for a view with no adapter position. The view type
     * of viewPos + 1 is read even for the last row. ColumnWidthAdapter returns -1 there, so its
     * last row always ends a group.
     */
    private boolean isSameGroup(int viewPos, RecyclerView.Adapter adapter) {
        if (viewPos == -1) return false;
        // Type 2 followed by type 3 counts as one group, so the row before the first type 3 row
        // gets no band.
        return adapter.getItemViewType(viewPos) == adapter.getItemViewType(viewPos + 1)
                || (adapter.getItemViewType(viewPos) == 2 && adapter.getItemViewType(viewPos + 1) == 3);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (isSameGroup(parent.getChildAdapterPosition(view), parent.getAdapter())) {
            // The 1px gap must match the space that onDraw's top line needs.
            outRect.bottom = 1;
        } else {
            // The 20px here is the same band height that drawDividers hardcodes.
            outRect.bottom = 20;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

}
