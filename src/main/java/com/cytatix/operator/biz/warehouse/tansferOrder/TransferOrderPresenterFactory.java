/*
 * Supplies TransferOrderPresenter instances: get and create each build a new one and leave the
 * manager fields unset.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import javax.inject.Provider;

public final class TransferOrderPresenterFactory implements Provider<TransferOrderPresenter> {
  @Override
  public TransferOrderPresenter get() {
    return create();
  }

  public static TransferOrderPresenter create() {
    return new TransferOrderPresenter();
  }
}
