/*
 * Scrolls a RecyclerView to a row and remembers the last row asked for. scrollToPosition checks
 * the position, stores it, then either snaps the row to the list's start with a custom smooth
 * scroller or leaves the scroll to the RecyclerView; the other public methods all route through
 * it.
 */
package com.cytatix.operator.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Brings a row of a list into view: with {@code toTop} the row is scrolled to the top of the
 * list (smoothly), otherwise just until it is visible.
 */
public class ItemDragHelper {

    private final RecyclerView recyclerView;
    private final boolean toTop;
    private final Context context;
    /**
     * Stays NO_POSITION until a call passes the range checks; rejected positions leave it
     * unchanged.
     */
    private int currentPosition = RecyclerView.NO_POSITION;

    public ItemDragHelper(RecyclerView recyclerView, boolean toTop, Context context) {
        this.recyclerView = recyclerView;
        this.toTop = toTop;
        this.context = context;
    }

    public void scrollToPosition(int position) {
        if (recyclerView == null || position < 0) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With no adapter set there is no upper bound to check, so any non-negative position goes
        // on.
        if (adapter != null && position >= adapter.getItemCount()) {
            return;
        }
        currentPosition = position;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // SNAP_TO_START lines the row's leading edge up with the list's, in either orientation;
        // other layout managers, or toTop false, use the RecyclerView's own smooth scroll.
        if (toTop && lm instanceof LinearLayoutManager) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }

                @Override
                protected int getHorizontalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(position);
            lm.startSmoothScroll(scroller);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /** Scrolls to the row and remembers it as the current one. */
    public void setCurrentPosition(int position) {
        scrollToPosition(position);
    }

    public void updateLocation(int position) {
        scrollToPosition(position);
    }

    public void highlightPosition(int position) {
        scrollToPosition(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
