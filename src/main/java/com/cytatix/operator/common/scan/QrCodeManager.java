/*
 * Starts the app's scanning screens behind a camera-permission check and turns raw scan output
 * into text. Every start method builds an Intent and passes it to checkCameraPermission. When the
 * permission is missing, that method first shows an explanation dialog. startQRCodeActivity then
 * requests the permission, adds the scan type to the Intent and launches it. It forwards the
 * decoded string to the caller's callback when the screen returns. Results from scanned images and
 * live scans both pass through getScanValue. getScanValue may strip Codabar start and stop
 * characters, depending on a flag kept in the default shared preferences.
 */
package com.cytatix.operator.common.scan;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.cytatix.operator.R;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;

import app.logger.AppLog;
import selection.ScanResultCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * 二维码扫描管理类
 */

public class QrCodeManager {

    /**
     * Name of the result Intent extra that holds the decoded text read in onQrCodeActivityResult.
     */
    public static String decodeResultKey = "decode_result";

    /**
     * 检查相机权限，未授权时先弹出说明对话框
     * @param activity 发起扫码的页面
     * @param destActivity 权限成功后跳转的页面
     * @param requestQrCode 扫码类型
     * @param callback 扫码结果回调
     */
    private static void checkCameraPermission(final FragmentActivity activity, final Intent destActivity, final int requestQrCode,
                                              final ScanResultCallback callback) {
        // With the permission granted, the dialog is skipped and the system request flow in
        // startQRCodeActivity runs at once.
        if (!PermissionDialogHelper.hasPermissions(activity, new String[]{"android.permission.CAMERA"})) {
            ChooseDialog.builder(activity)
                    .setTitle(R.string.apply_for_permission)
                    .setMessage(R.string.scan_camera_permission_hint)
                    .setLeftListener(dialog -> {
                        // Only the dialog's left button continues to the permission request; with
                        // no other listener set, dismissing the dialog starts nothing.
                        onPermissionConfirmed(activity, destActivity, requestQrCode, callback, dialog);
                    })
                    .show();
        } else {
            startQRCodeActivity(activity, destActivity, requestQrCode, callback);
        }
    }

    public static String fixEncoding(String resultStr) {
        try {
            Charset set = Charset.forName("ISO-8859-1");
            CharsetEncoder encoder = set.newEncoder();
            // Re-decoding applies only when every character fits in ISO-8859-1; the ISO-8859-1
            // bytes are then read as GB2312 and the result is not trimmed.
            if (encoder.canEncode(resultStr)) {
                return new String(resultStr.getBytes("ISO-8859-1"), "GB2312");
            }
            // For example, a string that already holds a Chinese character cannot be encoded in
            // ISO-8859-1, so it comes back unchanged apart from trimming.
            return resultStr.trim();
        } catch (UnsupportedEncodingException e) {
            AppLog.logException(e);
            // An empty string, not null, signals a charset the platform does not support.
            return "";
        }
    }

    /**
     * 解码图片文件
     */
    public static String decodeImageFile(Context context, File file) {
        // Returns null for a missing file, for an image that cannot be loaded and for an image
        // with no code.
        if (file == null) return null;

        Bitmap bitmap;
        try {
            Uri uri = Uri.fromFile(file);
            ContentResolver resolver = context.getContentResolver();
            bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
        } catch (IOException e) {
            String msg = "识别图片失败：" + e.getLocalizedMessage();
            AppLog.logError("kpdev-QrCodeManager", msg);
            return null;
        }

        HmsScanFrame hmsScanFrame = new HmsScanFrame(bitmap);
        // Asks for a single result with parsing on, decoding a still photo rather than a camera
        // frame.
        HmsScanFrameOptions options = new HmsScanFrameOptions.Creator()
                .setHmsScanTypes(8191)
                .setMultiMode(false).setParseResult(true).setPhotoMode(true).create();
        HmsScan[] info = ScanUtil.decode(context, hmsScanFrame, options).getHmsScans();
        if (info != null && info.length > 0) {
            // Only the first code found is used, and it passes through getScanValue, so Codabar
            // stripping applies to images too.
            return getScanValue(info[0]);
        }
        return null;
    }

    /**
     * 打开相机
     */
    public static void startExpressScan(final FragmentActivity activity, boolean fromType) {
        Intent intent = new Intent(activity, ExpressQRCodeActivity.class);
        intent.putExtra("from_type", fromType);
        // Express, pay and offline scans pass type 0 and a null callback, so their results never
        // reach onQrCodeActivityResult's callback.
        checkCameraPermission(activity, intent, 0, null);
    }

    public static void startPayScan(final FragmentActivity activity, OrderPayStatusResp statusResp,
                                    int payFrom) {
        Intent intent = new Intent(activity, PayQRCodeActivity.class);
        intent.putExtra("pay_from_type", payFrom);
        // The pay status object travels as a serialized string, so the pay screen must deserialize
        // it with the same utility.
        intent.putExtra("order_pay_status", SerializeUtils.serialize(statusResp));
        checkCameraPermission(activity, intent, 0, null);
    }

