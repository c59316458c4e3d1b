/*
 * OkHttp callback for checkAndResume downloads. It writes the response body straight to the
 * downloader's filePath and reports success, or it deletes any partial file and reports failure,
 * always with the hash flag false. The response is closed in all cases.
 */
package com.cytatix.operator.utils;

import androidx.annotation.NonNull;

import app.logger.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {

    final DownloadFileUtil2 outer;

    FileDownloadCallback(DownloadFileUtil2 outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        AppLog.logException(e);
        outer.handleFailure(false);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            // 失败
            if (!response.isSuccessful() || response.body() == null) {
                outer.handleFailure(false);
                return;
            }
            // try-with-resources closes both streams before success is reported, so the file is
            // complete when listeners receive its path.
            try (InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(outer.filePath)) {
                byte[] buf = new byte[2048];
                int len;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
            }

            // 下载成功
            outer.onDownloadSucceed();
        } catch (Exception e) {
            AppLog.logException(e);
            // Removes a partly written file before reporting; handleFailure then tries to delete
            // the same path again.
            File file = new File(outer.filePath);
            if (file.exists()) {
                file.delete();
            }
            outer.handleFailure(false);
        } finally {
            response.close();
        }
    }
}
