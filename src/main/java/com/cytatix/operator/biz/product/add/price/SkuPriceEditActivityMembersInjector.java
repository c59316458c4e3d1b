package com.cytatix.operator.biz.product.add.price;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class SkuPriceEditActivityMembersInjector implements MembersInjector<SkuPriceEditActivity> {

  /**
   * Assigns the field directly, so shopManager must stay accessible from this package.
   */
  public static void injectManager(SkuPriceEditActivity instance, CorporationManager manager) {
    instance.shopManager = manager;
  }
}
