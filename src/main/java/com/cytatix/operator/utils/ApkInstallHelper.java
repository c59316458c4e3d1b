/*
 * Installs an APK from filePath, first downloading it when no file is there or its MD5 does not
 * match the expected value. downloadAndInstall checks the file and either starts
 * DownloadingDialogHelper with a callback or goes to checkInstallPermissionAndInstall. On API
 * 26–27 that method asks for the unknown-sources permission when it is missing, and then
 * openApkFile fires an ACTION_VIEW intent typed as an APK archive. retryCount is static state
 * shared by every call: each downloadAndInstall raises it, and the install path or the over-limit
 * branch sets it back to 0.
 */
package com.cytatix.operator.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.DownloadingDialogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkInstallHelper {
    /**
     * Counts downloadAndInstall calls since the last reset. Starting from 0 with no install in
     * between, four calls proceed, and the fifth shows the failure toast and resets the count
     * instead of downloading.
     */
    public static int retryCount = 0;

    public static void downloadAndInstall(final FragmentActivity activity,
                                          final String url, final String filePath, final String md5){
        if(retryCount > 3){
            ToastUtils.showShortToast(R.string.download_faild);
            retryCount = 0;
            return;
        }
        retryCount++;
        File apkFile = new File(filePath);
        // A stale or corrupt file, or an empty expected md5, fails this test, so the existing file
        // is deleted and fetched again.
        Boolean isExist = apkFile.exists() && isFileMd5Matched(apkFile, md5);
        if(isExist){
            checkInstallPermissionAndInstall(activity,filePath);
        }else{
            if (apkFile.exists()) {
                apkFile.delete();
            }
            DownloadingDialogHelper downloadingDialogHelper = new DownloadingDialogHelper(activity);
            // onFinished only shows a toast: check_failure when success is true and download_faild
            // otherwise. onFailed goes on to the install path with the file path it is given.
            downloadingDialogHelper.setCallback(new DownloadingDialogHelper.DownloadCallback() {
                @Override
                public void onFinished(boolean success) {
                    if(activity != null) {
                        int message = R.string.download_faild;
                        if (success) {
                            message = R.string.check_failure;
                        }
                        ToastUtils.showShortToast(message);
                    }
                }

                @Override
                public void onFailed(String filePath) {
                    startInstall(activity,filePath);
                }
            });
            downloadingDialogHelper.startDownload(url,filePath,md5);
        }
    }

    /**
     * A null or blank expected md5 counts as a mismatch, and so does any read or digest exception.
     * The file is hashed in 8 KB chunks, and each digest byte is written as two lowercase hex
     * digits, padded so that 0x0a gives "0a". The result is compared with the trimmed md5,
     * ignoring case.
     */
    private static boolean isFileMd5Matched(File file, String md5) {
        if (md5 == null || md5.trim().isEmpty()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString().equalsIgnoreCase(md5.trim());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开apk文件
     * @param filePath
     */
    static void startInstall(FragmentActivity activity, String filePath) {
        // Goes through the permission check, which also resets retryCount.
        checkInstallPermissionAndInstall(activity,filePath);
    }

    private static void checkInstallPermissionAndInstall(final FragmentActivity activity, final String filePath) {
        // Reaching the install path ends the retry sequence, so the next downloadAndInstall counts
        // from 0 again.
        retryCount = 0;
        // Only API 26 and 27 check canRequestPackageInstalls here; every other version opens the
        // file directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canRequestInstalls = activity.getPackageManager().canRequestPackageInstalls();
            if (canRequestInstalls) {
                openApkFile(activity,filePath);
            } else {
                //请求安装未知应用来源的权限
                PermissionDialogHelper helper = new PermissionDialogHelper() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showShortToast(R.string.cancel_permission);
                    }

                    @Override
                    public void onPermissionGranted() {
                        // After the grant, launchApkInstall opens the file without checking the
                        // permission again.
                        launchApkInstall(activity,filePath);
                    }
                };
                helper.requestPermissionsWithInstallDialog(activity, R.string.msg_permission, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }
        } else {
            openApkFile(activity,filePath);
        }
    }

    static void launchApkInstall(Activity activity,String filePath) {
        openApkFile(activity,filePath);
    }

    private static void openApkFile(Activity activity, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(activity, "com.cytatix.operator.downloadFileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }
}
