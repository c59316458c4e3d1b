package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

/**
 * Field setters for the presenter. Both managers must be set before loadProduct or saveOrder runs.
 */
public final class OfflineOrderPlacingPresenterMembersInjector implements
    MembersInjector<OfflineOrderPlacingPresenterImpl> {
  public static void injectOfflineManager(OfflineOrderPlacingPresenterImpl instance,
      OfflineOrderManager offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectProductManager(OfflineOrderPlacingPresenterImpl instance,
      OfflineProductManager productManager) {
    instance.productManager = productManager;
  }
}
