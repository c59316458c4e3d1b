/*
 * Delivers scanned barcodes to a subclass through onScanResult. initScanner checks the device
 * model and may set up either path, or both. Models that report scans by broadcast get a receiver
 * for the SCANRESULT action. Models with a scan module or service get the shared BeepScanner,
 * which callers reach through getScanner. pause and resume switch the enabled flag, which only the
 * broadcast receiver checks. unregister removes that receiver from the same context it was
 * registered on.
 */
package com.cytatix.operator.common.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.AppConfig;
import com.cytatix.operator.utils.DeviceModelUtils;

import scanner.BeepScanner;
import scanner.ScanHost;

/**
 * des: 扫描枪管理类
 */
public abstract class BarCodeScanManager {

  public Context context;
  private ScanHost scanner = null;
  private BroadcastReceiver receiver;
  /**
   * Starts true, so broadcasts pass through as soon as the receiver is registered.
   */
  protected boolean enabled = true;

  public BarCodeScanManager(Context context) {
    this.context = context;
  }

  public void initScanner(Bundle savedInstanceState) {
    if (DeviceModelUtils.Model.usesScanBroadcast()) {  //注册扫描广播
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.SCANRESULT");
      registerReceiver(filter);
    }

    //初始化扫描设备
    if (DeviceModelUtils.Model.hasScanModule() || DeviceModelUtils.Model.hasScanService()) {
      // The scanner is set up with the application-wide context from AppConfig, not the context
      // given to this manager. getScanner returns null until this branch runs.
      BeepScanner.getInstance().init(AppConfig.getInstance().getContext());
      scanner = BeepScanner.getInstance();
    }
  }

  /**
   * 抽象函数，扫描返回
   *
   * @param barCode 扫描到的结果
   */
  public abstract void onScanResult(String barCode);

  public void resume() {
    enabled = true;
  }

  public void pause() {
    enabled = false;
  }

  public void unregister() {
    if (receiver != null) {
      // Runs only if initScanner registered a receiver; on other models it does nothing.
      context.unregisterReceiver(receiver);
    }
  }

  public ScanHost getScanner() {
    return scanner;
  }

  private void registerReceiver(IntentFilter filter) {
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A scan is dropped while paused. The code reads the barcode from the "value" extra and
        // passes it on as is, so it is null if the extra is missing.
        if (enabled && !TextUtils.isEmpty(action) && action.equals("android.intent.action.SCANRESULT")) {
          String barcode = intent.getStringExtra("value");
          onScanResult(barcode);
        }
      }
    };
    context.registerReceiver(receiver, filter);
  }

}
