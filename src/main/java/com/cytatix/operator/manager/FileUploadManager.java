/*
 * Manages image and video uploads. Files are copied into a per-user folder under the app's image
 * directory, queued as relative paths, and sent to the file server one at a time; display URLs are
 * built from a configurable base. uploadFiles2 copies files and parks their paths in localFiles.
 * startUploadAsync moves those paths into pendingFiles, saves that list under the
 * "local.local.file" user key, and starts uploadNextFile. A successful upload deletes the local
 * copy; a failed one goes to the end of the queue and is retried after five seconds, with the
 * uploading and uploaded flags gating each attempt. When the queue drains, the image directory is
 * rescanned and any leftovers are queued again, and onPause reloads the saved queue.
 */
package com.cytatix.operator.manager;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.config.AppConfig;
import app.logger.AppLog;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.cytatix.operator.remote.DNSHostHelper;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.OssRecord;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.FileManager;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.Observable;

/**
 * Builds on the base class's handler, apiProvider, scheduler and postEvent; list edits such as
 * startUpload, removeLocalFiles and reloadFileList run as tasks posted to handler.
 */
public class FileUploadManager extends BasePresenter {

    /**
     * Default base; each constructor call replaces it with the release or development host, so a
     * value read before any instance exists is this one.
     */
    private static String baseUrl = "https://files.app.example/";
    /**
     * When non-empty, getBaseUrl returns this instead of baseUrl, which changes getHost and every
     * URL built by buildImageUrl.
     */
    private static String customBaseUrl;
    /**
     * Day-level prefix so generated names group by upload date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Maps a relative path to its full URL; cacheUrl keeps the first URL stored for a key and
     * never replaces it.
     */
    private HashMap<String, String> uploadedUrls = new HashMap<>();
    private HashMap<String, String> pendingUrls = new HashMap<>();
    private HashMap<String, String> recordMap = new HashMap<>();
    /**
     * Upload queue of paths relative to the image directory; uploadNextFile always takes index 0,
     * and most edits are written back to the "local.local.file" key so reloadFileList can restore
     * the queue.
     */
    private List<String> pendingFiles;
    /**
     * Paths that have been copied in but not yet queued; startUpload moves them into pendingFiles.
     */
    private List<String> localFiles;
    /**
     * True while one upload is in flight, so uploadNextFile does not start a second.
     */
    private boolean uploading;
    /**
     * Set once the queue is empty; while true, uploadNextFile does nothing until
     * copyFilesToUploadDir, onUploadFailed or a scan that finds files clears it.
     */
    public boolean uploaded;
    private final CompressHelper compressHelper;

    public FileUploadManager() {
        // Reassigns the shared static base on every construction, so the latest instance's build
        // type decides the URL for all static helpers.
        if (AppConfig.isReleaseBuild()) {
            baseUrl = "https://files.app.example/";
        } else {
            baseUrl = "https://dev.app.example/";
        }
        pendingFiles = new ArrayList<>();
        localFiles = new ArrayList<>();
        uploading = false;
        uploaded = false;

        // Shared compressor at quality 60, used by compressFile and, through it, by fileToBase64.
        compressHelper = new CompressHelper
                .Builder(AppConfig.getInstance().getContext())
                .setQuality(60)
                .build();
    }

    /**
     * Derives the host from getBaseUrl on first use and caches it; setCustomBaseUrl resets the
     * cache to empty so the next call recomputes it.
     */
    public static String getHost() {
        if (TextUtils.isEmpty(cachedHost)) {
            cachedHost = DNSHostHelper.getHostFromUrl(getBaseUrl());
        }
        return cachedHost;
    }

    public static String getBaseUrl() {
        if (!TextUtils.isEmpty(customBaseUrl)) {
            return customBaseUrl;
        }
        return baseUrl;
    }

    public static String getFileUrl(String resource) {
        return resolveFileUrl(resource, false);
    }