    /**
     * 打开相机
     */
    public static void startScan(final FragmentActivity activity, int qrCodeType, ScanResultCallback callback) {
        checkCameraPermission(activity, new Intent(activity, QRCodeActivity.class), qrCodeType, callback);
    }

    public static void startScanForResult(final FragmentActivity activity, ScanResultCallback callback) {
        // Scan type 1 with a caller-supplied callback.
        startScan(activity, 1, callback);
    }

    public static void startScanFromFragment(Fragment fragment, int qrCodeType, ScanResultCallback callback) {
        // The Fragment must be attached; getActivity supplies both the Intent's context and the
        // host for the permission flow.
        checkCameraPermission(fragment.getActivity(), new Intent(fragment.getActivity(), QRCodeActivity.class), qrCodeType, callback);
    }

    /**
     * 打开离线扫描
     */
    public static void startOfflineScan(final FragmentActivity activity) {
        Intent intent = new Intent(activity, OfflineQRCodeActivity.class);
        checkCameraPermission(activity, intent, 0, null);
    }

    public static String getScanValue(HmsScan scanResult) {
        // A null result gives null; a result with null or empty originalValue returns that value
        // unchanged.
        if (scanResult == null || TextUtils.isEmpty(scanResult.originalValue)) {
            return scanResult == null ? null : scanResult.originalValue;
        }
        // Without the preference set, or for any non-Codabar type, the raw value is returned
        // untrimmed.
        if (!isCodabarStripEnabled() || scanResult.scanType != HmsScanBase.CODABAR_SCAN_TYPE) {
            return scanResult.originalValue;
        }

        // 去掉 Codabar 首尾的 A-D 起止符
        String result = scanResult.originalValue.trim();
        // Trimming happens first, so the length check and stripping use the trimmed text.
        if (result.length() < 2) {
            return result;
        }
        char firstChar = Character.toUpperCase(result.charAt(0));
        char lastChar = Character.toUpperCase(result.charAt(result.length() - 1));
        String signaturePool = "ABCD";
        // Both ends must be A to D, in either case. For example, "A12345B" becomes "12345" and
        // "a123d" becomes "123", while "A12345" is returned whole.
        if (signaturePool.indexOf(firstChar) >= 0 && signaturePool.indexOf(lastChar) >= 0) {
            return result.substring(1, result.length() - 1);
        }
        return result;
    }

    /**
     * Reads the stored flag, which is false until setCodabarStripEnabled has written it.
     */
    public static boolean isCodabarStripEnabled() {
        return SpUtil.getDefaultPreferences()
                .getBoolean("scan_strip_codabar_start_stop", false);
    }

    private static void onPermissionConfirmed(FragmentActivity activity, Intent destActivity,
                                              int requestQrCode, ScanResultCallback callback, Dialog dialog) {
        startQRCodeActivity(activity, destActivity, requestQrCode, callback);
    }

    private static void startQRCodeActivity(FragmentActivity activity, Intent destActivity,
                                            int requestQrCode, ScanResultCallback callback) {
        // Each launch gets a new anonymous helper. Its lambdas capture the activity, the Intent
        // and the callback, so one call serves one scan.
        PermissionDialogHelper qrCodeRequester = new PermissionDialogHelper() {
            private void onQrCodeActivityResult(int resultCode, Intent data) {
                // The callback fires only for this exact result code with a non-null Intent and a
                // non-null callback; any other return is ignored silently.
                if (resultCode == 102030
                        && data != null && callback != null) {
                    AppLog.logInfo("kpdev", "扫码成功，从QrCodeManager回调");
                    callback.onScanResult(data.getStringExtra(decodeResultKey));
                }
            }

            @Override public void onPermissionGranted() {
                // The scan type is added only after the grant, so the target screen always
                // receives "qrcode_type", 0 for the express, pay and offline entry points.
                destActivity.putExtra("qrcode_type", requestQrCode);

                ActivityLauncher.forFragmentActivity(activity)
                        .launch(destActivity, this::onQrCodeActivityResult);
            }

            @Override public void onPermissionDenied() {

            }
        };

        // This request runs on both paths: directly when checkCameraPermission found the
        // permission held, and after the explanation dialog when it did not.
        qrCodeRequester.requestPermissionsWithSettingsDialog(activity,
                R.string.msg_permission_camera, "android.permission.CAMERA");
    }

    /**
     * apply updates the preference in memory at once and writes to disk asynchronously, so the
     * next isCodabarStripEnabled call already sees the new value.
     */
    public static void setCodabarStripEnabled(boolean enabled) {
        SpUtil.getDefaultPreferences()
                .edit().putBoolean("scan_strip_codabar_start_stop", enabled).apply();
    }
}
