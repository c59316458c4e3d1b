// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): the width and
// colour of a table's grid lines.
package com.bin.david.form.data.style;

import android.graphics.Paint;

public class LineStyle {

    private final float width;
    private final int color;

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    /** Sets the paint up to stroke lines in this style. */
    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
    }
}