    /**
     * Picks one of four results: "" for null or empty input; a path in the local image directory
     * when AppConfig is not initialized and the stock manager still lists the resource as pending;
     * the input itself when it is already a URL or storage path; otherwise the result of
     * buildImageUrl.
     */
    public static String resolveFileUrl(String resource, boolean withoutSnapshot) {
        if (TextUtils.isEmpty(resource)) {
            return "";
        }

        // 文件尚未上传时使用本地保存的文件
        if (!AppConfig.isInitialized()
                && ManagerRegistry.getInstance().getStockManager() != null
                && ManagerRegistry.getInstance().getStockManager().isPendingFile(resource)) {
            return FileManager.getImageDir() + File.separator + resource;
        }

        // Values starting with http or /storage are already usable and skip the base prefix; for
        // example "/storage/emulated/0/a.jpg" comes back unchanged.
        if (resource.startsWith("http") || resource.startsWith("/storage")) {
            return resource;
        }
        return buildImageUrl(resource, withoutSnapshot);
    }

    /**
     * Runs on handler so the moves between lists share one queue with the other list edits.
     */
    public void startUploadAsync() {
        handler.post(() -> startUpload());
    }

    private void startUpload() {
        AppLog.logInfoArgs("kpdev-FileManager", "start upload files %s", localFiles.size());
        AppLog.logInfoArgs("kpdev-FileManager", "开始上传图片，数量：", localFiles.size());
        // Queued before localFiles is cleared, then saved, so reloadFileList can still find these
        // paths after a restart.
        pendingFiles.addAll(localFiles);
        localFiles.clear();
        DataManager.getInstance().saveUserString("local.local.file", JsonHelper.getInstance().toJson(pendingFiles));
        scheduleUpload(0);
    }

    private static void reportError(Callback<List<String>> callback, Throwable throwable) throws Exception {
        AppLog.logException(throwable);
        callback.onError(throwable);
    }

    /**
     * Runs on the io scheduler from uploadFiles2. Each file gets the path
     * "<dir>/<userId>/<generated name>", with dir product_img_origin stored as product_img; for
     * example, userId 7 with dir product_img_origin gives "product_img/7/<date>-<32 hex>". The
     * file is copied to that path under the image directory, and the relative paths are returned
     * in input order.
     */
    private List copyFilesToUploadDir(List<File> files, String uploadDir) throws Exception {
        AppLog.logInfo("kpdev-FileManager", "addFiles start");
        List<String> relativePaths = new ArrayList<>();
        long userId = SessionManager.getInstance().getSession().getUserId();

        for (File f : files) {
            String relativePath = (uploadDir.equals("product_img_origin") ? "product_img" : uploadDir) + "/" + userId + "/" + generateFileName();
            String uploadPath = FileManager.getImageDir() + "/" + relativePath;
            FileManager.copyFile(f.getPath(), uploadPath);
            relativePaths.add(relativePath);
            AppLog.logInfoArgs("kpdev-FileManager", "addFiles %s", uploadPath);
        }

        // Handed to handler instead of being added here, so the list is not edited from the io
        // thread; these paths stay unqueued until startUpload.
        handler.post(() -> localFiles.addAll(relativePaths));
        // Clears the drained flag so the next uploadNextFile call goes ahead.
        uploaded = false;
        // Empties the image cache directory after the copies are made; the copies in the image
        // directory are the ones that get uploaded.
        FileManager.deleteFile(FileManager.getImageCacheDir(), false);
        AppLog.logInfo("kpdev-FileManager", "addFiles end");
        return relativePaths;
    }


    /**
     * Posted once per removeLocalFiles call so listeners can refresh.
     */
    public static class RefreshEvent {
    }

    /**
     * For each path, deletes the local copy, drops the path from both lists and rewrites the saved
     * queue; a single RefreshEvent follows the whole batch. A path that is in neither list changes
     * nothing apart from the save.
     */
    private void removeLocalFiles(String... relativePath) {
        for (String r : relativePath) {
            File file = new File(FileManager.getImageDir() + File.separator + r);
            if (file.exists()) {
                file.delete();
            }
            pendingFiles.remove(r);
            localFiles.remove(r);
            DataManager.getInstance().saveUserString("local.local.file", new Gson().toJson(pendingFiles));
            AppLog.logInfoArgs("kpdev-FileManager", "remove file %s", r);
        }
        postEvent(new RefreshEvent());
    }

    public void removeFilesAsync(String... relativePaths) {
        handler.post(() -> removeLocalFiles(relativePaths));
    }

