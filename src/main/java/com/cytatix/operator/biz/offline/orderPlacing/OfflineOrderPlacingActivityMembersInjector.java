package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

/**
 * Static field setters for the activity. placingPresenter must be set before createPresenter
 * returns it.
 */
public final class OfflineOrderPlacingActivityMembersInjector implements
    MembersInjector<OfflineOrderPlacingActivity> {
  public static void injectPresenter(OfflineOrderPlacingActivity instance,
      OfflineOrderPlacingPresenterImpl presenter) {
    instance.placingPresenter = presenter;
  }

  public static void injectOfflineManager(OfflineOrderPlacingActivity instance,
      OfflineOrderManager offlineManager) {
    instance.offlineManager = offlineManager;
  }
}
