package com.cytatix.operator.common.scan;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

public final class QrCodeScanPresenterMembersInjector implements MembersInjector<QrCodeScanPresenter> {
  @Override
  public void injectMembers(QrCodeScanPresenter instance) {
    // Writes dataManager directly, so the field must stay non-private. It must run before
    // loadProductById or attachView, which use it.
    injectDataManager(instance, dataManager);
  }

  private SessionManager2 dataManager;
  public QrCodeScanPresenterMembersInjector(SessionManager2 dataManager) {
    this.dataManager = dataManager;
  }
  public static void injectDataManager(QrCodeScanPresenter instance, SessionManager2 dataManager) {
    instance.dataManager = dataManager;
  }
}
