/*
 * Lays out a text view and a toggle icon inside a LinearLayout, and shows the toggle only when the
 * text wraps past maxLines lines. init reads the line limit, icons and text style from XML
 * attributes. The child views are created only in onFinishInflate, so getText and setText need the
 * view to have been inflated first. setText raises needsMeasure, and the next onMeasure counts
 * lines with no limit, then clamps to maxLines if collapsed and shows the toggle. A tap on either
 * child flips collapsed, swaps the icon and changes the line limit.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.cytatix.operator.R

/**
 * Desc：可展开收起的 TextView
 * 通过自定义属性设置最大行数 maxLines 和 展开及收起图标
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var toggleButton: ImageView
    private lateinit var contentTextView: TextView
    private var expandDrawable: Drawable? = null
    private var foldDrawable: Drawable? = null
    private var textColor: Int? = null
    private var textSize: Float? = null
    private var expandStates: SparseBooleanArray? = null
    private var position: Int = 0
    /**
     * Set by setText. While it is false, onMeasure does a plain measure with no line-count pass.
     */
    private var needsMeasure = true
    /**
     * True means the expand icon is shown and the text is cut to maxLines. The view starts
     * collapsed.
     */
    private var collapsed = true
    private var maxLines: Int = 3
    fun getText(): CharSequence {
        return contentTextView.text
    }


    init {
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        // When the view is built in code, the fields keep their defaults: 3 lines, no icons and a
        // null text size. Text colour then falls back to gray in initViews.
        if (attrs == null) return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)

        maxLines =
            typedArray.getInt(R.styleable.ExpandableTextView_etv_maxLines, 3)
        expandDrawable =
            typedArray.getDrawable(R.styleable.ExpandableTextView_etv_expandDrawable)
        foldDrawable =
            typedArray.getDrawable(R.styleable.ExpandableTextView_etv_foldDrawable)
        textColor = typedArray.getColor(
            R.styleable.ExpandableTextView_etv_textColor,
            resources.getColor(R.color.color_7F7F7F)
        )
        // Dimensions come back in pixels, and the default 14sp is converted to pixels too. That is
        // why initViews applies the size with COMPLEX_UNIT_PX.
        textSize = typedArray.getDimension(
            R.styleable.ExpandableTextView_etv_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, resources.displayMetrics)
        )
        // The built-in expand and fold icons are used when the XML leaves these attributes out.
        if (expandDrawable == null) {
            expandDrawable = resources.getDrawable(R.mipmap.expand)
        }
        if (foldDrawable == null) {
            foldDrawable = resources.getDrawable(R.mipmap.fold)
        }

        typedArray.recycle()
    }

    private fun initViews() {
        toggleButton = ImageView(context)
        contentTextView = TextView(context)

        // This is the orientation from XML, which the LinearLayout constructor has already applied
        // by the time onFinishInflate calls this.
        val orientation = orientation
        val layoutParamsContent: LinearLayout.LayoutParams
        if (orientation == LinearLayout.VERTICAL) {
            contentTextView.setPadding(
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.dp_24),
                0
            )
            toggleButton.setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_24),
                0,
                resources.getDimensionPixelSize(R.dimen.dp_24),
                0
            )
            // Vertical: the text spans the full width and takes the leftover height through weight
            // 1. Horizontal: width 0 with weight 1 gives the text whatever width the toggle
            // leaves.
            layoutParamsContent =
                LayoutParams(LayoutParams.MATCH_PARENT, 0)
        } else {
            contentTextView.setPadding(
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.app_padding),
                0
            )
            toggleButton.setPadding(
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.app_padding),
                0
            )
            layoutParamsContent =
                LayoutParams(0, LayoutParams.WRAP_CONTENT)
        }
        layoutParamsContent.weight = 1f
        contentTextView.layoutParams = layoutParamsContent
        textColor?.let { contentTextView.setTextColor(it) }
        textSize?.let { contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }

        val layoutParamsToggle =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        // Top gravity keeps the icon level with the first line of text rather than centred on a
        // tall block.
        layoutParamsToggle.gravity = Gravity.TOP
        toggleButton.layoutParams = layoutParamsToggle

        // Tapping the text toggles it in the same way as tapping the icon.
        contentTextView.setOnClickListener(this)
        contentTextView.ellipsize = TextUtils.TruncateAt.END
        contentTextView.setTextColor(textColor ?: resources.getColor(R.color.color_7F7F7F))
        if (collapsed) {
            toggleButton.setImageDrawable(expandDrawable)
        } else {
            toggleButton.setImageDrawable(foldDrawable)
        }

        toggleButton.setOnClickListener(this)

        addView(contentTextView)
        addView(toggleButton)

    }


    override fun onClick(v: View?) {
        // The toggle is GONE when the text fits, so taps on the text then do nothing.
        if (toggleButton.visibility != VISIBLE) {
            return
        }
        collapsed = !collapsed
        if (collapsed) {
            toggleButton.setImageDrawable(expandDrawable)
        } else {
            toggleButton.setImageDrawable(foldDrawable)
        }
        expandStates?.put(position, collapsed)
        if (collapsed) {
            contentTextView.maxLines = maxLines
        } else {
            // Expanded text is capped at 99 lines, so text longer than that is still cut with an
            // ellipsis.
            contentTextView.maxLines = 99
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!needsMeasure || visibility == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The line-count pass runs once per setText, not on every layout.
        needsMeasure = false
        toggleButton.visibility = GONE
        // The limit is lifted so lineCount reports the real wrapped count. For example, with
        // maxLines 3 and text that wraps to 5 lines, 5 > 3, so the text is clamped and the toggle
        // shown. At 3 lines the method returns here.
        contentTextView.maxLines = Integer.MAX_VALUE

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (contentTextView.lineCount <= maxLines) {
            // Returning here leaves the toggle hidden and the text unlimited.
            return
        }

        // When expanded, the text stays unlimited here rather than at 99 until the next tap.
        if (collapsed) {
            contentTextView.maxLines = maxLines
        }

        toggleButton.visibility = VISIBLE

        // The view is measured again because the toggle's visibility and the text's line limit
        // both changed after the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setText(text: CharSequence?) {
        needsMeasure = true
        contentTextView.text = text
        // Null or empty text hides the whole widget. onMeasure skips GONE views, so needsMeasure
        // stays true until text is set again.
        visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
        requestLayout()
    }

    fun setText(@StringRes resid: Int) {
        needsMeasure = true
        contentTextView.setText(resid)
        visibility = if (TextUtils.isEmpty(contentTextView.text)) GONE else VISIBLE
        requestLayout()
    }

    companion object

}
