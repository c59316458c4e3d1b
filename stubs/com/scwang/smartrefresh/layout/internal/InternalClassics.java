// Stand-in for the unserved SmartRefreshLayout 1.x: shared body of ClassicsHeader and
// ClassicsFooter, a centred row with a spinner and a status text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Builds a centred horizontal row of a hidden 20dp spinner and a 14sp grey text, forces its
 * measured height to exactly 60dp, and lets subclasses toggle the spinner with showProgress;
 * detaching stops the animation.
 */
public abstract class InternalClassics extends LinearLayout {

    protected final TextView mTitleText;
    protected final ImageView mProgressView;
    protected final ProgressDrawable mProgressDrawable = new ProgressDrawable();
    /** Fixed height of the component, 60dp like the library's default. */
    protected final int mHeight;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        mHeight = (int) (60 * density);
        setMinimumHeight(mHeight);

        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        int size = (int) (20 * density);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) (10 * density);
        addView(mProgressView, progressParams);
        mProgressView.setVisibility(View.GONE);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setTextColor(0xff666666);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }

    protected void showProgress(boolean show) {
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mProgressDrawable.start();
        } else {
            mProgressDrawable.stop();
        }
    }

    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mProgressDrawable.stop();
    }
}
