/*
 * Provider whose get builds a new presenter on each call through newInstance, leaving its fields
 * for a members injector to fill.
 */
package com.cytatix.operator.biz.transfer.product;

import javax.inject.Provider;

public final class TransferProductDetailPresenterProvider implements Provider<TransferProductDetailPresenter> {
  @Override
  public TransferProductDetailPresenter get() {
    return newInstance();
  }

  public static TransferProductDetailPresenter newInstance() {
    return new TransferProductDetailPresenter();
  }
}
