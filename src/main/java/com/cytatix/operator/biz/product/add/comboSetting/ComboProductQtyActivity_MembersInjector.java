/*
 * Dagger members injector for ComboProductQtyActivity. Three providers are captured at
 * construction. Each injectMembers call pulls one value from each and writes them in a fixed order
 * (registry, product manager, presenter) through public static setters that can also be called one
 * at a time. Setter names and field names differ: injectPresenter writes injectedPresenter.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ComboProductQtyActivity's three injected fields. The registry given to
 * injectSessionManager2 (the session's ManagerRegistry) lands in userManager.
 */
public final class ComboProductQtyActivity_MembersInjector implements MembersInjector<ComboProductQtyActivity> {
  private final Provider<ManagerRegistry> registryProvider;
  private final Provider<ProductManager> productManagerProvider;
  private final Provider<ComboProductQtyPresenterImpl> presenterProvider;

  public ComboProductQtyActivity_MembersInjector(Provider<ManagerRegistry> registryProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ComboProductQtyPresenterImpl> presenterProvider) {
    this.registryProvider = registryProvider;
    this.productManagerProvider = productManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ComboProductQtyActivity instance) {
    // get() runs on every injection, so an unscoped provider hands each activity its own instance.
    injectSessionManager2(instance, registryProvider.get());
    injectProductManager(instance, productManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSessionManager2(ComboProductQtyActivity instance, ManagerRegistry userManager) {
    instance.userManager = userManager;
  }

  public static void injectProductManager(ComboProductQtyActivity instance, ProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectPresenter(ComboProductQtyActivity instance, ComboProductQtyPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
