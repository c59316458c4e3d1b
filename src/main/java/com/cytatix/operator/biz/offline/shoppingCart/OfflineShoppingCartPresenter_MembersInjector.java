/*
 * Fills the three manager fields of an OfflineShoppingCartPresenterImpl after it has been
 * constructed. injectMembers asks each provider for a value in the order sale, cart, product
 * manager and passes it to a static setter that writes the package-private field directly. The
 * setters can also be called alone on an instance already at hand.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineShoppingCartPresenter_MembersInjector implements MembersInjector<OfflineShoppingCartPresenterImpl> {
  private final Provider<OfflineCorpManager> saleManagerProvider;
  private final Provider<OfflineOrderManager> cartManagerProvider;
  private final Provider<OfflineProductManager> productManagerProvider;

  public OfflineShoppingCartPresenter_MembersInjector(Provider<OfflineCorpManager> saleManagerProvider, Provider<OfflineOrderManager> cartManagerProvider, Provider<OfflineProductManager> productManagerProvider) {
    this.saleManagerProvider = saleManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.productManagerProvider = productManagerProvider;
  }

  /**
   * Providers are queried on every call, so an instance injected twice may get different manager
   * objects unless the bindings are scoped.
   */
  @Override
  public void injectMembers(OfflineShoppingCartPresenterImpl instance) {
    injectSaleManager(instance, saleManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectProductManager(instance, productManagerProvider.get());
  }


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
