/*
 * Fills ComboProductQtyActivity's three injected fields from providers. injectMembers asks each
 * provider for one value, in the order user manager, product manager, presenter, and assigns it
 * straight into the package-private field. Each static helper sets a single field. The presenter
 * goes into injectedPresenter, which is what createPresenter returns.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComboProductQtyActivityInjector implements MembersInjector<ComboProductQtyActivity> {
  private final Provider<ManagerRegistry> userManagerProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<ComboProductQtyPresenterImpl> presenterProvider;

  private ComboProductQtyActivityInjector(Provider<ManagerRegistry> userManagerProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ComboProductQtyPresenterImpl> presenterProvider) {
    this.userManagerProvider = userManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ComboProductQtyActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectProductManager(instance, productManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserManager(ComboProductQtyActivity instance, ManagerRegistry userManager) {
    instance.userManager = userManager;
  }

  public static void injectProductManager(ComboProductQtyActivity instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectPresenter(ComboProductQtyActivity instance,
      ComboProductQtyPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
