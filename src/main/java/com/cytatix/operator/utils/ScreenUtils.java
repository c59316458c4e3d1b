package com.cytatix.operator.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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

    /**
     * The size, {width, height}, at which the video fits inside maxWidth x maxHeight with its own
     * aspect ratio; {0, 0} when the video's size cannot be read.
     */
    public static Integer[] getFitVideoSize(Context context, Uri uri, int maxWidth, int maxHeight) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int w = width;
                width = height;
                height = w;
            }
            if (width <= 0 || height <= 0) {
                return new Integer[]{0, 0};
            }
            float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
            return new Integer[]{Math.round(width * scale), Math.round(height * scale)};
        } catch (RuntimeException e) {
            return new Integer[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
