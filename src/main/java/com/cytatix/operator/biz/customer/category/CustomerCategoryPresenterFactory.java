/*
 * Builds CustomerCategoryPresenterImpl instances; get and newInstance each create a new presenter,
 * and get pairs it with a fresh CorporationManager.
 */
package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class CustomerCategoryPresenterFactory implements Provider {
  @Override
  public CustomerCategoryPresenterImpl get() {
    return newInstance(new CorporationManager());
  }

  public static CustomerCategoryPresenterImpl newInstance(CorporationManager manager) {
    return new CustomerCategoryPresenterImpl(manager);
  }
}
