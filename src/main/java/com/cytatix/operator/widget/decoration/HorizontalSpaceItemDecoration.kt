/*
 * Gives each RecyclerView item except the last a right offset of spacing pixels, separating items
 * in a row without a trailing gap.
 */
package com.cytatix.operator.widget.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 水平方向的间距
 */
class HorizontalSpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        val count: Int = adapter?.itemCount ?: 0
        val lastPosition = count - 1

        // With 4 items, positions 0 to 2 get the gap and 3 does not; with no adapter lastPosition
        // is -1, so no item gets one.
        if (position < lastPosition) {
            outRect.right = spacing
        }
    }
}
