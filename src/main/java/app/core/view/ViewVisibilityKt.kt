/*
 * Extension functions that set a View's visibility to VISIBLE, GONE or INVISIBLE, or choose
 * between VISIBLE and one hidden state from a boolean.
 */
package app.core.view

import android.view.View

internal fun View.show() {
    this.visibility = View.VISIBLE
}

internal fun View.hide() {
    this.visibility = View.GONE
}

internal fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, while GONE below frees it.
 */
internal fun View.setVisibleOrInvisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

internal fun View.setVisibleOrGone(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
