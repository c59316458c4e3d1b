/*
 * Abstract base for a one-row bar. During construction it has the subclass read its attributes,
 * then asks it in turn for a left, centre, right and bottom view, and adds each one that is not
 * null to this RelativeLayout in that order. Because these hooks run inside the constructor, any
 * subclass field they set is filled before that subclass's own field initializers run. The height
 * is fixed at dp_44 unless the parent measures it exactly.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;

public abstract class BaseActionBar extends RelativeLayout {
    public final int marker = 4030;
    Context context;

    public BaseActionBar(Context context) {
        super(context);
        // Set before initViews because the create hooks read this field while the bar is being
        // built, through methods such as setLeftText and showRightIcon.
        this.context = context;
        initViews(context, null, 0);
    }

    public BaseActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, @Nullable AttributeSet attrs, int defStyle) {
        // Attributes are read first so that each create hook can use the values they set.
        readAttributes(context, attrs, defStyle);
        View leftView = createLeftView(context);
        if (leftView != null) {
            leftView.setContentDescription("left_menu");
            addView(leftView);
        }
        View centerView = createCenterView(context);
        if (centerView != null) {
            addView(centerView);
        }
        View rightView = createRightView(context);
        if (rightView != null) {
            rightView.setContentDescription("right_menu");
            addView(rightView);
        }
        View bottomView = createBottomView(context);
        if (bottomView != null) {
            addView(bottomView);
        }
    }

    /** A bar laid out without a height of its own is one bar high (its children fill its height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.dp_44), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public abstract RelativeLayout createLeftView(Context context);

    public abstract View createCenterView(Context context);

    public abstract RelativeLayout createRightView(Context context);

    public abstract View createBottomView(Context context);

    public abstract void readAttributes(Context context, @Nullable AttributeSet attributeSet, int defStyle);
}
