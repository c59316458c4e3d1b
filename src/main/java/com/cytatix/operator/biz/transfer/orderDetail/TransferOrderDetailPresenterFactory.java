/*
 * Builds presenters through the Provider interface; get and newInstance each return a new instance
 * on every call, with its fields left unset.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import javax.inject.Provider;

public final class TransferOrderDetailPresenterFactory implements Provider {
  @Override
  public TransferOrderDetailPresenter get() {
    return newInstance();
  }

  public static TransferOrderDetailPresenter newInstance() {
    return new TransferOrderDetailPresenter();
  }
}
