/*
 * Fills the productManager field of an already built ProductSettingPresenter, reading the provider
 * again on each injectMembers call.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSettingPresenter_MembersInjector implements MembersInjector<ProductSettingPresenter> {
  private final Provider<CorporationManager> productManagerProvider;

  public ProductSettingPresenter_MembersInjector(Provider<CorporationManager> productManagerProvider) {
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(ProductSettingPresenter instance) {
    injectProductManager(instance, productManagerProvider.get());
  }

  /**
   * Static, so a caller holding a manager can inject without a provider. It writes a
   * package-private field, which is why this class must stay in the presenter's package.
   */
  public static void injectProductManager(ProductSettingPresenter instance,
      CorporationManager productManager) {
    instance.productManager = productManager;
  }
}
