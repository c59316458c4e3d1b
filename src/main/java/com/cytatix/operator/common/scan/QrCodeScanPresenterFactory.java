/*
 * Creates a new QrCodeScanPresenter on every request. Member injection must then set its
 * dataManager separately.
 */
package com.cytatix.operator.common.scan;

import javax.inject.Provider;

public final class QrCodeScanPresenterFactory implements Provider<QrCodeScanPresenter> {
  @Override
  public QrCodeScanPresenter get() {
    return newPresenter();
  }

  public static QrCodeScanPresenter newPresenter() {
    return new QrCodeScanPresenter();
  }
}
