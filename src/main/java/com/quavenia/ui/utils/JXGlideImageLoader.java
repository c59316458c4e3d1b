/*
 * Implements the picker's ImageLoader using MediaStore content URIs and also handles cleanup.
 * clearMemoryCache empties the cache directory and then runs sendBroadcast. When the feature flag
 * is on, sendBroadcast deletes the picker's last camera capture and asks the media scanner to
 * rescan its path.
 */
package com.quavenia.ui.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.FileManager;
import com.lzy.imagepicker.bean.MediaItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

import app.config.AppConfig;

import image.ImageLoadManager;

public class JXGlideImageLoader implements ImageLoader {
    /**
     * Last capture path already deleted and scanned, so repeated calls for the same file return
     * early.
     */
    String oldPath = "";
    @Override
    public void clearMemoryCache() {
        String imgDir = FileManager.getCacheDir();
        FileManager.deleteFile(imgDir,false);

        sendBroadcast();
    }

    public void sendBroadcast()
    {
        // With the flag off, or with no capture file, nothing is deleted or scanned.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            File file = JXImagePickerManager.getInstance().getImagePicker().getTakeImageFile();
            if (file == null)
                return;
            String path = file.getPath();
            if (oldPath.equals(path))
            {
                return;
            }
            oldPath = path;
            FileManager.deleteFile(path,true);
            String[] paths =new String[1];
            paths[0] = path;
            // Rescans the single deleted path so the media store catches up with the deletion.
            MediaScannerConnection.scanFile(AppConfig.getInstance().getContext(), paths, null, null);
        }
    }

    @Override
    public void displayImage(Context activity, MediaItem item, ImageView imageView, int width, int height) {
        if (item != null) {
            Uri uri;
            // Any mime type containing "video/" uses the video table; every other type uses the
            // images table, keyed by mediaId.
            if(!item.mimeType.contains("video/")){
                uri = Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        item.mediaId);
            }else{
                uri = Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        item.mediaId);
            }
            ImageLoadManager.getInstance().loadUri(uri, imageView);
        }
    }
}
