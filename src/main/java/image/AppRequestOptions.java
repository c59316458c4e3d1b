/*
 * Options holder used like Glide's RequestOptions; it re-declares the chainable setters so each
 * returns AppRequestOptions and a call chain keeps this type. Every override delegates to
 * RequestOptions and casts the result, which holds only while the base returns this object or a
 * clone of it. The class is final and adds no fields.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
  /**
   * Copies over only the options that other sets explicitly and leaves everything else on this
   * object as it is.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
    return (AppRequestOptions) super.apply(other);
  }

  /**
   * centerCrop and circleCrop are the required forms of their transformations, unlike the optional
   * variants further down, which skip resource types that cannot take them.
   */
  @Override
  @NonNull
  public AppRequestOptions centerCrop() {
    return (AppRequestOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions circleCrop() {
    return (AppRequestOptions) super.circleCrop();
  }

  /**
   * Use a copy when one base set of options has to be varied for several requests without the
   * changes leaking between them.
   */
  @CheckResult
  @Override
  public AppRequestOptions clone() {
    return (AppRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (AppRequestOptions) super.decode(resourceClass);
  }

  /**
   * Keeps decoded bitmaps out of the hardware bitmap config, so their pixels can be read by
   * software code such as Bitmap.compress.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions disallowHardwareConfig() {
    return (AppRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions dontAnimate() {
    return (AppRequestOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions dontTransform() {
    return (AppRequestOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  /**
   * Quality runs from 0 to 100, as annotated, and is used when Glide encodes bitmaps.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return (AppRequestOptions) super.encodeQuality(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions error(@DrawableRes int resourceId) {
    return (AppRequestOptions) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions error(@Nullable Drawable drawable) {
    return (AppRequestOptions) super.error(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions fitCenter() {
    return (AppRequestOptions) super.fitCenter();
  }

  /**
   * Sets the preferred bitmap config for decoding, for example PREFER_ARGB_8888.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions format(@NonNull DecodeFormat decodeFormat) {
    return (AppRequestOptions) super.format(decodeFormat);
  }

  @Override
  @NonNull
  public AppRequestOptions optionalCenterCrop() {
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions optionalCircleCrop() {
    return (AppRequestOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  /**
   * One value serves as both width and height, so override(100) asks for the same 100x100 as
   * override(100, 100).
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions override(int value) {
    return (AppRequestOptions) super.override(value);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions override(int width, int height) {
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions placeholder(@DrawableRes int resourceId) {
    return (AppRequestOptions) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions placeholder(@Nullable Drawable drawable) {
    return (AppRequestOptions) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions priority(@NonNull Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> AppRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions signature(@NonNull Key signature) {
    return (AppRequestOptions) super.signature(signature);
  }

  /**
   * The annotation limits this to 0 to 1; the value scales the requested size.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @SafeVarargs
  @SuppressWarnings({"unchecked", "varargs"})
  @Override
  @CheckResult
  @NonNull
  public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (AppRequestOptions) super.transform(transformations);
  }

  @CheckResult
  @Override
  @NonNull
  public AppRequestOptions useAnimationPool(boolean isTransformationRequired) {
    return (AppRequestOptions) super.useAnimationPool(isTransformationRequired);
  }
}
