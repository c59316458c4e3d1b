/*
 * Injects the offline product and order managers, held since construction, into an
 * OfflineQRCodeActivity. injectMembers hands each one to a static helper that sets one activity
 * field. Those helpers can also be called directly, without an injector instance.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

public final class OfflineQrCodeActivityMembersInjector implements MembersInjector<OfflineQRCodeActivity> {
  @Override
  public void injectMembers(OfflineQRCodeActivity instance) {
    // The OfflineProductManager goes into the activity's productService field and the
    // OfflineOrderManager into its productManager field.
    injectOfflineStore(instance, productService);
    injectOfflineManager(instance, productManager);

  }

  private OfflineProductManager productService;
  private OfflineOrderManager productManager;
  public OfflineQrCodeActivityMembersInjector(OfflineProductManager productService, OfflineOrderManager productManager) {
    this.productService = productService;
    this.productManager = productManager;
  }
  public static void injectOfflineStore(OfflineQRCodeActivity instance, OfflineProductManager productService) {
    instance.productService = productService;
  }

  public static void injectOfflineManager(OfflineQRCodeActivity instance, OfflineOrderManager productManager) {
    instance.productManager = productManager;
  }
}
