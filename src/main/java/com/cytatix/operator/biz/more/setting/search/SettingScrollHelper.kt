package com.cytatix.operator.biz.more.setting.search

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

object SettingScrollHelper {

    /** 滚动 ScrollView 到目标视图 */
    @JvmStatic
    fun scrollToViewIfVisible(scroller: ScrollView, child: View?) {
        // Null or non-visible children are ignored, and posting defers the offset read until
        // pending layout has run.
        if (child != null && child.visibility == View.VISIBLE) {
            scroller.post { smoothScrollToView(scroller, child) }
        }
    }

    /** 滚动 NestedScrollView 到目标视图 */
    @JvmStatic
    fun scrollNestedToViewIfVisible(scroller: NestedScrollView, child: View?) {
        // Same rule as the ScrollView variant: skip null or hidden children.
        if (child != null && child.visibility == View.VISIBLE) {
            scroller.post { smoothNestedScrollToView(scroller, child) }
        }
    }

    /** 获取目标视图 子View 对应在 ScrollView 中 Y 轴坐标 */
    private fun getViewScrollY(scroller: ViewGroup, child: View): Int {
        val offset = Rect(0, 0, child.width, child.height)
        // The child must be a descendant of scroller; its top comes back relative to the
        // scroller's content, independent of the current scroll position.
        scroller.offsetDescendantRectToMyCoords(child, offset)

        // The offset is already a content offset, so it is used directly as the scroll target.
        return offset.top
    }

    /** 滚动到目标视图 */
    private fun smoothScrollToView(scroller: ScrollView, child: View) {
        val y = getViewScrollY(scroller, child)
        scroller.smoothScrollTo(0, y)
    }

    /** 滚动到目标视图 */
    private fun smoothNestedScrollToView(scroller: NestedScrollView, child: View) {
        val y = getViewScrollY(scroller, child)
        scroller.smoothScrollTo(0, y)
    }

    /** 获取搜索的目标视图ID */
    @JvmStatic
    fun getTargetViewId(activity: Activity): Int {
        // Returns -1 when the intent carries no target id.
        return activity.intent.getIntExtra("extra_setting_target_view_id", -1)
    }
}
