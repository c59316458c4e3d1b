// Stand-in for the unserved NewbieGuide library: screen size helpers used to place guide views.
package com.app.hubert.guide.util;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the display in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the display in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