    /**
     * Returns the live map, not a copy, so callers' edits change the cache itself.
     */
    public HashMap<String, String> getUrlCache() {
        return uploadedUrls;
    }

    public void cacheUrl(String relativeUrl, String fullUrl) {
        if (!uploadedUrls.containsKey(relativeUrl)) {
            uploadedUrls.put(relativeUrl, fullUrl);
        }
    }

    /**
     * @param relativePath 相对路径
     * @param callback     上传成功后回调相对路径
     */
    @NonNull
    Disposable uploadSingleFile(File file, String relativePath, Callback<String> callback) {
        // Uploads at once without queuing; on the main thread the callback receives the relative
        // path it was given, and errors go through SimpleErrorConsumer.
        List<MultipartBody.Part> multipartBodys = buildSingleUploadParts(relativePath, file);
        return apiProvider.get().uploadFiles(multipartBodys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kpEmptyResp -> notifySuccess(callback, relativePath, kpEmptyResp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Builds "<dir>/<userId>/<generated name>" without the product_img_origin mapping, then
     * uploads the file as it is, with no copy or compression.
     */
    public Disposable uploadFileToDir(String dir, File file, Callback<String> callback) {
        long userId = SessionManager.getInstance().getSession().getUserId();
        return uploadSingleFile(file, dir + "/" + userId + "/" + generateFileName(), callback);
    }

    /**
     * Only copies; nothing is uploaded until startUploadAsync. On the main thread the callback
     * gets the relative paths, or the error once it has been logged.
     */
    public Disposable uploadFiles2(String uploadDir, List<File> files, Callback<List<String>> callback) {
        return Observable
                .fromCallable(() -> copyFilesToUploadDir(files, uploadDir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess((List<String>) result), throwable -> reportError(callback, throwable));
    }

    /**
     * Clears the in-memory queue only; the saved copy is left as it is, so reloadFileList would
     * bring it back.
     */
    public void clearFileList() {
        pendingFiles.clear();
    }

    public void clearUrlCache() {
        uploadedUrls.clear();
    }

    /**
     * Leaves pendingFiles alone, so uploads already queued continue.
     */
    public void clearPending() {
        localFiles.clear();
        uploadedUrls.clear();
        pendingUrls.clear();
    }

    public boolean hasPendingUploads() {
        return !pendingFiles.isEmpty() || !localFiles.isEmpty();
    }

    @Override
    public void onPause() {
        // Each pause replaces the in-memory queue with the saved one and restarts the uploader.
        handler.post(() -> reloadFileList());
    }

    /**
     * Every upload attempt goes through handler, so uploadNextFile runs on its queue after delay
     * milliseconds.
     */
    void scheduleUpload(long delay) {
        handler.postDelayed(this::uploadNextFile, delay);
    }

    /**
     * Moves the failed name to the end so other files get a turn; for example [a, b, c] failing on
     * a becomes [b, c, a], and the next attempt comes five seconds later. The reordered queue is
     * not saved here.
     */
    private void onUploadFailed(String fileName, Throwable throwable) {
        AppLog.logException(throwable);
        pendingFiles.remove(fileName);
        pendingFiles.add(fileName);
        uploading = false;
        uploaded = false;
        scheduleUpload(5000);
    }

    /**
     * Each part uses form field "files" with the relative path as its file name. The content type
     * is video/mp4 for paths containing product_video, otherwise the detected image type,
     * otherwise image/jpg; a PNG is sent as image/png, while image/heif falls back to image/jpg.
     */
    private static List<MultipartBody.Part> buildUploadParts(String[] fileNames, File[] files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            String fileType = "image/jpg";
            if (file.getPath().contains("product_video")) {
                fileType = "video/mp4";
            } else {
                String type = FileManager.getImageMimeType(file.getPath());
                if (!TextUtils.isEmpty(type)) {
                    // heif 按 jpg 上传
                    if (!type.equals("image/heif")) {
                        fileType = type;
                    }
                    AppLog.logInfoArgs("kpdev-FileManager", "uploadFile contentType: %s", type);
                }
            }
            RequestBody body = RequestBody.create(MediaType.parse(fileType), file);
            builder.addFormDataPart("files", fileNames[i], body);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build().parts();
    }

    /**
     * Sends the records wrapped as {"recordList": records}; on success the callback always gets
     * VoidResp.DEFAULT, and the response body is ignored.
     */
    public Disposable insertRecords(List<OssRecord> records, Callback<VoidResp> callback) {
        Map insertRecords = new HashMap<>();
        insertRecords.put("recordList", records);
        return apiProvider.get().uploadFilesInsert(KpOperatorApiManager.create(insertRecords))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kpEmptyResp -> notifyVoidSuccess(callback, kpEmptyResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Checks both lists, so a path that has been copied but not yet queued also counts.
     */
    public boolean isPendingFile(String path) {
        return pendingFiles.contains(path) || localFiles.contains(path);
    }

    /**
     * Date prefix, a hyphen, then a UUID with its dashes removed (32 hex characters), so names
     * stay unique within a day.
     */
    public String generateFileName() {
        return dateFormat.format(new Date()) + "-" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Returns the compressed copy, or null when the input is null or compression throws.
     */
    public File compressFile(File file) {
        File picFile = null;
        if (file != null) {
            try {
                AppLog.logInfo("kpdev-FileManager", "uploadSingleFile size: " + Formatter.formatFileSize(AppConfig.getInstance().getContext(), file.length()));
                picFile = compressHelper
                        .compressToFile(file);
                AppLog.logInfo("kpdev-FileManager", "uploadSingleFile compress size: " + Formatter.formatFileSize(AppConfig.getInstance().getContext(), picFile.length()));
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return picFile;
    }

    /**
     * Returns "" for null input or any failure; a null from compressFile makes the FileInputStream
     * constructor throw, and the outer catch handles it.
     */
    public String fileToBase64(File file) {
        String fileStr = "";
        if (file != null) {
            try {
                File picFile = compressFile(file);
                try (FileInputStream inputStream = new FileInputStream(picFile)) {
                    // The buffer is sized to the whole compressed file; NO_WRAP keeps the Base64
                    // output free of line breaks.
                    byte[] buffer = new byte[(int) picFile.length()];
                    inputStream.read(buffer);
                    fileStr = Base64.encodeToString(buffer, Base64.NO_WRAP);
                } catch (IOException e) {
                    AppLog.logException(e);
                }
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return fileStr;
    }

    /**
     * Unless withoutSnapshot is set, appends the fixed snapshot query to any path containing
     * "video", then puts getBaseUrl in front; for example "product_video/7/x" becomes base +
     * "product_video/7/x?x-oss-process=…".
     */
    public static String buildImageUrl(String imageUrl, boolean withoutSnapshot) {
        if (!withoutSnapshot && imageUrl.contains("video")) {
            imageUrl = String.format("%s%s", imageUrl, "?x-oss-process=video/snapshot,t_1000,m_fast,h_400,f_png");
        }
        return String.format("%s%s", getBaseUrl(), imageUrl);
    }

    /**
     * The response body is ignored, and a null callback makes success silent.
     */
    private static void notifySuccess(Callback<String> callback, String relativePath, ApiVoidResp kpEmptyResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(relativePath);
        }
    }

    private static void notifyVoidSuccess(Callback<VoidResp> callback, ApiVoidResp kpEmptyResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onUploadError(String fileName, Throwable throwable) throws Exception {
        onUploadFailed(fileName, throwable);
    }

    /**
     * The removal is posted ahead of the next attempt, so the uploaded name is gone from the head
     * of the queue when uploadNextFile runs 200 ms later.
     */
    private void onFileUploaded(String fileName, ApiVoidResp kpEmptyResp) throws Exception {
        AppLog.logInfoArgs("kpdev-FileManager", "uploadFileToServer success", fileName);
        removeFilesAsync(fileName);
        uploading = false;
        scheduleUpload(200);
    }

    /**
     * The uploading flag limits this to one file per call; the success, failure and missing-file
     * branches each schedule the next call.
     */
    private void uploadNextFile() {
        if (uploading || uploaded) {
            AppLog.logInfoArgs("kpdev-FileManager", "uploadFileToServer noop uploading %s uploaded %s", uploading, uploaded);
            return;
        }
        AppLog.logInfo("kpdev-FileManager", "uploadFileToServer begin");
        uploading = true;
        // An alias, not a copy, so removals made elsewhere show up here.
        List<String> fileNames = pendingFiles;
        if (!fileNames.isEmpty()) {
            String fileName = fileNames.get(0);
            try {
                File file = new File(FileManager.getImageDir() + File.separator + fileName);
                // A queued name whose file is gone is dropped and the queue moves on at once, with
                // no upload.
                if (!file.exists()) {
                    //删除不存在的文件名
                    AppLog.logInfoArgs("kpdev-FileManager", "uploadFileToServer %s not exist", fileName);
                    removeFilesAsync(fileName);
                    uploading = false;
                    scheduleUpload(0);
                } else {
                    List<MultipartBody.Part> multipartBodys = buildSingleUploadParts(fileName, file);
                    AppLog.logInfoArgs("kpdev-FileManager", "uploadFileToServer %s %s %s ", fileName, file.length(), fileNames.size());
                    // There is no observeOn here, so the callbacks are not switched to the main
                    // thread.
                    apiProvider.get().uploadFiles(multipartBodys)
                            .subscribeOn(scheduler)
                            .subscribe(kpEmptyResp -> onFileUploaded(fileName, kpEmptyResp),
                                    throwable -> onUploadError(fileName, throwable));
                }
            } catch (Exception e) {
                // Errors thrown while preparing the request take the same retry path as network
                // errors.
                onUploadFailed(fileName, e);
            }
        } else {
            AppLog.logInfo("kpdev-FileManager", "所有图片上传完成");
            AppLog.logInfo("kpdev-FileManager", "uploadFileToServer uploaded");
            uploading = false;
            // Marks the queue drained before scanning; scanLocalFiles clears the flag again if it
            // finds files.
            uploaded = true;
            scanLocalFiles();
        }
    }

    /**
     * Replaces pendingFiles with the saved list when one exists. On a parse error the current list
     * stays, and a null result falls back to an empty list. The local string named localFiles
     * hides the field, which this method does not touch.
     */
    private void reloadFileList() {
        AppLog.logInfo("kpdev-FileManager", "reloadFileListFromDb begin");
        try {
            // load pending files from db
            String localFiles = DataManager.getInstance().loadUserValue("local.local.file", true);
            if (!TextUtils.isEmpty(localFiles)) {
                pendingFiles = JsonHelper.getInstance().fromJson(localFiles, ArrayList.class);
            }
        } catch (Exception ex) {
            AppLog.logException(ex);
        } finally {
            if (pendingFiles == null) {
                pendingFiles = new ArrayList<>();
            }
        }
        AppLog.logInfoArgs("kpdev-FileManager", "reloadFileListFromDb end size %s", pendingFiles.size());
        scheduleUpload(0);
    }

    /**
     * Treats every file still in the image directory as unsent, since successful uploads delete
     * their copies, and queues each one by its path relative to that directory.
     */
    private void scanLocalFiles() {
        try {
            AppLog.logInfo("kpdev-FileManager", "scan local file start");
            List<String> files = FileManager.listFilesRecursively(FileManager.getImageDir());
            if (!files.isEmpty()) {
                uploaded = false;
                for (String f : files) {
                    AppLog.logInfoArgs("kpdev-FileManager", "scan local file %s", f);
                    // Strips the directory and its separator; for example
                    // "<imageDir>/product_img/7/x" gives "product_img/7/x".
                    String relativePath = f.substring(FileManager.getImageDir().length() + 1);
                    pendingFiles.add(relativePath);
                }
                // save pending files to db
                DataManager.getInstance().saveUserString("local.local.file", new Gson().toJson(pendingFiles));
            }
            // Scheduled only when something is queued; otherwise uploaded stays true and the loop
            // stops.
            if (!pendingFiles.isEmpty()) {
                scheduleUpload(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logException(e);
        }
    }

    private static List<MultipartBody.Part> buildSingleUploadParts(String fileName, File file) {
        return buildUploadParts(new String[]{fileName}, new File[]{file});
    }

    /**
     * Setting the cache to an empty string still forces a recompute, because getHost checks it
     * with TextUtils.isEmpty.
     */
    public static void setCustomBaseUrl(String url) {
        customBaseUrl = url;
        cachedHost = "";
    }

    /**
     * Host cache for getHost; null until first use.
     */
    private static String cachedHost;
}
