/*
 * Shows a spinning progress drawable as the view's image and ties its animation to the view's
 * lifecycle. The color is read from layout attributes once during construction and applied to the
 * drawable, which is then set as the image. The animation starts on attach or when the view
 * becomes visible, and stops on detach or when the view becomes invisible or gone. setVisibility
 * calls super, which can also reach onVisibilityChanged, so start or stop may run twice for one
 * change.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.cytatix.operator.R
import com.scwang.smartrefresh.layout.internal.ProgressDrawable

/**
 * LoadingImageView
 *
 * Loading 状态的 ImageView
 *
 */
class LoadingImageView : AppCompatImageView {

    /**
     * Holds a color resource id, not a color value; it is resolved with ContextCompat.getColor
     * only when applied.
     */
    private var loadingColor: Int = R.color.color_666666

    /**
     * One drawable per view, set as its image in applyAttributes and started and stopped by the
     * lifecycle overrides below; it is public, so callers can reach the same instance.
     */
    val progressDrawable: ProgressDrawable = ProgressDrawable()

    constructor(context: Context) : super(context) {
        applyAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs, 0)
    }

    /**
     * Both constructors pass 0 as defStyleAttr, so only the theme and the given attrs supply the
     * color.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val array = context.theme
                .obtainStyledAttributes(attrs, R.styleable.LoadingImageView, defStyleAttr, 0)

            // Index 0 is the first entry of R.styleable.LoadingImageView. When the attribute is
            // unset or no attrs are given, color_666666 is used.
            loadingColor = array.getResourceId(
                R.styleable.LoadingImageView_liv_loadingColor,
                R.color.color_666666
            )

            // The typed array must be recycled once read; its values are not used after this.
            array.recycle()
        }

        // Runs with or without attrs, so the drawable always gets a resolved color before it
        // becomes the image.
        progressDrawable.setColor(ContextCompat.getColor(context, loadingColor))
        setImageDrawable(progressDrawable)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        progressDrawable.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any running view property animation as well as the drawable, so nothing keeps
        // animating after detach.
        animate().cancel()
        progressDrawable.stop()
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // may be called from the superclass constructor before the drawable is assigned
        if (progressDrawable == null) {
            return
        }
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            progressDrawable.stop()
        } else {
            progressDrawable.start()
        }
    }

    override fun setVisibility(visibility: Int) {
        // Acts only on a real change, so repeated calls with the same value neither restart nor
        // stop the drawable.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility)
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                progressDrawable.stop()
            } else {
                progressDrawable.start()
            }
        }
    }
}
