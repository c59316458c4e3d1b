package com.cytatix.operator.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.widget.banner.loader.ImageLoader;

/**
 * Loads banner pictures with Glide. A bulletin shows its drawer-navigation picture (position 3);
 * any other item is loaded as it is (a URL, a file or a resource id).
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object source = path instanceof Bulletin ? ((Bulletin) path).position3Image : path;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(source).into(imageView);
    }
}
