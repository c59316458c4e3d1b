package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating container (e.g. the batch button over a list) drawn with a shadow. Its offset height
 * lifts it above a bar of that height that appears at the bottom of the screen.
 */
public class ShadowLayout extends FrameLayout {

    private int baseBottomMargin = -1;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getElevation() == 0) {
            setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    getResources().getDisplayMetrics()));
        }
    }

    /** Moves the layout up by {@code height} pixels above its place in the layout. */
    public void setOffsetHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams mlp = (MarginLayoutParams) lp;
            if (baseBottomMargin < 0) {
                baseBottomMargin = mlp.bottomMargin;
            }
            mlp.bottomMargin = baseBottomMargin + Math.max(height, 0);
            setLayoutParams(mlp);
        } else {
            setTranslationY(-Math.max(height, 0));
        }
    }
}
