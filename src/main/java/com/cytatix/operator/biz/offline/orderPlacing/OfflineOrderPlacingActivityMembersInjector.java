/*
 * Sets the activity's presenter and offline order manager fields. injectMembers calls get() on
 * each provider once per injection and passes the results to the two static setters, which write
 * placingPresenter and offlineManager.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineOrderPlacingActivityMembersInjector implements
    MembersInjector<OfflineOrderPlacingActivity> {
  private final Provider<OfflineOrderPlacingPresenterImpl> presenterProvider;
  private final Provider<OfflineOrderManager> offlineManagerProvider;

  public OfflineOrderPlacingActivityMembersInjector(Provider<OfflineOrderPlacingPresenterImpl> presenterProvider, Provider<OfflineOrderManager> offlineManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderPlacingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
  }

  public static void injectPresenter(OfflineOrderPlacingActivity instance,
      OfflineOrderPlacingPresenterImpl presenter) {
    instance.placingPresenter = presenter;
  }

  public static void injectOfflineManager(OfflineOrderPlacingActivity instance,
      OfflineOrderManager offlineManager) {
    instance.offlineManager = offlineManager;
  }
}
