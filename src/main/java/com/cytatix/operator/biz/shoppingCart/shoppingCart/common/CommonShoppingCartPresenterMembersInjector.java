/*
 * Assigns CommonShoppingCartPresenter's dataManager and pageConfig fields from providers; those
 * fields must stay visible within the package for these assignments to compile.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Field injection for CommonShoppingCartPresenter. */
public final class CommonShoppingCartPresenterMembersInjector
    implements MembersInjector<CommonShoppingCartPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;
  private final Provider<SessionManager> pageConfigProvider;

  public CommonShoppingCartPresenterMembersInjector(Provider<ManagerRegistry> dataManagerProvider,
      Provider<SessionManager> pageConfigProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.pageConfigProvider = pageConfigProvider;
  }

  @Override
  public void injectMembers(CommonShoppingCartPresenter instance) {
    // Each call takes one value from each provider; whether that is a new object depends on how
    // the provider is scoped.
    injectDataManager(instance, dataManagerProvider.get());
    injectPageConfig(instance, pageConfigProvider.get());
  }

  /**
   * These static setters let other code inject a single field directly, without a provider.
   */
  public static void injectDataManager(CommonShoppingCartPresenter presenter,
      ManagerRegistry dataManager) {
    presenter.dataManager = dataManager;
  }

  public static void injectPageConfig(CommonShoppingCartPresenter instance,
      SessionManager pageConfig) {
    instance.pageConfig = pageConfig;
  }
}
