package com.cytatix.operator.utils;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Draws a view into a bitmap (see {@link BitmapUtils#viewToBitmap}).
 */
public class ViewBitmapUtils {

    public static Bitmap createBitmap(View view) {
        return BitmapUtils.viewToBitmap(view);
    }
}
