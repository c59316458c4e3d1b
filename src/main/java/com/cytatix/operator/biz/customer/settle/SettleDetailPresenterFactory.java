/*
 * Provider that builds a new settle detail presenter on each get call; its fields stay unset until
 * the members injector fills them.
 */
package com.cytatix.operator.biz.customer.settle;

import javax.inject.Provider;

public final class SettleDetailPresenterFactory implements Provider<SettleDetailPresenter> {
  @Override
  public SettleDetailPresenter get() {
    return newInstance();
  }

  public static SettleDetailPresenter newInstance() {
    return new SettleDetailPresenter();
  }
}
