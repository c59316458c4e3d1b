/*
 * Fills BrandPresenter's CorporationManager field from a provider. The provider is asked once per
 * injectMembers call, so each presenter gets whatever instance that provider returns. The static
 * injectManager sets the field directly for callers that already hold a manager.
 */
package com.cytatix.operator.biz.product.add.brand;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandPresenterMembersInjector implements MembersInjector<BrandPresenter> {
  private final Provider<CorporationManager> managerProvider;

  public BrandPresenterMembersInjector(Provider<CorporationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(BrandPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(BrandPresenter instance, CorporationManager manager) {
    instance.attrConstManager = manager;
  }
}
