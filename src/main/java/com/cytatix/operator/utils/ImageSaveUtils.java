package com.cytatix.operator.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saving pictures to the phone's gallery (see {@link FileManager#saveBitmapToGallery}). A failed
 * save throws, so callers can tell the user.
 */
public class ImageSaveUtils {

    public static void saveImage(Context context, Bitmap bitmap) {
        if (!FileManager.saveBitmapToGallery(context, bitmap, 100)) {
            throw new IllegalStateException("The picture could not be saved to the gallery");
        }
    }

    public static void saveToAlbum(Context context, Bitmap bitmap) {
        saveImage(context, bitmap);
    }
}
