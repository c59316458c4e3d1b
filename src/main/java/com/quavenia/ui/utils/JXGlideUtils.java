/*
 * Static helpers that load images and GIFs into an ImageView with Glide. URL loads show the
 * default photo placeholder while loading. Most helpers add rounded corners, with a radius of 15
 * px unless one is passed.
 */
package com.quavenia.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.R;

import java.io.File;

public class JXGlideUtils {

    public static void load(Context context, String url, ImageView imageView) {
        // Uses the default corner radius of 15 px.
        load(context, url, imageView, 15);
    }

    public static void loadGif(Context context, String path, ImageView imageView) {
        // Rounded corners are applied after the fit-center and DATA disk-cache options, in the
        // same request chain.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with(context)
                .asGif()
                .load(new File(path)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).fitCenter())
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Unlike the other URL loader, this one applies no corner rounding.
     */
    public static void loadGifByUrl(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url).apply(new RequestOptions().placeholder(R.drawable.jx_ic_photo_default).fitCenter())
                .into(imageView);
    }

    public static void loadPath(Context context, String path, ImageView imageView) {
        // Uses the default corner radius of 15 px.
        loadPath(context, path, imageView, 15);
    }

    public static void load(Context context, String url, ImageView imageView, int roundingRadius) {
        // The radius is in pixels, so 15 px rounds less on denser screens.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(roundingRadius));
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.jx_ic_photo_default).fitCenter())
                .apply(requestOptions)
                .into(imageView);
    }
    public static void loadPath(Context context, String path, ImageView imageView, int roundingRadius) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(roundingRadius));
        // Builds a File from the path, so a path that does not exist fails in Glide rather than
        // here.
        Glide.with(context)
                .load(new File(path))
                .apply(new RequestOptions().fitCenter())
                .apply(new RequestOptions().placeholder(R.drawable.jx_ic_photo_default).fitCenter())
                .apply(requestOptions)
                .into(imageView);
    }

}
