/*
 * Provider that builds a CustomerAddressPresenterImpl from a CorporationManager provider.
 */
package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class CustomerAddressPresenterFactory implements Provider {
  private final Provider<CorporationManager> corporationManagerProvider;

  public CustomerAddressPresenterFactory(
      Provider<CorporationManager> corporationManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public CustomerAddressPresenterImpl get() {
    // Each call asks the manager provider once and builds a new presenter; newInstance lets
    // callers pass a manager directly.
    return newInstance(corporationManagerProvider.get());
  }

  public static CustomerAddressPresenterImpl newInstance(
      CorporationManager corporationManager) {
    return new CustomerAddressPresenterImpl(corporationManager);
  }
}
