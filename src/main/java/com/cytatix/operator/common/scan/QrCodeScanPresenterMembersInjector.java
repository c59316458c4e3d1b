/*
 * Sets a QrCodeScanPresenter's dataManager field to the registry this injector received at
 * construction. The static helper does the same for callers that have no injector instance.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class QrCodeScanPresenterMembersInjector implements MembersInjector<QrCodeScanPresenter> {
  @Override
  public void injectMembers(QrCodeScanPresenter instance) {
    injectDataManager(instance, dataManager);
  }

  private ManagerRegistry dataManager;
  public QrCodeScanPresenterMembersInjector(ManagerRegistry dataManager) {
    this.dataManager = dataManager;
  }
  public static void injectDataManager(QrCodeScanPresenter instance, ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }
}
