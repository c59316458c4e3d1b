/*
 * Base banner image loader that builds each page as a rounded-corner image view, leaving
 * displayImage to subclasses.
 */
package com.cytatix.operator.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        // getDimensionPixelOffset truncates the dp_8 dimension to whole pixels.
        imageView.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.dp_8));
        return imageView;
    }
}
