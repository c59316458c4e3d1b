package com.cytatix.operator.biz.offline.customer;

import javax.inject.Provider;

public final class OfflineCustomerListPresenterFactory implements Provider {
  public static OfflineCustomerListPresenter newInstance() {
    return new OfflineCustomerListPresenter();
  }
}
