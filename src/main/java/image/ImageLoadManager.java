/*
 * Singleton facade over Glide that loads images into ImageViews and Bitmap targets, or turns them
 * into byte arrays delivered through RxJava Observables. The avatar, bitmap and keyed ImageView
 * loads first pass their URL through resolveUrl and then attach a CacheKey built from the resolved
 * URL. The byte loaders create a FutureTarget on subscription, block on it on an io thread and
 * emit on the main thread. They clear the target through clearTarget, which moves the clear to the
 * main thread. Most public overloads only fill in defaults and funnel into
 * loadAvatarWithPlaceholder, loadBitmap or loadImage.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import app.resource.ResColor;
import resource.ResDrawable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import io.reactivex.Observable;

import com.bumptech.glide.request.target.Target;

/**
 * 图片加载器
 */
public class ImageLoadManager {
  private static ImageLoadManager instance = null;

  /**
   * Double-checked creation: the outer check skips the lock once the instance exists, and the
   * inner check stops a thread that was waiting on the lock from creating a second instance.
   */
  public static ImageLoadManager getInstance() {
    if (instance == null) {
      synchronized (ImageLoadManager.class) {
        if (instance == null) {
          instance = new ImageLoadManager();
        }
      }
    }

    return instance;
  }

  /**
   * Starts from FileUploadManager.getFileUrl and changes the URL in at most one way. It appends
   * _140 for product or avatar keys on URLs under the base URL, except WeChat avatars and video.
   * Otherwise, on API 23 only, it appends a JPG format query to http URLs without video. Example:
   * with key avatar_small, a resolved URL under the base URL ending in a.png becomes a.png_140.
   * With a null key the first branch never matches.
   */
  private String resolveUrl(@Nullable String key, String url) {
    url = FileUploadManager.getFileUrl(url);
    // CDN 上的商品图和头像使用小图
    if (!TextUtils.isEmpty(url)
        && url.startsWith("http")
        && url.contains(FileUploadManager.getBaseUrl())
        && ("product_img_small".equals(key) || "avatar_small".equals(key))
        // 微信头像不使用小图
        && !url.contains("wx.qlogo.cn")
        // 视频不添加
        && !url.contains("video")) {
      url = url + "_140";
    } else if (Build.VERSION.SDK_INT == 23
        // Android 6.0 上让 OSS 把图片转换成 JPG 格式
        && url.startsWith("http")
        && !url.contains("video")) {
      url = url + "?" + "x-oss-process" + "=" + "image/format,jpg";
    }
    return url;
  }

  /**
   * 在 {@link RxObservable}中调用的方法，从 future 中阻塞获取字节数组
   *
   * @param future 图片加载的 future 对象
   * @return 字节数组，获取失败时抛出异常
   */
  private static byte[] fetchBytes(FutureTarget<byte[]> future) throws Exception {
    // future.get() blocks until the load ends, so this must run off the main thread. An interrupt
    // or a failed load is rethrown.
    byte[] bytes = null;
    try {
      bytes = future.get();
    } catch (InterruptedException | ExecutionException e) {
      e.printStackTrace();
      if (e instanceof InterruptedException) {
        // Catching InterruptedException clears the thread's interrupt flag; setting it again keeps
        // the interrupt visible to the code that owns the io thread. The rethrow then reaches
        // subscribers as onError.
        Thread.currentThread().interrupt();
      }
      throw e;
    }
    return bytes;
  }

