/*
 * Injects the presenter implementation and the corporation manager into a
 * ProductAttrSettingActivity, each taken from its own provider on every injectMembers call.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductAttrSettingActivity_MembersInjector implements MembersInjector<ProductAttrSettingActivity> {
  private final Provider<ProductAttrSettingPresenterImpl> presenterProvider;

  private final Provider<CorporationManager> productManagerProvider;

  public ProductAttrSettingActivity_MembersInjector(Provider<ProductAttrSettingPresenterImpl> presenterProvider,
      Provider<CorporationManager> productManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(ProductAttrSettingActivity instance) {
    // Both providers are read on each call, so whether instances are shared depends on how each
    // binding is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectCorporationManager(instance, productManagerProvider.get());
  }

  /**
   * Static setters write the activity's package-private fields directly, so this class has to stay
   * in the activity's package.
   */
  public static void injectPresenter(ProductAttrSettingActivity instance,
      ProductAttrSettingPresenterImpl presenter73) {
    instance.productAttrSettingPresenter = presenter73;
  }

  public static void injectCorporationManager(ProductAttrSettingActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
