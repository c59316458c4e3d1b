/*
 * Assigns one click listener to every given view; with no views it does nothing.
 */
package extensions

import android.view.View

fun View.OnClickListener.setClickListeners(vararg views:View) {
    views.forEach { it.setOnClickListener(this) }
}
