/*
 * Dagger members injector for BarcodeActivity whose injectMembers does nothing; one static method
 * stores a CorporationManager in productConfigManager and the other a ProductManager in
 * barcodeRepository.
 */
package com.cytatix.operator.biz.product.add.barcode;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class BarcodeActivityMembersInjector implements MembersInjector<BarcodeActivity> {
  @Override
  public void injectMembers(BarcodeActivity instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectPrimaryManager(BarcodeActivity instance, CorporationManager primaryManager) {
    instance.productConfigManager = primaryManager;
  }

  public static void injectSecondaryManager(BarcodeActivity instance,
      ProductManager secondaryManager) {
    instance.barcodeRepository = secondaryManager;
  }
}
