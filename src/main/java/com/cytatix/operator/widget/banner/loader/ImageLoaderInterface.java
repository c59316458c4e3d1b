/*
 * Banner image loader contract: createImageView makes the page view, then displayImage loads the
 * given path into it.
 */
package com.cytatix.operator.widget.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
