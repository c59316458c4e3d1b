/*
 * Turns on barcode input for the current device and passes results to a subclass. startScan
 * returns early on devices without scan support, when the arguments switch scanning off, or when
 * the can_use_scan preference is false. Scan-gun and scan-key models get a beep player (a
 * ScanHelper) that startListening and stopListening start and stop. Other models register a
 * receiver for the SCANRESULT broadcast instead. The scanning flag gates that receiver, so
 * broadcasts before startListening or after stopListening are dropped; release unregisters it.
 */
package com.cytatix.operator.common.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.PrefsUtils;

public abstract class BarCodeScanManger {

    protected boolean scanning;

    public Context context;

    /**
     * Created only on scan-gun or scan-key models; otherwise it stays null and the start and stop
     * calls are skipped.
     */
    private ScanHelper beepPlayer = null;

    private BroadcastReceiver scanReceiver;

    public BarCodeScanManger(Context context) {
        this.context = context;
    }

    /**
     * 打开扫描
     */
    public void startScan(Bundle arguments) {
        if (!DeviceUtils.DeviceType.supportScan()) {
            return;
        }

        //arguments为空或未传 OPEN_BARCODE_KEY 时，默认打开扫码
        if ((arguments != null && !arguments.getBoolean("ScanActivity.OPEN_BARCODE_KEY", true)) ||
                !PrefsUtils.getPreferences().getBoolean("can_use_scan", true)) {
            return;
        }

        if (DeviceUtils.DeviceType.isScanGunModel() || DeviceUtils.DeviceType.isScanKeyModel()) {
            initBeep();
        } else {
            //通过广播接收扫码结果
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCANRESULT");
            registerScanReceiver(filter);
        }
    }

    /**
     * 开始监听扫码结果
     */
    public void startListening(ScanHelper.ScanCallback callback){
        scanning = true;
        if (beepPlayer != null) {
            beepPlayer.start(callback);
        }
    }

    /**
     * 停止监听扫码结果
     */
    public void stopListening(){
        if (beepPlayer != null) {
            beepPlayer.stop();
        }
        scanning = false;
    }

    /**
     * Unregisters only when startScan took the broadcast path and registered a receiver.
     */
    public void release(){
        if (scanReceiver != null) {
            context.unregisterReceiver(scanReceiver);
        }
    }

    private void initBeep() {
        beepPlayer = SoundPlayers.create(KpApp.getInstance(), R.raw.beep2);
    }

    public ScanHelper getBeepPlayer() {
        return beepPlayer;
    }

    private void registerScanReceiver(IntentFilter filter) {
        scanReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Forwards the "value" extra to onScanResult; the extra can be null when the
                // broadcast lacks it.
                if (scanning && !TextUtils.isEmpty(action) && "android.intent.action.SCANRESULT".equals(action)) {
                    String barcode = intent.getStringExtra("value");
                    onScanResult(barcode);
                }
            }
        };
        context.registerReceiver(scanReceiver, filter);
    }

    public abstract void onScanResult(String barcode);
}
