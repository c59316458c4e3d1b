/*
 * Injects the fields of ProductListActivity from two providers: a CorporationManager and a
 * ProductFlagPresenterImpl. injectMembers takes one value from each provider per call and passes
 * it to the static setters, which other injection code can also call on their own.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductListActivityMembersInjector implements MembersInjector<ProductListActivity> {
  private final Provider<CorporationManager> sessionManagerProvider;
  private final Provider<ProductFlagPresenterImpl> presenterProvider;

  public ProductListActivityMembersInjector(Provider<CorporationManager> sessionManagerProvider, Provider<ProductFlagPresenterImpl> presenterProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    // The session manager is assigned before the presenter, and each value is read from its
    // provider at call time.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectSessionManager(ProductListActivity instance, CorporationManager sessionManager) {
        // The session manager provider feeds the activity's settingManager field; the names
        // differ, so match the two by type when changing either side.
        instance.settingManager = sessionManager;
    }

    public static void injectPresenter(ProductListActivity instance, ProductFlagPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
