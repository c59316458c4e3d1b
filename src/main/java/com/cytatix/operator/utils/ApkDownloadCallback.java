/*
 * OkHttp callback that saves a downloaded apk to the path held by its DownloadFileUtil2 and
 * reports the outcome back through that object. When a response arrives, it picks a target path if
 * none is set, streams the body to that file, and compares the file's MD5 with the expected value
 * when one was given. Every failure route calls handleFailure: a non-success status, a digest
 * mismatch or any exception. A complete, matching download calls onDownloadSucceed, and the
 * response is closed in every case.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.logger.AppLog;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ApkDownloadCallback implements Callback {

    /**
     * Downloader whose filePath field this callback reads and may set; its handleFailure and
     * onDownloadSucceed move the result to the main thread.
     */
    final DownloadFileUtil2 outer;
    /**
     * Expected digest of the file; an empty or null value skips the check.
     */
    private final String md5;

    ApkDownloadCallback(DownloadFileUtil2 outer, String md5) {
        this.outer = outer;
        this.md5 = md5;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        outer.handleFailure(false);
        Log.e("DownloadFileUtil", "download onFailure %s", e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            //安装包名称
            if (TextUtils.isEmpty(outer.filePath)) {
                // Takes the URL's last path segment as the name. For /files/app-1.2.apk the index
                // after the last slash is 7, so the name is app-1.2.apk. For a path ending in a
                // slash that index equals the length, so the slash itself is kept rather than an
                // empty name.
                outer.filePath = response.request().url().uri().getPath();
                if (!TextUtils.isEmpty(outer.filePath)) {
                    int index = outer.filePath.lastIndexOf("/") + 1;
                    if (index >= outer.filePath.length()) {
                        index = outer.filePath.lastIndexOf("/");
                    }
                    outer.filePath = outer.filePath.substring(index);
                }
                // Falls back to a fixed name when no segment was found or it lacks .apk, so the
                // chosen name always contains .apk before it is joined to the download directory.
                if (TextUtils.isEmpty(outer.filePath) || (!TextUtils.isEmpty(outer.filePath) && !outer.filePath.contains(".apk"))) {
                    outer.filePath = "new_version.apk";
                }
                outer.filePath = FileManager.getDownloadDir() + File.separator + outer.filePath;
            }
            InputStream is;
            byte[] buf = new byte[2048];
            int len;
            FileOutputStream fos;
            // A non-success status fails before any file is opened, with the hash flag false.
            if (!response.isSuccessful()) {
                outer.handleFailure(false);
                return;
            }
            is = response.body().byteStream();
            File file = new File(outer.filePath);
            fos = new FileOutputStream(file);
            // Copies in 2048-byte chunks; the finally closes both streams even if a read or write
            // throws, and the outer catch then reports failure.
            try {
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            } finally {
                fos.close();
                is.close();
            }

            // The digest is taken from the file on disk after both streams are closed; a mismatch
            // reports hashMismatch true, so receivers can tell a differing file from a transfer
            // failure.
            if (!TextUtils.isEmpty(md5)) {
                String fileMd5 = FileManager.getFileMd5(new File(outer.filePath));
                if (!md5.equals(fileMd5)) {
                    //文件不一致
                    outer.handleFailure(true);
                    return;
                }
            }
            outer.onDownloadSucceed();
        } catch (Exception e) {
            AppLog.logException(e);
            outer.handleFailure(false);
        } finally {
            response.close();
        }
    }
}
