package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

public final class OfflineOrderPlacingFragmentMembersInjector implements
    MembersInjector<OfflineOrderPlacingFragment> {
  /**
   * Sets the fragment's offlineSaleManager field from the injected order manager.
   */
  public static void injectOfflineManager(OfflineOrderPlacingFragment instance,
      OfflineOrderManager offlineSaleManager) {
    instance.offlineSaleManager = offlineSaleManager;
  }
}
