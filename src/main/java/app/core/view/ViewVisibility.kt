package app.core.view

import android.view.View

/**
 * Shows or hides a view (GONE when hidden), for callers that use a plain call.
 */
object ViewVisibility {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.setVisibleOrGone(visible)
    }
}

/**
 * Visible when true, GONE when false; reads true while the view is VISIBLE.
 */
internal var View.isVisibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisibleOrGone(value)
