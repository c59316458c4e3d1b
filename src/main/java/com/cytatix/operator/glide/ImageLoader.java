package com.cytatix.operator.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import image.ImageLoadManager;

/**
 * Image loading for lists and headers under its short names; the loading (URL variants, cache
 * keys, placeholders) is {@link ImageLoadManager}'s.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the image of the given kind ("product_img_small", ...) with the goods placeholder.
     */
    public void load(String key, String url, ImageView imageView) {
        ImageLoadManager.getInstance().loadGoodsLogo(key, url, imageView);
    }

    /**
     * Loads the image with its own placeholder and error image, cropped to a circle when asked.
     */
    public void load(String key, String url, ImageView imageView, int placeholderRes, int errorRes, boolean circle) {
        ImageLoadManager.getInstance().loadWithPlaceholder(key, url, imageView, placeholderRes, errorRes, circle);
    }

    /**
     * A round avatar; without a picture it shows the name's initial.
     */
    public void loadAvatar(String url, ImageView imageView, String name) {
        ImageLoadManager.getInstance().loadAvatarDefault(url, imageView, name);
    }

    /**
     * Loads the picture as a bitmap into the target; returns the target (to clear it later).
     */
    public Target<Bitmap> loadBitmap(Context context, String url, Target<Bitmap> target) {
        return ImageLoadManager.getInstance().loadBitmapDefault(context, url, target);
    }

    /**
     * Stops the load of the target and frees it.
     */
    public void clear(Context context, Target target) {
        ImageLoadManager.getInstance().clearTarget(context, target);
    }

    public void cancel(Context context, Target target) {
        clear(context, target);
    }
}
