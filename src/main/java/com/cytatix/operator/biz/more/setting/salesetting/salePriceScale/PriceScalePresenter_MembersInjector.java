/*
 * Static helpers write the presenter's two injected fields: injectProductManager sets the
 * CorporationManager-typed productManager and injectShopManager sets the ProductManager-typed
 * shopManager. Field assignment happens only through these helpers.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class PriceScalePresenter_MembersInjector implements MembersInjector<PriceScalePresenter> {
  @Override
  public void injectMembers(PriceScalePresenter instance) {
  }

  public static void injectProductManager(PriceScalePresenter instance,
      CorporationManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectShopManager(PriceScalePresenter instance, ProductManager shopManager) {
    instance.shopManager = shopManager;
  }
}
