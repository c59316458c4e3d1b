/*
 * A popup that lists MenuItem2 titles in a vertical RecyclerView and closes on an outside touch.
 * showAsDropDown measures the content at its natural size and lines it up near the anchor's right
 * edge. It then shows the list below the anchor, above it, or at the screen bottom, taking the
 * first that fits. Item clicks reach the caller through the adapter's listener.
 */
package com.cytatix.operator.widget.menuPop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.utils.ScreenUtils2

import menu.MenuItem2

class MenuPopupWindow(private val context:Context, private val items: List<MenuItem2>) : PopupWindow(context) {

    private val adapter:PopMenuAdapter
    private val recyclerView: RecyclerView
    private val rootView:View

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.menu_popupwindow, null)

        animationStyle = R.style.black_pop_animation
        contentView = rootView
        isTouchable = true
        isOutsideTouchable = true  // 设置外部可点击
        isFocusable = true
        // 设置背景透明
        setBackgroundDrawable(ColorDrawable())

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

        recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter = PopMenuAdapter(items)
        recyclerView.adapter = adapter
    }

    override fun showAsDropDown(anchor: View) {
        // measure(0, 0) is UNSPECIFIED on both axes, giving the content's natural size before it
        // is shown.
        rootView.measure(0, 0)
        val mRootHeight = rootView.measuredHeight
        val mRootWidth = rootView.measuredWidth

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // The popup's right edge sits dp_8 past the anchor's right edge; e.g. an anchor at x 900,
        // width 100, content 300 and dp_8 of 22 gives left 722.
        val left = location[0] + anchor.width - mRootWidth + anchor.resources.getDimensionPixelOffset(R.dimen.dp_8)
        val bottom = location[1] + anchor.height + 0

        val screenHeight = ScreenUtils2.getDisplayHeight(context)
        val dheight = screenHeight - bottom - mRootHeight

        // 锚点上方是否能放下弹窗
        val top = location[1] >= mRootHeight

        // Below is tried first, e.g. screen 1920, anchor bottom 400 and content 600 leave dheight
        // 920. Otherwise the popup goes above if the anchor's top is at least the content height,
        // or else at the bottom of the screen.
        if (dheight >= 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animationStyle = R.style.black_pop_animation
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, left, bottom)
        } else if (top) {
            // Above the anchor the height is fixed to the measured value, so the popup ends
            // exactly at the anchor's top.
            height = mRootHeight
            animationStyle = R.style.top_pop_animation
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, left, location[1] - mRootHeight)
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animationStyle = R.style.black_pop_animation
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, left, screenHeight - mRootHeight)
        }
    }

    fun setOnItemClickListener(onItemClickListener: BaseQuickAdapter.OnItemClickListener) {
        adapter.onItemClickListener = onItemClickListener
    }

}
