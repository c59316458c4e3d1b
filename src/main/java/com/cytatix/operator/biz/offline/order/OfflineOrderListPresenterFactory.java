package com.cytatix.operator.biz.offline.order;

import javax.inject.Provider;

/**
 * Builds a new OfflineOrderListPresenterImpl on every get, without setting its injected fields.
 */
public final class OfflineOrderListPresenterFactory implements Provider<OfflineOrderListPresenterImpl> {
  @Override
  public OfflineOrderListPresenterImpl get() {
    return newInstance();
  }

  public static OfflineOrderListPresenterImpl newInstance() {
    return new OfflineOrderListPresenterImpl();
  }
}
