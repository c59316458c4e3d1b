package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

public final class OfflineShoppingCartPresenter_MembersInjector implements MembersInjector<OfflineShoppingCartPresenterImpl> {

  public static void injectSaleManager(OfflineShoppingCartPresenterImpl instance,
      OfflineCorpManager saleManager) {
    instance.saleManager = saleManager;
  }

  public static void injectCartManager(OfflineShoppingCartPresenterImpl instance,
      OfflineOrderManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectProductManager(OfflineShoppingCartPresenterImpl instance,
      OfflineProductManager productManager) {
    instance.productManager = productManager;
  }
}