  /**
   * 在 {@link RxObservable}中调用的方法，从 future 中阻塞获取 Bitmap 并压缩成 PNG 字节数组
   *
   * @param future Bitmap 加载的 future 对象
   * @return PNG 字节数组，Bitmap 为空时为 null，加载失败时抛出异常
   */
  private static byte[] bitmapToPngBytes(FutureTarget<Bitmap> future) throws Exception {
    // This blocks the same way. A null bitmap returns null; an interrupt or a failed load is rethrown.
    byte[] bytes = null;
    try {
      Bitmap bitmap = future.get();
      // A load that completes with no bitmap is logged and returns null without compressing
      // anything.
      if (bitmap == null) {
        AppLog.logError("GlideManager", "Bitmap加载为空");
        return null;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // PNG is lossless, so the quality value of 100 has no effect and the full-size ARGB_8888
      // pixels are written unchanged.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

      bytes = baos.toByteArray();
      baos.close();

      // Output shorter than four bytes has no header to check; the bytes are returned as they are.
      if (bytes.length >= 4) {
        // With a byte argument, %02X prints the unsigned value, so a byte of -119 shows as 89
        // rather than as a negative number.
        String hexHeader = String.format(
            "%02X%02X%02X%02X",
            bytes[0], bytes[1], bytes[2], bytes[3]
        );
        AppLog.logInfo("GlideManager", "图片格式验证: " + hexHeader);

        // PNG格式标识：89 50 4E 47
        if (!"89504E47".equals(hexHeader)) {
          AppLog.logInfo("GlideManager", "非PNG格式，可能被服务器转换");
        }
      }
    } catch (InterruptedException | ExecutionException e) {
      AppLog.logException(e);
      if (e instanceof InterruptedException) {
        Thread.currentThread().interrupt();
      }
      throw e;
    }
    return bytes;
  }

  /**
   * 获取按宽高缩放的字节数组
   * <p>把 Glide 返回的 FutureTarget 交给 {@link RxObservable}，从中取出字节数组后交给下游</p>
   *
   * @see ImageLoadManager#loadBitmap(Context, String, RequestOptions, ImageRequest)
   */
  public Observable<byte[]> loadResizedBytes(Context context, String source, int width, int height) {
    // Sets only the encode quality, 50 on the 0 to 100 scale. The width and height go to submit
    // below and bound the size Glide decodes to.
    RequestOptions requestOptions = new RequestOptions()
        .encodeQuality(50);

    // The Glide request is built when the pipeline is subscribed and cleared when it ends or is
    // disposed.
    return Observable
        .using(
            () -> GlideHelper.getRequests(context)
                .as(byte[].class)
                .apply(requestOptions)
                .load(source)
                .submit(width, height),
            Observable::just,
            future -> clearTarget(context.getApplicationContext(), future)
        )
        .subscribeOn(Schedulers.io())
        .map(ImageLoadManager::fetchBytes)
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 获取原始尺寸图片的 PNG 字节数组
   *
   * @see ImageLoadManager#loadBitmap(Context, String, RequestOptions, ImageRequest)
   */
  public Observable<byte[]> loadOriginalBytes(Context context, String source) {
    AppLog.logInfo("GlideManager", "原始图片路径: " + source);

    // Asks for an exact full-size copy. override(Integer.MIN_VALUE) is Glide's
    // Target.SIZE_ORIGINAL, ARGB_8888 is preferred, and both caches are skipped so each
    // subscription decodes afresh. Hardware bitmaps are ruled out so compress can read the pixels,
    // and dontTransform drops any transformation.
    RequestOptions requestOptions = new RequestOptions()
        .override(Integer.MIN_VALUE)
        .format(DecodeFormat.PREFER_ARGB_8888)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .disallowHardwareConfig()
        .dontTransform();

    // As in loadResizedBytes, the request is built on subscription and cleared when the
    // pipeline ends or is disposed.
    return Observable
        .using(
            () -> GlideHelper.getRequests(context)
                .asBitmap()
                .apply(requestOptions)
                .load(source)
                .submit(),
            Observable::just,
            future -> clearTarget(context.getApplicationContext(), future)
        )
        .subscribeOn(Schedulers.io())
        .map(
            ImageLoadManager::bitmapToPngBytes
        )
        .observeOn(AndroidSchedulers.mainThread());
  }

  public void loadAvatarWithPlaceholder(String url, final ImageView imageView,
                                        int width, int height,
                                        String name, boolean isCircleCrop, @ColorRes int textBackgroundColorId,
                                        @ColorRes int textColorId, float round) {
    if (imageView == null || imageView.getContext() == null) {
      return;
    }
    url = resolveUrl("avatar_small", url);

    // 文字头像，用作加载中和加载失败时的图片
    BitmapDrawable defaultAvatar = new BitmapDrawable(
        AppConfig.getInstance().getContext().getResources(),
        BitmapUtils.createTextBitmap(
            width,
            height,
            round,
            name,
            imageView.getResources().getColor(textBackgroundColorId),
            imageView.getResources().getColor(textColorId)
        )
    );

    // The same text drawable covers both the loading and the failed state; dontAnimate shows the
    // result without a transition.
    BaseRequestOptions<?> requestOptions = new RequestOptions()
        // 加载中的图片
        .placeholder(defaultAvatar)
        // 加载失败的图片
        .error(defaultAvatar)
        .dontAnimate();

    if (isCircleCrop) {
      requestOptions = requestOptions.circleCrop();
    }

    // CacheKey ties the cache entries to the resolved URL. apply comes after signature and sets no
    // signature of its own, so the CacheKey stays.
    GlideHelper.getRequests(imageView.getContext())
        .load(url)
        .signature(new CacheKey(url))
        .apply(requestOptions)
        .into(imageView);
  }

  /**
   * 加载网络图片为 Bitmap 并交给 target
   *
   * @param context        上下文
   * @param url            图片地址
   * @param requestOptions 附加的请求配置，可为 null
   * @param target         接收 Bitmap 的 target
   * @return 加载使用的 target
   */
  public Target<Bitmap> loadBitmap(
      Context context,
      String url,
      RequestOptions requestOptions,
      Target<Bitmap> target
  ) {
    url = resolveUrl(null, url);
    // 配置 Glide 请求
    BaseRequestOptions<?> options = new RequestOptions()
        // 加载中的图片
        .placeholder(ResDrawable.loadingimg)
        // 加载失败的图片
        .error(ResDrawable.goodslogo)
        .dontAnimate();

    // Caller options are merged over the defaults, so a caller's own placeholder or error image
    // replaces loadingimg or goodslogo.
    if (requestOptions != null) {
      options = options.apply(requestOptions);
    }

    // The return value is dropped because Glide changes an options object in place until it is
    // locked; on API 26 and up this keeps the bitmap out of hardware config.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      options.disallowHardwareConfig();
    }

    // 加载 Bitmap 并回调
    return GlideHelper.getRequests(context)
        .asBitmap()
        .load(url)
        .signature(new CacheKey(url))
        .apply(options)
        .into(target);
  }

  /**
   * Skips resolveUrl and CacheKey, so Glide keys its cache on the Uri itself.
   */
  public void loadUri(Uri uri, ImageView imageView) {
    RequestOptions requestOptions = new RequestOptions()
        // 加载中的图片
        .placeholder(ResDrawable.loadingimg)
        // 加载失败的图片
        .error(ResDrawable.goodslogo);
    GlideHelper.getRequests(imageView.getContext())
        .load(uri)
        .apply(requestOptions)
        .into(imageView);
  }

  /**
   * In this method, enableCrossFade true only adds a circle crop. Passing round 0 means loadImage
   * adds no rounded corners.
   */
  public void loadWithPlaceholder(String key, String imgUrl, final ImageView imageView,
                                  int defaultIconResId, int errorIconResId, boolean enableCrossFade) {
    RequestOptions requestOptions = new RequestOptions()
        // 加载中的图片
        .placeholder(defaultIconResId)
        // 加载失败的图片
        .error(errorIconResId);

    if (enableCrossFade) {
      requestOptions.circleCrop();
    }

    loadImage(key, imgUrl, imageView, requestOptions, 0);
  }

  public void loadRounded(String key, String imgUrl, final ImageView imageView,
                          int defaultIconResId, int errorIconResId, boolean enableCrossFade, int roundDp) {
    RequestOptions requestOptions = new RequestOptions()
        // 加载中的图片
        .placeholder(defaultIconResId)
        // 加载失败的图片
        .error(errorIconResId);

    if (enableCrossFade) {
      requestOptions.circleCrop();
    }

    loadImage(key, imgUrl, imageView, requestOptions, roundDp);
  }

  public void loadImage(String key, String imgUrl, final ImageView imageView,
                        RequestOptions requestOptions, int round) {
    imgUrl = resolveUrl(key, imgUrl);
    // Only a positive radius adds corners. Example: loadRoundedWithDefault with roundDp 8 first
    // gets circleCrop from its true flag. transform then replaces it with center crop plus corners
    // of dpToPx(8) pixels, because transform replaces earlier transformations.
    if (round > 0) {
      int intRounds = KeyboardUtils.dpToPx(imageView.getContext(), round);
      if (requestOptions != null) {
        requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            new RoundedCornersTransformation(intRounds, 0));
      }
    }
    GlideHelper.getRequests(imageView.getContext())
        .load(imgUrl)
        .signature(new CacheKey(imgUrl))
        .apply(requestOptions)
        .into(imageView);
  }


