/*
 * Sets SkuPriceEditActivity's shopManager field to a CorporationManager. injectMembers takes a
 * value from the provider on every call and hands it to the static injectManager, which can also
 * be called directly with a manager already in hand.
 */
package com.cytatix.operator.biz.product.add.price;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SkuPriceEditActivityMembersInjector implements MembersInjector<SkuPriceEditActivity> {
  private final Provider<CorporationManager> managerProvider;

  public SkuPriceEditActivityMembersInjector(Provider<CorporationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(SkuPriceEditActivity instance) {
    injectManager(instance, managerProvider.get());
  }


  public static void injectManager(SkuPriceEditActivity instance, CorporationManager manager) {
    instance.shopManager = manager;
  }
}
