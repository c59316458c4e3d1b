/*
 * A RelativeLayout the user drags around the screen, which on release slides to the nearer left or
 * right edge over 400 ms and stores its bounds in preferences through DragViewUtils.
 * restorePosition reads those bounds back, clamped to the screen, when the container height or
 * bottom offset is set and when the window gains focus. If nothing valid is stored, it places the
 * view at a default spot above bottomOffset. A touch that moves less than 5 dp counts as a tap and
 * goes to the DragCallback instead of snapping.
 */
package com.cytatix.operator.widget.dragView

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import com.cytatix.operator.R
import com.cytatix.operator.utils.ScreenUtils2
import com.cytatix.operator.utils.SpUtil


import kotlin.math.max

/**
 * 拖放位置，吸附边界
 */
class DragView : RelativeLayout {

    /**
     * screenWidth is refreshed from the display on every measure, while screenHeight stays 0 until
     * setContainerHeight runs, so clamping before then uses 0 as the bottom limit.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()
    private var rawDownX: Float = 0.toFloat()
    private var rawDownY: Float = 0.toFloat()
    private var clickListener: DragCallback? = null

    /**
     * The last dragged or target bounds, kept apart from View's getLeft()/getTop(), which the code
     * calls for the current laid-out position; inside this class view.left on a DragView reads
     * these fields.
     */
    private var left: Int = 0
    private var right: Int = 0
    private var top: Int = 0
    private var bottom: Int = 0

    private var snapEnabled: Boolean = true

    /**
     * 本地保存的位置
     */
    private var prefsName: String? = null
    /**
     * 底部占的高度,初始化位置
     */
    private var bottomOffset: Int = 0
    /**
     * 产生时候是贴在左边还是右边
     */
    private var alignLeft: Boolean = false

