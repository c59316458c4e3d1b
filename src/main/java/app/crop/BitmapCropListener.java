/*
 * Callback pair for a bitmap crop: success delivers the bitmap, its EXIF data, the input path and
 * a possibly null output path; failure delivers the exception.
 */
package app.crop;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BitmapCropListener {
    void onBitmapCropped(@NonNull Bitmap bitmap, @NonNull com.yalantis.ucrop.model.ExifInfo exifInfo,
                         @NonNull String imageInputPath, @Nullable String imageOutputPath);

    void onCropError(@NonNull Exception e);
}
