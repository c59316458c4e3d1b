/*
 * Helpers shared with DragView. placeView lays a view out at a given top against the left or right
 * display edge and mirrors that in its margins. savePosition writes the four edges to the named or
 * default preferences. dpToPx converts using the application's display density.
 */
package com.cytatix.operator.widget.dragView

import android.view.View
import android.view.ViewGroup

import com.cytatix.operator.base.KpApp
import com.cytatix.operator.utils.SpUtil

object DragViewUtils {
    private val resources = KpApp.getInstance().resources

    fun placeView(view: View, y: Int, alignLeft: Boolean) {
        val screenWidth = view.resources.displayMetrics.widthPixels

        val left = when (alignLeft) {
            true -> 0
            // The right-side start uses the full display width, not the width of the parent.
            false -> screenWidth - view.measuredWidth
        }

        val top = y
        val bottom = top + view.measuredHeight

        view.layout(left, top, left + view.measuredWidth, bottom)

        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(left, top, 0, 0)
        view.layoutParams = marginLayoutParams
    }

    fun savePosition(top: Int, right: Int, bottom: Int, left: Int, prefsName: String?) {
        val pre = when (prefsName.isNullOrEmpty()) {
            true -> {
                SpUtil.getDefaultPreferences()
            }

            false -> {
                SpUtil.getPreferences(prefsName)
            }
        }
        pre.edit().run {
            putInt("top", top)
            putInt("right", right)
            putInt("bottom", bottom)
            putInt("left", left)
            apply()
        }
    }

    fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics.density
        // Rounds half up: 5 dp at density 2.75 gives 13.75 + 0.5, which becomes 14 px.
        return (dp * scale + 0.5f).toInt()
    }
}
