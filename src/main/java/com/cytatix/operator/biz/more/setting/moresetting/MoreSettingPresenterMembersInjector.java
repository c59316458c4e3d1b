/*
 * Fills a MoreSettingPresenter's two @Inject fields from providers. injectMembers takes one value
 * from each provider, always corporation first, and hands each to a static setter that assigns the
 * field directly. The presenter needs this step after construction, because its constructor takes
 * no arguments and sets neither field.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreSettingPresenterMembersInjector implements MembersInjector<MoreSettingPresenter> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<ProductManager> userManagerProvider;

  public MoreSettingPresenterMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<ProductManager> userManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(MoreSettingPresenter instance) {
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectCorporationManager(MoreSettingPresenter instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  /**
   * The field named userManager holds a ProductManager.
   */
  public static void injectUserManager(MoreSettingPresenter instance, ProductManager userManager) {
    instance.userManager = userManager;
  }
}
