/*
 * Downloads a file to disk through OkHttp and reports progress and outcome on the main thread,
 * either to a DownloadListener or, when none is set, by posting a ReleaseResult through
 * TaskDispatcher. download() writes into a .tmp file via ApkDownloadCallback, may check an MD5,
 * and renames the file on success. checkAndResume() writes straight to the given path via
 * FileDownloadCallback and treats an existing file as done. Both callbacks end in handleFailure or
 * onDownloadSucceed, which share filePath and switch to the main thread. The static helpers ask
 * the server for a release and then either show an update dialog or download the apk in the
 * background.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.logger.AppLog;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.utils.okhttp.OkHttpManager;
import com.cytatix.operator.widget.UpdateDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.Call;

public class DownloadFileUtil2 {
    /**
     * Optional receiver of progress and results; when null, results are posted as a ReleaseResult
     * instead.
     */
    private DownloadListener listener;

    /**
     * Release copied into posted ReleaseResults; in this code it is set only by
     * startDownloadNewVersion, otherwise null.
     */
    private AppRelease release;
    /**
     * Last computed percentage, 0 to 100, written on the network thread and read on the main
     * thread by logProgress and notifyProgress.
     */
    private int progress;
    public boolean isCancelled;

    /**
     * Event posted when no listener is set; hashMismatch is true only when the downloaded file's
     * MD5 differed from the expected one.
     */
    public static class ReleaseResult {
        public AppRelease release;
        public boolean hashMismatch = false;

        ReleaseResult(AppRelease appRelease) {
            this.release = appRelease;
        }
    }

    /**
     * Called from the network thread on any failure. It calls showForceUpdate(false) on the app,
     * deletes whatever was written at filePath, then reports on the main thread; filePath must
     * already be set.
     */
    void handleFailure(boolean hashMismatch) {

        KpApp.getInstance().showForceUpdate(false);

        // 下载失败后删除文件
        File file = new File(filePath);
        file.delete();

        TaskDispatcher.getInstance().runOnMain(() -> notifyResult(hashMismatch));
    }

    /**
     * Hands finishDownload to the main thread, so the rename and the listener call run there even
     * when this is reached from download() on the caller's thread.
     */
    void onDownloadSucceed() {
        AppLog.logInfo(TAG, "download succeed");
        TaskDispatcher.getInstance().runOnMain(() -> finishDownload());
    }

    private void finishDownload() {
        // Files from download() end in .tmp, and dropping it gives the final path, e.g.
        // /dl/42.apk.tmp becomes /dl/42.apk. Paths from checkAndResume have no suffix and pass
        // through unchanged.
        if (filePath.endsWith(".tmp")) {

            String realPath = filePath.replace(".tmp", "");
            File file = new File(filePath);
            file.renameTo(new File(realPath));

            filePath = realPath;
        }
        if (listener != null) {
            listener.onDownloadSuccess(filePath);
        } else {
            TaskDispatcher.getInstance().post(new ReleaseResult(release));
        }
    }


    private static final String TAG = "DownloadFileUtil";
    /**
     * Handle of the request in flight, kept so cancelDownload can stop it.
     */
    private Call call;

    /**
     * Target file of the current download; set by download() or checkAndResume() before the
     * request starts, and read by both callbacks and handleFailure.
     */
    String filePath;

    /**
     * Stops the previous request if there is one. isCancelled ends true only when a call existed
     * and cancel returned normally; an exception from cancel is rethrown unchecked.
     */
    public void cancelDownload() {
        isCancelled = false;
        if (call != null) {
            try {
                call.cancel();
                AppLog.logInfo(TAG, "Download is cancelled.");
                isCancelled = true;
            } catch (Exception e) {
                AppLog.logInfo(TAG, "Download is cancelled succeed.");
                throw new RuntimeException(e);
            }
        }
    }

    public interface DownloadListener {
        void onDownloadResult(boolean hasError);

        void onDownloadSuccess(String path);

        void onProgress(int progress);
    }

    public static String getDownloadPath(String downloadPath, String saveFileName) {

        if (TextUtils.isEmpty(saveFileName)) {
            saveFileName = getFileName(downloadPath);
        }
        return FileManager.getFormDir() + File.separator + saveFileName;
    }


    /**
     * Returns an empty string for an empty path; for a path ending in a slash it returns the slash
     * itself instead of an empty name.
     */
    private static String getFileName(String downloadPath) {
        String fileName = "";
        if (!TextUtils.isEmpty(downloadPath)) {
            int startIndex = downloadPath.lastIndexOf("/") + 1;
            if (startIndex >= downloadPath.length()) {
                startIndex = downloadPath.lastIndexOf("/");
            }
            fileName = downloadPath.substring(startIndex);
        }
        return fileName;
    }

    /**
     * Any earlier request is cancelled first, and data goes to savePath plus .tmp, so a
     * half-written file never sits at the final path. The request is started on a background
     * thread.
     */
    public void download(boolean isApkUpdate, String downloadPath, String savePath, String md5) {

        cancelDownload();

        File file;
        filePath = savePath + ".tmp";
        AppLog.logInfoArgs(TAG, "download path %s url %s", savePath, downloadPath);

        file = new File(filePath);
        if (file.exists()) {
            // For an apk update with an expected MD5, a leftover .tmp whose digest matches is
            // accepted without any network request; in every other case the leftover is deleted.
            if (isApkUpdate) {
                AppLog.logInfo(TAG, "tmp file exists, check download file.");
                if (!TextUtils.isEmpty(md5)) {
                    String fileMd5 = FileManager.getFileMd5(new File(filePath));
                    if (md5.equals(fileMd5)) {
                        onDownloadSucceed();
                        return;
                    }
                }
                file.delete();
            } else {
                AppLog.logInfo(TAG, "tmp file exists, deleting.");
                file.delete();
            }
        }

        AppLog.logInfo(TAG, "download start");
        TaskDispatcher.getInstance().runInBackground(() -> startDownload(downloadPath, md5));
    }

    private void startDownload(String url, String md5) {

        // Runs before the request is enqueued, so whatever FileManager removes from the download
        // directory is gone before the new file is written.
        FileManager.deleteFile(FileManager.getDownloadDir(), false);
        // The returned Call is stored so a later cancelDownload or download can cancel this
        // request.
        call = OkHttpManager.getInstance().enqueueDownload(url, (bytesRead, totalBytes, done) -> {
            onDownloadProgress(bytesRead, totalBytes, done);
        }, new ApkDownloadCallback(this, md5));
    }

    private void onDownloadProgress(long bytesRead, long totalBytes, boolean done) {
        // A total of 0 or less (unknown length) skips the update and avoids dividing by zero. The
        // product is computed in long, e.g. 3,000,000 of 12,000,000 bytes gives 25.
        if (totalBytes <= 0) return;
        final int progress = (int) (bytesRead * 100 / totalBytes);
        this.progress = progress;
        TaskDispatcher.getInstance().runOnMain(() -> logProgress());
    }

    private void logProgress() {
        if (listener != null) listener.onProgress(progress);
        // Only multiples of five are logged, e.g. 25 but not 26; the same percentage can be logged
        // several times when several chunks map to it.
        if (progress % 5 == 0) {
            AppLog.logInfoArgs(TAG, "download progress %s", progress);
        }
    }

    private void notifyResult(boolean hashMismatch) {

        if (listener != null) {
            listener.onDownloadResult(hashMismatch);
        } else {
            ReleaseResult result = new ReleaseResult(release);
            result.hashMismatch = hashMismatch;
            TaskDispatcher.getInstance().post(result);
        }
    }

    /**
     * For a returned release with a flag other than 1 and release data, shows the update dialog on
     * the top activity unless the IgnoreNewVersion preference holds this apk's path. Whether the
     * flag equals 3 is passed as the dialog's boolean argument, and errors are dropped.
     */
    public static Disposable checkForUpdate() {
        return DIProvider.getShopManager().getFinanceManager().checkAppUpdate2(new Callback<AppRelease>() {
            @Override
            public void onSuccess(AppRelease appRelease) {
                if (appRelease != null && appRelease.forceUpgradeFlag != 1 && appRelease.appReleaseEntity != null) {
                    String ignoreApk = SpUtil.getDefaultPreferences().getString("IgnoreNewVersion", "");
                    if (ignoreApk.equals(getApkPath(appRelease))) {
                        return;
                    }
                    UpdateDialog.showUpdateDialog(KpActivityManager.getInstance().getTopActivity(), appRelease, appRelease.forceUpgradeFlag == 3);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Background fetch of a new version: when the server offers an upgrade (flag not 1) that the
     * user has not chosen to ignore, its apk is downloaded without a listener, so the outcome is
     * posted as a {@link ReleaseResult} (the update dialog, or a check failure) once it is done.
     */
    public static Disposable startDownloadNewVersion() {
        return DIProvider.getShopManager().getFinanceManager().checkAppUpdate2(new Callback<AppRelease>() {
            @Override
            public void onSuccess(AppRelease appRelease) {
                if (appRelease == null || appRelease.forceUpgradeFlag == 1 || appRelease.appReleaseEntity == null
                        || TextUtils.isEmpty(appRelease.appReleaseEntity.releaseUrl)) {
                    return;
                }
                String apkPath = getApkPath(appRelease);
                if (SpUtil.getDefaultPreferences().getString("IgnoreNewVersion", "").equals(apkPath)) {
                    return;
                }
                DownloadFileUtil2 downloader = new DownloadFileUtil2();
                downloader.release = appRelease;
                // The apk path is passed as savePath, so bytes go to its .tmp variant and are
                // renamed to releaseCode.apk on success.
                downloader.download(true, appRelease.appReleaseEntity.releaseUrl, apkPath,
                        appRelease.appReleaseEntity.releaseMd5);
            }

            @Override
            public void onError(Throwable throwable) {
                AppLog.logException(throwable);
            }
        });
    }

    /**
     * The path is the download directory plus releaseCode plus .apk, and a null release gives an
     * empty string; a non-null release must carry a non-null appReleaseEntity.
     */
    public static String getApkPath(AppRelease appRelease) {
        return appRelease != null ? FileManager.getDownloadDir() + File.separator + appRelease.appReleaseEntity.releaseCode + ".apk" : "";
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 显示进度
     */
    private void notifyProgress() {
        if (listener != null) listener.onProgress(progress);
    }

    /**
     * 获取下载文件的进度
     */
    private void onResumeProgress(long bytesRead, long totalBytes, boolean done) {
        if (totalBytes <= 0) {
            return;
        }

        final int progress = (int) (bytesRead * 100 / totalBytes);
        this.progress = progress;
        TaskDispatcher.getInstance().runOnMain(() -> notifyProgress());
    }

    /**
     * 启动下载流程，文件已存在时直接回调下载成功
     *
     * @param downloadPath 下载地址
     * @param path         保存路径
     */
    public void checkAndResume(String downloadPath, String path) {
        // No .tmp suffix on this path: the body is written directly to it. An existing file there
        // counts as finished without any check of its content or size.
        filePath = path;

        File file = new File(filePath);
        if (file.exists()) {
            //文件已经存在
            onDownloadSucceed();
        } else {
            TaskDispatcher.getInstance().runInBackground(() -> startDownloadWithCallback(downloadPath));
        }
    }

    private void startDownloadWithCallback(String downloadPath) {
        // Progress goes through onResumeProgress and the body through FileDownloadCallback into
        // filePath; the Call is kept for cancelDownload.
        call = OkHttpManager.getInstance().enqueueDownload(downloadPath, (bytesRead, totalBytes, done) -> onResumeProgress(bytesRead, totalBytes, done), new FileDownloadCallback(this));
    }
}
