/*
 * Provider that builds BatchInventoryWarningPresenter through its no-argument constructor; each
 * get call returns a new instance, and newPresenter is the static form used by the activity's
 * members injector.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BatchInventoryWarningPresenterFactory implements Provider<BatchInventoryWarningPresenter> {

  public static BatchInventoryWarningPresenter newPresenter() {
    return new BatchInventoryWarningPresenter();
  }

  @Override
  public BatchInventoryWarningPresenter get() {
    return newPresenter();
  }
}