  /**
   * 加载由字符串解码得到的图片
   *
   * @param encImage  编码过的图片
   * @param imageView 展示加载过来的图片的容器
   */
  public void loadDecryptedImage(String encImage, final ImageView imageView) {
    byte[] decBytes = null;
    // Any exception leaves decBytes null, so nothing is loaded and the view keeps what it showed
    // before.
    try {
      decBytes = CodecUtil.encodeToBytes(encImage);
    } catch (Exception e) {
      // 解码失败时不加载
    }

    if (decBytes != null) {
      BaseRequestOptions<?> options = new RequestOptions()
          .placeholder(ResDrawable.photo)
          .error(ResDrawable.photo);

      GlideHelper.getRequests(imageView.getContext())
          .load(decBytes)
          .apply(options)
          .into(imageView);
    }
  }

  /**
   * 清除 request 的加载
   *
   * @param context 上下文
   * @param request 待清除的 request
   */
  private static void clearTargetNow(Context context, Target request) {
    // Reached through clearTarget, which runs it on the main thread; clearing cancels the load and
    // releases what the target held.
    GlideHelper.getRequests(context)
        .clear(request);
  }

  /**
   * Non-static inner class, so each key is created from an ImageLoadManager instance, as the load
   * methods here do.
   */
  public class CacheKey implements Key {
    private final String url;
    private final String suffix;

