/*
 * Wraps DownloadFileUtil2 in a DownloadingDialog so that a file download shows its progress and
 * can be stopped. startDownload shows the dialog and makes any dismissal cancel the download. It
 * then starts the download and attaches a listener that feeds progress into the dialog and closes
 * it at the end. Results go to the optional DownloadCallback, which must be set before results
 * arrive for it to receive them.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.logger.AppLog;

import com.cytatix.operator.utils.DownloadFileUtil2;

/***
 * 下载进度对话框帮助类
 */
public class DownloadingDialogHelper {

    public interface DownloadCallback {
        void onFinished(boolean isAutoUpdate);

        void onFailed(String msg);
    }

    private DownloadingDialog progressDialog;
    private DownloadCallback callback;
    private DownloadFileUtil2 downloader;

    public DownloadingDialogHelper(Context context) {
        progressDialog = new DownloadingDialog(context);
        // Outside taps cannot dismiss the dialog, but the back key still can, and that dismissal
        // cancels the download.
        progressDialog.setCanceledOnTouchOutside(false);
        downloader = new DownloadFileUtil2();
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    private void onDismissCancel(DialogInterface v) {
        AppLog.logInfo("DownloadFileUtil", "User click cancel download");
        downloader.cancelDownload();
    }

    public void startDownload(String url, String path, String fileName) {
        // A null or empty url returns without showing the dialog or calling the callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        progressDialog.show();
        // The dismiss listener fires on every dismissal, including the programmatic ones in the
        // result handlers below, and each firing calls cancelDownload.
        progressDialog.setOnDismissListener(this::onDismissCancel);
        downloader.download(false, url, path, fileName);
        downloader.setListener(new DownloadFileUtil2.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                if (null != progressDialog) {
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            public void onDownloadResult(boolean isAutoUpdate) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                // onFinished is skipped when the downloader reports that it was cancelled.
                if (callback != null && !downloader.isCancelled) {
                    callback.onFinished(isAutoUpdate);
                }
            }

            @Override
            public void onDownloadSuccess(String filePath) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // Dialog.getContext returns a wrapper, so its base context is unwrapped to
                    // find the hosting Activity.
                    Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                    // only dismiss while the hosting activity is still alive
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                }
                if (callback != null) {
                    callback.onFailed(filePath);
                }
            }
        });
    }
}
