package com.cytatix.operator.biz.offline.customer;

import javax.inject.Provider;

public final class OfflineCustomerListPresenterFactory implements Provider<OfflineCustomerListPresenter> {
  @Override
  public OfflineCustomerListPresenter get() {
    return newInstance();
  }

  public static OfflineCustomerListPresenter newInstance() {
    return new OfflineCustomerListPresenter();
  }
}