    /**
     * suffix is always empty from this, the only constructor, so keys differ by url alone.
     */
    public CacheKey(String url) {
      this.url = url;
      this.suffix = "";
    }

    /**
     * For URLs containing the base URL, the hashed bytes are the URL plus suffix, with each
     * occurrence of FileUploadManager.getHost() replaced by a fixed host name. Other URLs are
     * hashed as they are.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
      if (isCdnUrl(url)) {
        messageDigest.update(
            (url.replace(FileUploadManager.getHost(), "img-cache.example") + suffix).getBytes(StandardCharsets.UTF_8));
      } else {
        messageDigest.update(url.getBytes(StandardCharsets.UTF_8));
      }
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      CacheKey cacheKey = (CacheKey) o;
      // Compares the full url, host included, and hashCode below uses the same two fields, so
      // equal keys get equal hashes.
      return url.equals(cacheKey.url) &&
          suffix.equals(cacheKey.suffix);
    }

    private boolean isCdnUrl(String url) {
      return url.contains(FileUploadManager.getBaseUrl());
    }

    @Override
    public int hashCode() {
      return Objects.hash(url, suffix);
    }
  }

  /**
   * 通过 {@link TaskDispatcher} 清除 {@link ImageRequest} 的加载
   */
  public void clearTarget(Context context, Target imageRequest) {
    // Posts the clear to the main thread, because the disposer in the byte loaders' using call can
    // run on an io thread.
    TaskDispatcher.getInstance().runOnMain(() -> {
      clearTargetNow(context, imageRequest);
    });
  }

  /**
   * Uses a gray D4 background and white text, with a corner radius of 0.4 times the height; a
   * height of 80 gives 32.
   */
  public void loadAvatar(String url, ImageView imageView, int width, int height, String name, boolean isCircleCrop) {
    loadAvatarWithPlaceholder(
        url, imageView, width, height, name, isCircleCrop, ResColor.gray_D4, ResColor.white, height * 0.4f);
  }

  /**
   * color becomes the background colour resource id and is resolved with getColor, so it must be a
   * colour resource, not a colour value.
   */
  public void loadAvatarWithColor(String url, ImageView imageView, int width, int height, String name, boolean isCircleCrop, int color) {
    loadAvatarWithPlaceholder(
        url, imageView, width, height, name, isCircleCrop, color, ResColor.white, height * 0.4f);
  }


  public void loadAvatarDefault(String url, ImageView imageView, String name) {
    loadAvatar(url, imageView, 80, 80, name, true);
  }

  public Target<Bitmap> loadBitmapDefault(Context context, String url, Target<Bitmap> target) {
    return loadBitmap(context, url, null, target);
  }

  public void loadGoodsLogo(String key, String imgUrl, final ImageView imageView) {
    loadWithPlaceholderAndFade(key, imgUrl, imageView, ResDrawable.goodslogo, true);
  }

  /**
   * The error image is always goodslogo, and isEnableCrossFade becomes the circle-crop flag of
   * loadWithPlaceholder.
   */
  public void loadWithPlaceholderAndFade(String key, String imgUrl, final ImageView imageView,
                                         int defaultIconResId, boolean isEnableCrossFade) {
    loadWithPlaceholder(key, imgUrl, imageView, defaultIconResId, ResDrawable.goodslogo, isEnableCrossFade);
  }

  /**
   * goodslogo covers both states. When roundDp is above 0, the circle crop from the true flag is
   * replaced by the rounded corners.
   */
  public void loadRoundedWithDefault(String key, String imgUrl, final ImageView imageView, int roundDp) {
    loadRounded(key, imgUrl, imageView, ResDrawable.goodslogo, ResDrawable.goodslogo, true, roundDp);
  }
}
