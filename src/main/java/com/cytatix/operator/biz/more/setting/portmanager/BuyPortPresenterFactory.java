/*
 * Builds BuyPortPresenter instances: get takes a CorporationManager from the provider on every
 * call and passes it to newInstance, which callers that already hold a manager can use directly.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class BuyPortPresenterFactory implements Provider<BuyPortPresenter> {

  public static BuyPortPresenter newInstance(CorporationManager serviceManager) {
    return new BuyPortPresenter(serviceManager);
  }

  private final Provider<CorporationManager> serviceManagerProvider;

  public BuyPortPresenterFactory(Provider<CorporationManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BuyPortPresenter get() {
    return newInstance(serviceManagerProvider.get());
  }
}
