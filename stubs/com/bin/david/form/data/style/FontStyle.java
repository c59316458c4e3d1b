// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): the text size
// (in pixels) and colour of a table's cells or column titles.
package com.bin.david.form.data.style;

import android.graphics.Paint;

public class FontStyle {

    private final int textSize;
    private final int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Sets the paint up to draw centred text in this style. */
    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