    class DragAnimatorListener : AnimatorListenerAdapter()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Without attrs the fields keep their defaults: default preferences, zero bottom offset and a
     * right-side start.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.dragView, defStyleAttr, 0)
            prefsName = typedArray.getString(R.styleable.dragView_dv_prefsName)
            bottomOffset = typedArray.getDimensionPixelOffset(
                R.styleable.dragView_dv_bottomOffset,
                context.resources.getDimensionPixelOffset(R.dimen.dp_50)
            )
            alignLeft = typedArray.getBoolean(R.styleable.dragView_dv_alignLeft, false)
            typedArray.recycle()
        }
    }

    private fun restorePosition() {
        val pre = when (prefsName.isNullOrEmpty()) {
            true -> {
                SpUtil.getDefaultPreferences()
            }

            false -> {
                SpUtil.getPreferences(prefsName)
            }
        }

        left = pre.getInt("left", 0)
        right = pre.getInt("right", 0)
        top = pre.getInt("top", 0)
        bottom = pre.getInt("bottom", 0)

        // True only when at least one saved edge is positive and none is negative; fresh
        // preferences return 0 for all four, so the first run takes the default branch.
        var openDrag = !(left <= 0 && right <= 0 && top <= 0 && bottom <= 0) && !(left < 0 || right < 0 || top < 0 || bottom < 0)

        if (openDrag) {
            // Keeps the bottom and right edges on screen, e.g. top 1800 with height 200 and
            // screenHeight 1920 becomes 1720; only the margins change, and the next layout pass
            // moves the view.
            if (top + measuredHeight > screenHeight) {
                top = screenHeight - measuredHeight
            }
            if (left + measuredWidth > screenWidth) {
                left = screenWidth - measuredWidth
            }
            val marginLayoutParams = layoutParams as MarginLayoutParams
            marginLayoutParams.setMargins(left, top, 0, 0)
            layoutParams = marginLayoutParams
        } else {
            // 如果 sp 中保存的值不合法,则认为第一次进入.初始化默认的位置
            val defaultTop = screenHeight - bottomOffset - measuredHeight
            // The default top puts the view bottomOffset above the container bottom, e.g. 1920 -
            // 150 - 200 = 1570.
            DragViewUtils.placeView(this, defaultTop, alignLeft)
        }

    }

    private fun snapToEdge(marginLayoutParams: MarginLayoutParams) {
        if (!snapEnabled) {
            DragViewUtils.savePosition(top, right, bottom, left, prefsName)
            layout(left, top, right, bottom)
            marginLayoutParams.setMargins(left, top, 0, 0)
            layoutParams = marginLayoutParams
            return
        }
        // 回弹值
        val screenSize = screenWidth
        val centerX = getLeft() + measuredWidth / 2
        // Picks the edge by the view's centre: with width 1080, view width 200 and getLeft 300,
        // the centre 400 is at most 540, so the view goes to the left edge.
        if (centerX <= screenSize / 2) {
            left = 0
            right = measuredWidth
        } else {
            left = screenSize - measuredWidth
            right = screenWidth
        }

        // Saved before the animation starts, so the stored position is the snap target; top and
        // bottom come from the last move.
        DragViewUtils.savePosition(top, right, bottom, left, prefsName)

        val valueAnimator = ValueAnimator.ofFloat(getLeft().toFloat(), left.toFloat())
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener { animation -> onSnapUpdate(this@DragView, marginLayoutParams, animation) }
        valueAnimator.addListener(DragAnimatorListener())
        valueAnimator.duration = 400
        valueAnimator.start()
    }

    private fun onSnapUpdate(view: DragView, lp: MarginLayoutParams, animation: ValueAnimator) {
        // Each frame sets the left margin to the animated x and keeps the top margin, so the
        // parent places the view along the slide.
        val i = (animation.animatedValue as Float).toInt()
        // layout不能少
        view.layout(view.left, view.top, view.right, view.bottom)
        lp.setMargins(i, view.top, 0, 0)
        view.layoutParams = lp
    }

    fun setContainerHeight(height: Int) {
        screenHeight = height
        if (height == 0) {
            screenHeight = ScreenUtils2.getDisplayHeight(context)
        }
        // The view must already be measured, because restorePosition uses measuredWidth and
        // measuredHeight.
        restorePosition()
    }

    /**
     * Lifts the default position above a bar of the given height below the view (in place of the
     * bottom offset set in the layout), then places the view again.
     */
    fun setOffsetHeight(height: Int) {
        bottomOffset = height
        restorePosition()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        screenWidth = ScreenUtils2.getDisplayWidth(context)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                rawDownX = event.rawX
                rawDownY = event.rawY
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val left = (event.x - downX).toInt()
                val top = (event.y - downY).toInt()

                // Moves of 20 px or less on both axes from the touch-down point are ignored;
                // otherwise e.g. getLeft 100 plus 30 gives 130, clamped to 0..screenWidth -
                // measuredWidth.
                if (Math.abs(left) <= 20 && Math.abs(top) <= 20) {
                } else {
                    this.left = (getLeft() + left).coerceIn(0, max(0, screenWidth - measuredWidth))
                    this.top = (getTop() + top).coerceIn(0, max(0, screenHeight - measuredHeight))
                    this.right = this.left + measuredWidth
                    this@DragView.bottom = this.top + measuredHeight
                    layout(this.left, this.top, this.right, this@DragView.bottom)
                }
            }
            MotionEvent.ACTION_UP -> {
                // 此处的作用,使得不拖动时,点击能有效
                if (Math.abs(event.rawX - rawDownX) < DragViewUtils.dpToPx(5f) && Math.abs(event.rawY - rawDownY) < DragViewUtils.dpToPx(5f)) {
                    clickListener?.onDrag()
                    return true
                }
                this.snapToEdge(layoutParams as MarginLayoutParams)
                performClick()
            }
        }
        return true
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            restorePosition()
        }
    }

    /**
     * Takes a DragCallback, so it is an overload rather than View's listener; only taps reach it,
     * while drags call performClick.
     */
    fun setOnClickListener(callback: DragCallback) {
        clickListener = callback
    }

}
