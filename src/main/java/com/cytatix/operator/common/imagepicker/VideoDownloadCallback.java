/*
 * Handles the response of a video download: writes the body to a time-stamped .mp4 in the
 * savedmedia directory, registers it in MediaStore with size, dates and, when readable, dimensions
 * and duration, then copies the file into the new entry. Every outcome reaches
 * activity.scheduleSaveVideo, which shows the result toast on the main thread. A response with a
 * non-success code or any exception reports failure, and the response is closed in finally.
 */
package com.cytatix.operator.common.imagepicker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.logger.AppLog;

import com.cytatix.operator.utils.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class VideoDownloadCallback implements Callback {
    final ProductImagePreviewActivity activity;

    VideoDownloadCallback(ProductImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.scheduleSaveVideo(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A non-success code is turned into an exception so that the catch below reports
            // failure.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected response code " + response.code());
            }
            //创建存储目录
            String saveDir = FileManager.getSubDir("savedmedia");
            File file = new File(saveDir);
            if (!file.exists()) {
                // mkdir creates only the last directory level.
                file.mkdir();
            }
            long currentTime = System.currentTimeMillis();
            // 获取当前时间戳（以秒为单位）
            long currentTimeInSeconds = currentTime / 1000;
            // Named starting with the second of download, e.g. 12345678 ms gives "12345_...mp4";
            // downloads within the same second get distinct names.
            File outFile = File.createTempFile(currentTimeInSeconds + "_", ".mp4", file);
            String fileName = outFile.getName();
            String localPath = saveDir + File.separator + fileName;

            // The body is copied in 2048-byte chunks until the stream reports end of data.
            InputStream is = response.body().byteStream();
            try (FileOutputStream fos = new FileOutputStream(new File(localPath))) {
                byte[] buf = new byte[2048];
                int len = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                // 下载完成
            }
            is.close();

            //保存文件
            File videoFile = new File(localPath);
            if (videoFile.exists()) {
                ContentValues values = new ContentValues();
                ContentResolver contentResolver = activity.getContentResolver();
                // The file path column is written only below API level 34.
                if (Build.VERSION.SDK_INT < 34) {
                    values.put(MediaStore.Video.Media.DATA, localPath);
                }
                //用来显示的名字
                values.put(MediaStore.Video.Media.TITLE, fileName);
                //文件名
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                // DATE_TAKEN is in milliseconds while DATE_ADDED and DATE_MODIFIED are in seconds,
                // e.g. 12345678 ms gives 12345.
                values.put(MediaStore.Video.Media.DATE_TAKEN, currentTime);
                values.put(MediaStore.Video.Media.DATE_ADDED, currentTimeInSeconds);
                values.put(MediaStore.Video.Media.DATE_MODIFIED, currentTimeInSeconds);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.SIZE, videoFile.length());
                // Returns null when the file cannot be opened, and the width, height and duration
                // columns are then omitted.
                MediaPlayer mediaPlayer = MediaPlayer.create(activity, Uri.parse(localPath));
                if (mediaPlayer != null) {
                    values.put(MediaStore.Video.Media.WIDTH, mediaPlayer.getVideoWidth());
                    values.put(MediaStore.Video.Media.HEIGHT, mediaPlayer.getVideoHeight());
                    values.put(MediaStore.Video.Media.DURATION, mediaPlayer.getDuration());
                    mediaPlayer.release();
                }
                // The entry is inserted first and then filled by copying the local file into its
                // URI.
                Uri videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                FileManager.copyFileToUri(videoFile, contentResolver, videoUri);
            }
            activity.scheduleSaveVideo(true);
        } catch (Exception e) {
            AppLog.logException(e);
            activity.scheduleSaveVideo(false);
        } finally {
            response.close();
        }
    }
}
