// Stand-in for the unserved CompressHelper (com.nanchen.android:CompressHelper): shrinks a picture
// file to at most maxWidth x maxHeight (720 x 960 by default), applies its EXIF rotation and
// writes it again as JPEG at the set quality into the app's cache directory.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressHelper {

    private final Context context;
    private final float maxWidth;
    private final float maxHeight;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;
    private final String destinationDirectoryPath;

    private CompressHelper(Builder builder) {
        this.context = builder.context;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.compressFormat = builder.compressFormat;
        this.quality = builder.quality;
        this.destinationDirectoryPath = builder.destinationDirectoryPath != null
                ? builder.destinationDirectoryPath
                : context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /** Writes a compressed copy of {@code file} and returns it; the original is left alone. */
    public File compressToFile(File file) throws IOException {
        Bitmap bitmap = compressToBitmap(file);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + file);
        }
        File dir = new File(destinationDirectoryPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : (compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp");
        File out = new File(dir, base + ext);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /** Decodes {@code file} scaled down to fit the maximum size, turned upright by its EXIF data. */
    public Bitmap compressToBitmap(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        float ratio = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        int targetWidth = Math.max(1, Math.round(width * ratio));
        int targetHeight = Math.max(1, Math.round(height * ratio));
        int sample = 1;
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(targetWidth / (float) decoded.getWidth(), targetHeight / (float) decoded.getHeight());
        int orientation = new ExifInterface(file.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        if (result != decoded) {
            decoded.recycle();
        }
        return result;
    }

    public static class Builder {
        private final Context context;
        private float maxWidth = 720;
        private float maxHeight = 960;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int quality = 80;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        /** JPEG/WEBP quality, 0-100. */
        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            this.destinationDirectoryPath = path;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
