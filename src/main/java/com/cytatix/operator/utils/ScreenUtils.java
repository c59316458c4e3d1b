package com.cytatix.operator.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Physical screen size checks.
 */
public class ScreenUtils {

    public static DisplayMetrics getScreenMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** The diagonal of the screen is 8 inches or more. */
    public static boolean is8InchOrMore(Context context) {
        DisplayMetrics dm = getScreenMetrics(context);
        double w = dm.widthPixels / (double) dm.xdpi;
        double h = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(w * w + h * h) >= 8.0;
    }
}
