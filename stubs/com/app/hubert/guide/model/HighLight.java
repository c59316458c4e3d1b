// Stand-in for the unserved NewbieGuide library: an area of the screen left uncovered by a guide
// page.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    /** The area in the coordinates of {@code target} (the guide layout). */
    RectF getRectF(View target);

    Shape getShape();

    /** Corner radius for ROUND_RECTANGLE. */
    int getRound();

    /** Radius for CIRCLE. */
    float getRadius();

    HighlightOptions getOptions();
}
