/*
 * Configures Glide app-wide. applyOptions sizes the memory caches, puts a disk cache in the app
 * cache directory and makes RGB_565 the default decoding. registerComponents sends GlideUrl loads
 * through an OkHttp client with custom DNS, hostname checks and 20-second timeouts.
 */
package com.cytatix.operator.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.remote.DNSHostHelper;
import com.cytatix.operator.utils.AppFileUtil;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.bumptech.glide.module.AppGlideModule;

public class GlideConfig extends AppGlideModule {
    
    private final int diskCacheSize;
    
    public GlideConfig() {
        // 1024 * 1024 * 1024 bytes, which is 1 GiB of disk cache.
        diskCacheSize = 1024 * 1024 * 1024;
    }
    
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // One eighth of the heap limit, given to both the memory cache and the bitmap pool. For
        // example, a 256 MiB limit gives 32 MiB to each.
        int MaxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
        builder.setLogLevel(5);
        builder.setMemoryCache(new LruResourceCache(MaxMemory));
        builder.setBitmapPool(new LruBitmapPool(MaxMemory));
        // A failure here is only printed, so the builder keeps its default disk cache.
        try {
            builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(AppFileUtil.getCacheDir(),diskCacheSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }
    
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient okHttpClient =
            new OkHttpClient.Builder()
                .hostnameVerifier(DNSHostHelper.getResHostVerifier())
                .dns(new DNSHostHelper.AliDNS())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // replace removes the default GlideUrl-to-InputStream loaders, so URL images use only this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
