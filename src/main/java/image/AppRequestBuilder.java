/*
 * Re-declares Glide's chainable RequestBuilder methods so each returns
 * AppRequestBuilder<TranscodeType>, which lets a call chain keep this subtype from start to end.
 * Every override only delegates to the same method on RequestBuilder and casts what comes back,
 * and the class keeps no state of its own. The casts hold only while the base methods return this
 * builder or a copy made by clone. Object.clone keeps the runtime class, so such a copy is still
 * an AppRequestBuilder.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Package-private, so builders are created only from code in the image package. GlideBuilder,
   * url, clazz and context go unchanged to the RequestBuilder constructor, and clazz fixes the
   * type the loaded resource is transcoded to.
   */
  AppRequestBuilder(@NonNull Glide GlideBuilder,
                    @NonNull RequestManager url, @NonNull Class<TranscodeType> clazz,
                    @NonNull Context context) {
    super(GlideBuilder, url, clazz, context);
  }

  /**
   * Varargs form: the whole array goes to super.transform, so the transformations run in array
   * order. The suppressed warning covers the generic varargs array.
   */
  @SuppressWarnings("unchecked")
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
    return (AppRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
    return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
  }

  /**
   * addListener adds to the listeners already set, whereas listener further down replaces them.
   */
  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * Merges in the options that requestOptions sets explicitly; where both set the same option, the
   * value from requestOptions wins.
   */
  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  /**
   * Returns a copy that can be changed and loaded apart from this builder, so one configured chain
   * can serve several loads.
   */
  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @CheckResult
  @Override
  @NonNull
  public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> dontTransform() {
    return (AppRequestBuilder<TranscodeType>) super.dontTransform();
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
    return (AppRequestBuilder<TranscodeType>) super.error(drawable);
  }

  @NonNull
  @Override
  public AppRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
    return (AppRequestBuilder<TranscodeType>) super.error(requestBuilder);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
    return (AppRequestBuilder<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (AppRequestBuilder<TranscodeType>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> load(@Nullable File file) {
    return (AppRequestBuilder<TranscodeType>) super.load(file);
  }

  /**
   * Overloads are chosen by static type at compile time, so a String held in an Object variable
   * arrives here rather than at load(String).
   */
  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (AppRequestBuilder<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (AppRequestBuilder<TranscodeType>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
    return (AppRequestBuilder<TranscodeType>) super.load(model);
  }

  /**
   * The optional variants apply their transformation only to resource types that support it, and
   * skip it for others without failing the load.
   */
  @NonNull
  @Override
  public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<TranscodeType> optionalCenterInside() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<TranscodeType> optionalFitCenter() {
    return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * Fixes the requested size in pixels instead of taking it from the view or target.
   */
  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<TranscodeType> override(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * Y ties the value's type to the option's type, so a mismatched value does not compile.
   */
  @NonNull
  @CheckResult
  @Override
  public <Y> AppRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    return (AppRequestBuilder<TranscodeType>) super.set(option, value);
  }

  /**
   * The key is mixed into the cache keys, so a different key makes the same model load again
   * instead of hitting the cache.
   */
  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> signature(@NonNull Key model) {
    return (AppRequestBuilder<TranscodeType>) super.signature(model);
  }

  /**
   * The annotation limits this to 0 to 1, and the value scales the requested size. For example,
   * 0.5 against a 200x100 target asks for about 100x50.
   */
  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * Single-transformation form of the varargs transform at the top of the class.
   */
  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
  }
}
