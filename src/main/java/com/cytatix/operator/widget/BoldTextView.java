package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn half-bold: the glyphs are filled and outlined with a thin stroke, which reads
 * heavier than regular text and lighter than the bold typeface.
 */
public class BoldTextView extends AppCompatTextView {

    /** Stroke width relative to the text size. */
    private static final float STROKE_RATIO = 0.025f;

    private boolean bold = true;

    public BoldTextView(Context context) {
        super(context);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns the half-bold look on or off. */
    public void setBold(boolean bold) {
        this.bold = bold;
        invalidate();
    }

    public boolean isBold() {
        return bold;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        if (bold) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(getTextSize() * STROKE_RATIO);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }
}
