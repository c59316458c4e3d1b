// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): dp/sp to pixel
// conversion used to size the table's lines, fonts and paddings.
package com.bin.david.form.utils;

import android.content.Context;

public class DensityUtils {

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** Converts sp to whole pixels, following the user's font scale. */
    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
