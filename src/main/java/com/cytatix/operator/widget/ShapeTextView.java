/*
 * Owns one GradientDrawable, which the constructor sets as the background. XML attributes give its
 * first fill, stroke and corner radius, and the setters later change that same drawable. Each
 * setter calls invalidate so the change is drawn. The setters only affect what is shown while this
 * drawable is still the view's background.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytatix.operator.R;

/**
 * A TextView on a rounded rectangle: fill colour, stroke colour and width, and corner radius come
 * from the ShapeTextView attributes.
 */
public class ShapeTextView extends AppCompatTextView {

    private final GradientDrawable shape = new GradientDrawable();

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the platform's TextView defaults when no other style is
        // given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Transparent fill and stroke, zero stroke width and square corners are used when attrs is
        // null or an attribute is missing.
        int solid = Color.TRANSPARENT;
        int stroke = Color.TRANSPARENT;
        int strokeWidth = 0;
        float radius = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
            solid = a.getColor(R.styleable.ShapeTextView_stv_solid_color, solid);
            stroke = a.getColor(R.styleable.ShapeTextView_stv_stroke_color, stroke);
            // The stroke width is read as whole pixels and the radius as a float pixel value.
            strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeTextView_stv_stroke_width, 0);
            radius = a.getDimension(R.styleable.ShapeTextView_stv_radius, 0);
            a.recycle();
        }
        shape.setColor(solid);
        shape.setStroke(strokeWidth, stroke);
        shape.setCornerRadius(radius);
        setBackground(shape);
    }

    public void setSolidColor(int color) {
        shape.setColor(color);
        invalidate();
    }

    public void setStroke(int width, int color) {
        shape.setStroke(width, color);
        invalidate();
    }

    public void setRadius(float radius) {
        shape.setCornerRadius(radius);
        invalidate();
    }
}
