/*
 * Provider that builds a new settle list presenter on each get call; its manager fields stay unset
 * until the members injector fills them.
 */
package com.cytatix.operator.biz.customer.settle;

import javax.inject.Provider;

public final class SettleListPresenterFactory implements Provider<SettleListPresenter> {
  @Override
  public SettleListPresenter get() {
    return newInstance();
  }

  public static SettleListPresenter newInstance() {
    return new SettleListPresenter();
  }
}
