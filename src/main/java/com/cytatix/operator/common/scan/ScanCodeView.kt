/*
 * Draws a scanner overlay: a dimmed mask around a square frame centred in the view, an outline,
 * four corner brackets and a line image revealed downward inside the frame. Attributes are read in
 * init into sizes, colours and the line bitmap. onSizeChanged then centres the frame, scales the
 * bitmap to the frame width and derives the per-step delay. Each onDraw paints mask, outline,
 * corners and line in that order, and drawScanLine advances the line and schedules the next
 * redraw. The bitmap is recycled on detach and rebuilt on reattach.
 */
package com.cytatix.operator.common.scan

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.cytatix.operator.R
import app.config.StyleableAttrs

class ScanCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val attrs: AttributeSet? = attrs

    /**
     * Null until layoutFrame first runs; every draw helper except drawFrame dereferences it with
     * !!, so a size change must come before the first onDraw.
     */
    private var frameRect: RectF? = null

    /** 框的长度，px  */
    private var scanSize: Int = dpToPx(250f)

    private val cornerPath = Path()

    /**
     * 动画间隔时间
     */
    private var animationDelay: Int = 500
    /**
     * Delay as read from attributes, kept so layoutFrame can rescale animationDelay from it on
     * each size change without compounding earlier scaling.
     */
    private var configuredDelay: Int = 0

    /**
     * 扫描区域外背景颜色
     */
    private var backgroundColor = ContextCompat.getColor(context, R.color.color_scan_bg)

    /**
     * 扫描线条的颜色
     */
    private var lineColor = ContextCompat.getColor(context, R.color.color_scan_line_start)

    private var frameColor = ContextCompat.getColor(context, R.color.color_scan_frame)

    /**
     * 扫描框边的宽度
     */
    private var frameStrokeWidth = dpToPx(0.5f)

    /**
     * 拐角长度px
     */
    private var cornerLength = dpToPx(20f)

    /**
     * 拐角宽度
     */
    private var cornerStrokeWidth = dpToPx(2f)

    /**
     * 画笔
     */
    private var paint: Paint? = null

    /**
     * 扫描线条的drawable
     */
    private var scanDrawable: Drawable? = null
    private var scanBitmap: Bitmap? = null
    /**
     * Height in px of the revealed part of the line, measured down from the frame top; it grows by
     * 3dp per draw and wraps to 0.
     */
    private var scanLineOffset = 0f

    init {
        readAttributes()
        // Snapshot taken before layoutFrame overwrites animationDelay with the scaled per-step
        // value.
        configuredDelay = animationDelay
        paint = defaultPaint
        // 设置默认值
        scanLineOffset = dpToPx(2f).toFloat()
    }

    private fun layoutFrame() {
        // Centres a scanSize square, e.g. a 1080x1920 view with scanSize 750 gives left 165 and
        // top 585.
        val x = (getWidth() - scanSize) / 2f
        val y = (getHeight() - scanSize) / 2f
        frameRect = RectF(x, y, x + scanSize, y + scanSize)
        // 调整图片大小,可能存在形变
        scanBitmap = Bitmap.createScaledBitmap(
            scanBitmap!!,
            scanSize,
            (scanSize * 1f / scanBitmap!!.width * scanBitmap!!.height).toInt(),
            true
        )
        // Spreads the configured delay over the steps of one sweep, e.g. 500 ms, 2dp = 6 px,
        // scanSize 750 and a 6 px high bitmap give 500*6/(750+3), which truncates to 3 ms per
        // redraw.
        animationDelay = (configuredDelay * 1.0f * dpToPx(2f) / (scanSize + scanBitmap!!.height.shr(1))).toInt()
    }

    private fun dpToPx(value: Float): Int {
        val rv = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
        // Rounds half up using the system display metrics, e.g. 0.5dp at density 3.0 is 1.5 and
        // becomes 2.
        return (rv + 0.5).toInt()
    }

    private fun drawCorners(canvas: Canvas?) {
        paint?.color = frameColor
        paint?.style = Paint.Style.STROKE
        // Each corner is an open two-segment path meeting at a frame corner, so the stroke is
        // centred on the frame edge.
        var halfStrokeWidth = cornerStrokeWidth / 2
        paint?.strokeWidth = cornerStrokeWidth.toFloat()
        cornerPath.reset()
        val rect = frameRect!!
        cornerPath.moveTo(rect.left, rect.top - halfStrokeWidth + cornerLength)
        cornerPath.lineTo(rect.left, rect.top)
        cornerPath.lineTo(rect.left - halfStrokeWidth + cornerLength, rect.top)

        cornerPath.moveTo(rect.right + halfStrokeWidth - cornerLength, rect.top)
        cornerPath.lineTo(rect.right, rect.top)
        cornerPath.lineTo(rect.right, rect.top - cornerStrokeWidth + cornerLength)

        cornerPath.moveTo(rect.left, rect.bottom + cornerStrokeWidth - cornerLength)
        cornerPath.lineTo(rect.left, rect.bottom)
        cornerPath.lineTo(rect.left - cornerStrokeWidth + cornerLength, rect.bottom)

        cornerPath.moveTo(rect.right, rect.bottom + cornerStrokeWidth - cornerLength)
        cornerPath.lineTo(rect.right, rect.bottom)
        cornerPath.lineTo(rect.right + cornerStrokeWidth - cornerLength, rect.bottom)
        canvas?.drawPath(cornerPath, paint!!)
    }

    private fun drawFrame(canvas: Canvas?) {
        paint?.color = lineColor
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = frameStrokeWidth.toFloat()
        if (frameRect != null && paint != null && canvas != null) {
            canvas.drawRect(frameRect!!, paint!!)
        }
    }

    private fun drawMask(canvas: Canvas?) {
        paint?.style = Paint.Style.FILL
        paint?.color = backgroundColor
        // Paints four bands: full width above the frame, strips left and right of it, full width
        // below. With defaults at density 3 the corner stroke is 6 px and lineWidth 3 px, so the
        // -3 and +3 offsets cancel and the side strips start exactly at frame.top.
        val lineWidth = dpToPx(1f)
        if (paint != null) {
            canvas?.drawRect(
                0f, 0f, canvas.getWidth().toFloat(), frameRect!!.top, paint!!
            )
            canvas?.drawRect(
                0f, frameRect!!.top - cornerStrokeWidth / 2 + lineWidth,
                frameRect!!.left, frameRect!!.bottom + cornerStrokeWidth / 2 - lineWidth, paint!!
            )
            canvas?.drawRect(
                frameRect!!.right, frameRect!!.top - cornerStrokeWidth / 2 + lineWidth,
                canvas.getWidth().toFloat(), frameRect!!.bottom, paint!!
            )
            canvas?.drawRect(
                0f, frameRect!!.bottom - cornerStrokeWidth / 2 + lineWidth,
                canvas.getWidth().toFloat(), canvas.getHeight().toFloat(), paint!!
            )
        }
    }

    private fun drawScanLine(canvas: Canvas?) {
        canvas?.save()
        canvas?.restore()
        // dst spans the frame width from its top down scanLineOffset px; src takes a slice of the
        // same height from the bitmap's bottom, e.g. offset 4 on a 6 px bitmap draws rows 2 to 6,
        // so the line's lower edge appears to move down.
        val dst = RectF(
            frameRect!!.left, frameRect!!.top, frameRect!!.right,
            frameRect!!.top + scanLineOffset
        )
        val src = Rect(
            0, (scanBitmap!!.height - dst.height()).toInt(), scanBitmap!!.width, scanBitmap!!.height
        )
        if (scanBitmap != null && canvas != null) {
            canvas.drawBitmap(scanBitmap!!, src, dst, paint)
        }
        scanLineOffset += dpToPx(3f).toFloat()
        // Wraps once the revealed height passes the frame plus half the bitmap, e.g. 750 + 3 = 753
        // px.
        if (scanLineOffset >= scanSize + scanBitmap!!.height.shr(1)) {
            scanLineOffset = 0f
        }
        // Scheduled from inside onDraw, so the animation keeps looping for as long as the view
        // keeps drawing.
        postInvalidateDelayed(animationDelay.toLong())
    }

    private fun loadBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap =
        drawBitmap(ContextCompat.getDrawable(context, resId)!!, width, height)

    private fun drawBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        // Non-positive sizes fall back to the drawable's intrinsic size.
        val tmpWidth = if (width > 0) width else drawable.intrinsicWidth
        val tmpHeight = if (height > 0) height else drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(tmpWidth, tmpHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        drawable.draw(canvas)
        return bitmap
    }

    private val defaultPaint: Paint
        get() {
            val paint = Paint()
            paint.style = Paint.Style.STROKE
            paint.color = -0x10000
            paint.isAntiAlias = true
            return paint
        }

    private fun readAttributes() {
        if (attrs != null) {
            val sa = context.obtainStyledAttributes(attrs, StyleableAttrs.ScanCodeView)
            // Only attributes present in the layout are visited, so unset ones keep their
            // defaults.
            for (i in 0 until sa.indexCount) {
                val index = sa.getIndex(i)

                when (index) {
                    R.styleable.ScanCodeView_scv_backgroundColor -> backgroundColor = sa.getColor(index, backgroundColor)
                    R.styleable.ScanCodeView_scv_frameColor -> frameColor = sa.getColor(index, frameColor)
                    // This and the other size attributes are read with getInteger and used
                    // directly as px values.
                    R.styleable.ScanCodeView_scv_cornerLength -> cornerLength = sa.getInteger(index, cornerLength)
                    R.styleable.ScanCodeView_scv_cornerStrokeWidth -> cornerStrokeWidth = sa.getInteger(index, cornerStrokeWidth)
                    // Sets the value that init then copies into configuredDelay.
                    R.styleable.ScanCodeView_scv_animationDelay -> animationDelay = sa.getInteger(index, animationDelay)
                    R.styleable.ScanCodeView_scv_scanDrawable -> scanDrawable = sa.getDrawable(index)
                    R.styleable.ScanCodeView_scv_lineColor -> lineColor = sa.getColor(index, lineColor)
                    R.styleable.ScanCodeView_scv_frameStrokeWidth -> frameStrokeWidth = sa.getInteger(index, frameStrokeWidth)
                    R.styleable.ScanCodeView_scv_scanSize -> scanSize = sa.getInteger(index, scanSize)
                }
            }
            sa.recycle()
        }

        // Runs after the attributes are read, so the default line uses the final scanSize. A
        // custom drawable that is not a BitmapDrawable is rendered into a bitmap.
        scanBitmap = if (scanDrawable != null) {
            (scanDrawable as? BitmapDrawable)?.bitmap ?: scanDrawable!!.let {
                // Its own size, or the default line's where it has none.
                drawBitmap(it, if (it.intrinsicWidth > 0) it.intrinsicWidth else scanSize,
                    if (it.intrinsicHeight > 0) it.intrinsicHeight else dpToPx(2f))
            }
        } else {
            // The default line is scanSize wide and 2dp high, drawn from bg_scan_line.
            loadBitmap(context, R.drawable.bg_scan_line, scanSize, dpToPx(2f))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A recycled bitmap means the view was detached earlier. Re-reading attributes rebuilds
        // it, and layoutFrame rescales it only when a size is already known, since onSizeChanged
        // may not fire again.
        if (scanBitmap?.isRecycled == true) {
            readAttributes()
            if (width > 0 && height > 0) {
                layoutFrame()
            }
        }
    }

    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 线条图片回收
        scanBitmap?.recycle()
        // Cleared so the next readAttributes sets it again only from the attribute set, or falls
        // back to the default line.
        scanDrawable = null
    }

    override fun onDraw(canvas: Canvas) {
        // draw mask
        drawMask(canvas)
        // draw frame
        drawFrame(canvas)
        // draw corner
        drawCorners(canvas)
        // draw line
        drawScanLine(canvas)
        super.onDraw(canvas)
    }

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes the frame, bitmap scale and step delay for every new size.
        layoutFrame()
    }
}
