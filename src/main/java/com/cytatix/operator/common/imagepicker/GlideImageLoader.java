/*
 * Adapts the picker's ImageLoader interface to the app's own helpers: displayImage turns a picked
 * MediaItem into a MediaStore content URI for ImageLoadManager, and clearMemoryCache wipes the
 * cache directory, then runs refreshMediaStore, which deletes the camera's output file and asks
 * the media scanner to rescan that path.
 */
package com.cytatix.operator.common.imagepicker;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.DeviceUtils;
import com.lzy.imagepicker.bean.MediaItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

import app.camera.CameraHelper;
import image.ImageLoadManager;

public class GlideImageLoader implements ImageLoader {

    /**
     * Path given to the media scanner last time; it starts empty, so the first real path always
     * differs and gets scanned.
     */
    String lastScannedPath = "";

    public void refreshMediaStore() {
        // 输出文件路径变化时通知媒体库扫描
        if (DeviceUtils.FeatureFlags.isSupported()) {
            File defaultPath = CameraHelper.getInstance().getConfig().getTakeImageFile();
            if (defaultPath != null) {
                String path = defaultPath.getPath();
                if (lastScannedPath.equals(path)) {
                    return;
                }
                lastScannedPath = path;

                FileManager.deleteFile(path, true);
                String[] paths = new String[]{path};
                MediaScannerConnection.scanFile(KpApp.getInstance(), paths, null, null);
            }
        }
    }


    @Override
    public void clearMemoryCache() {
        FileManager.deleteFile(FileManager.getCacheDir(), false);
        refreshMediaStore();
    }


    @Override
    public void displayImage(Context activity, MediaItem item, ImageView imageView, int width, int height) {
        if (item != null) {
            // Items whose mimeType contains "video/" resolve against the external video collection
            // and all others against images; e.g. "video/mp4" with mediaId "42" gives the video
            // content URI ending in /42.
            ImageLoadManager.getInstance().loadUri(Uri.withAppendedPath(item.mimeType.contains("video/") ?
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.mediaId), imageView);
        }
    }
}
