/*
 * Turns hardware barcode scans into calls to the subclass's onScanResult. setup picks one
 * broadcast action from the device feature flags and registers a receiver for it, and on iScan or
 * Landi devices also keeps a ScanHost. pause and resume gate the receiver through the enabled flag
 * and forward to that ScanHost, while destroy releases both; the static exitScanner needs no
 * instance.
 */
package com.cytatix.operator.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.cytatix.operator.utils.DeviceUtils;

import app.config.AppConfig;

import scanner.BeepScanner;
import scanner.LandiScanner;
import scanner.ScanHost;

public abstract class BarCodeScanManager {

    public Context context;
    private ScanHost scanner = null;
    /**
     * Null until setup registers one; stays null on devices matching none of the four broadcast
     * flags, and destroy then skips unregistering.
     */
    private BroadcastReceiver receiver;

    /**
     * 是否接收广播事件
     */
    protected boolean enabled = true;

    public BarCodeScanManager(Context context) {
        this.context = context;
    }

    /**
     * Builds one receiver that accepts only the four known actions, each read from its own extra
     * key, and registers it on the constructor's context; setup calls this at most once because
     * its branches are exclusive.
     */
    private void registerScanReceiver(IntentFilter filter) {
        // 注册接收
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // While paused, each broadcast is dropped rather than queued, so a scan made
                // meanwhile is lost.
                if (enabled && !TextUtils.isEmpty(action)) {
                    String capturedData = null;
                    if (action.equals("android.intent.action.SCANRESULT")) {
                        capturedData = intent.getStringExtra("value");
                    } else if (action.equals("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED")) {
                        capturedData = intent.getStringExtra("data");
                    } else if (action.equals("com.rscja.android.DATA_RESULT")) {
                        capturedData = intent.getStringExtra("data");
                    } else if (action.equals("com.android.decodewedge.decode_action")) {
                        capturedData = intent.getStringExtra("com.android.decode.intentwedge.barcode_string");
                        // Only this device kind gets newline removal, so "ABC123\n" arrives as
                        // "ABC123".
                        if (!TextUtils.isEmpty(capturedData)) {
                            //替换回车符
                            capturedData = capturedData.replace("\n", "");
                        }
                    }

                    // An unlisted action or a missing extra leaves capturedData null, so nothing
                    // is delivered.
                    if (!TextUtils.isEmpty(capturedData)) {
                        onScanResult(capturedData);
                    }
                }
            }
        };
        // From API 33 the flags overload is used; RECEIVER_EXPORTED lets broadcasts sent by other
        // apps reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 发送退出扫描的广播
     */
    public static void exitScanner(Context context) {
        // Returns silently on null; iScan devices get their exit action, every other device the
        // BARCODEOUTPUT broadcast with extra value 1.
        if (context == null) return;
        Intent intent;
        if (DeviceUtils.FeatureFlags.isIScanHandheld() || DeviceUtils.FeatureFlags.isIScanTerminal()) {
            intent = new Intent();
            intent.setAction("com.android.iScan.antoExit");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent("android.intent.action.BARCODEOUTPUT");
            intent.putExtra("android.intent.action.BARCODEOUTPUT", 1);
        }
        context.sendBroadcast(intent);
    }

    public void setup(Bundle savedInstanceState) {
        // The first matching flag wins, so a device reporting two flags listens to only one
        // action; Landi devices share the SCANRESULT action.
        if (DeviceUtils.FeatureFlags.isScanResultDevice() || DeviceUtils.FeatureFlags.isLandiDevice()) {
            registerScanReceiver(new IntentFilter("android.intent.action.SCANRESULT"));
        } else if (DeviceUtils.FeatureFlags.isSunmiDevice()) {
            registerScanReceiver(new IntentFilter("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED"));
        } else if (DeviceUtils.FeatureFlags.isRscjaDevice()) {
            registerScanReceiver(new IntentFilter("com.rscja.android.DATA_RESULT"));
        } else if (DeviceUtils.FeatureFlags.isDecodeWedgeDevice()) {
            registerScanReceiver(new IntentFilter("com.android.decodewedge.decode_action"));
        }

        if (DeviceUtils.FeatureFlags.isIScanHandheld() || DeviceUtils.FeatureFlags.isIScanTerminal()) {
            BeepScanner.getInstance().init(AppConfig.getInstance().getContext());
            scanner = BeepScanner.getInstance();
        }

        // Runs after the iScan branch, so a device matching both flags ends up holding
        // LandiScanner rather than BeepScanner.
        if (DeviceUtils.FeatureFlags.isLandiDevice()) {
            scanner = new LandiScanner();
        }
    }

    /**
     * Called from onReceive, which runs on the main thread for a receiver registered without a
     * handler; never called with null or an empty string.
     */
    public abstract void onScanResult(String barCode);

    /**
     * Call once per setup, since the receiver field keeps its value after unregistering.
     */
    public void destroy() {
        if (scanner != null) {
            scanner.onDestroy();
        }
        if (receiver != null) {
            // 注销接收
            context.unregisterReceiver(receiver);
        }
    }

    public void pause() {
        enabled = false;
        if (scanner != null) {
            scanner.onPause();
        }
    }

    public void resume() {
        enabled = true;
        if (scanner != null) {
            scanner.onResume();
        }
    }

    public ScanHost getScanner() {
        return scanner;
    }

}
