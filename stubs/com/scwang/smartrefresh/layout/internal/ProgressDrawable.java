// Stand-in for the unserved SmartRefreshLayout 1.x: the spinning "loading" drawable (12 spokes
// of fading alpha, turned one spoke at a time while running).
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * Draws 12 rounded spokes around the bounds' centre, fading in alpha behind the leading spoke, and
 * turns the whole set by one spoke each time a looping one-second animator steps, so one full turn
 * takes one second; nothing is drawn for empty bounds, and the paint's alpha is restored after
 * each draw.
 */
public class ProgressDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private static final int SPOKES = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator;
    /** Index of the brightest spoke. */
    private int step;

    public ProgressDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xff666666);
        animator = ValueAnimator.ofInt(0, SPOKES);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
    }

    /** The spoke colour (ARGB). */
    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        if (value != step) {
            step = value % SPOKES;
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float outer = size / 2f;
        float inner = outer / 2f;
        float width = Math.max(1f, size / 12f);
        paint.setStrokeWidth(width);
        int baseAlpha = paint.getAlpha();
        canvas.save();
        canvas.rotate(step * 360f / SPOKES, cx, cy);
        for (int i = 0; i < SPOKES; i++) {
            // The leading spoke is opaque; the ones behind it fade out.
            paint.setAlpha(baseAlpha * (SPOKES - i) / SPOKES);
            canvas.drawLine(cx, cy - inner, cx, cy - outer + width / 2, paint);
            canvas.rotate(-360f / SPOKES, cx, cy);
        }
        canvas.restore();
        paint.setAlpha(baseAlpha);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return 60;
    }

    @Override
    public int getIntrinsicHeight() {
        return 60;
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
