package com.cytatix.operator.common.scan;

import androidx.fragment.app.FragmentActivity;

import selection.ScanResultCallback;

/**
 * Opens the camera scan screen for a code and hands the code read to the callback (null: the
 * screen gets it as an activity result).
 */
public final class ScanLauncher {
    private ScanLauncher() {
    }

    public static void start(FragmentActivity activity, ScanResultCallback callback) {
        QrCodeManager.startScanForResult(activity, callback);
    }

    public static void startScan(FragmentActivity activity, ScanResultCallback callback) {
        start(activity, callback);
    }
}
