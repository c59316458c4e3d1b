/*
 * Gives every item a fixed bottom gap and splits horizontal spacing across grid columns so that
 * each gap between neighbours is spacing wide and the outer edges get none.
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description : Decoration for calculate item space between cells.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int bottomSpacing;
    private int spanCount;

    public SpaceItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.bottomSpacing = spacing;
        this.spanCount = spanCount;
    }

    public SpaceItemDecoration(int spacing, int bottomSpacing, int spanCount) {
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = spanCount;
    }

    /**
     * 按所在列计算左右间距
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Column is the position modulo spanCount, so spanCount must not be zero. With spacing 9
        // and 3 columns, left/right are 0/6, 3/3 and 6/0, so each inner gap is 9.
        int childViewColumn = parent.getChildAdapterPosition(view) % spanCount;
        outRect.bottom = bottomSpacing;
        outRect.left = childViewColumn * spacing / spanCount;
        outRect.right = spacing - (childViewColumn + 1) * spacing / spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
