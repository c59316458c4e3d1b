/*
 * Field-injects BatchInventoryWarningActivity by assigning a presenter built through
 * BatchInventoryWarningPresenterFactory.newPresenter to its package-private presenter field; the
 * static injectPresenter accepts any presenter instance.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class BatchInventoryWarningMembersInjector implements MembersInjector<BatchInventoryWarningActivity> {

  @Override
  public void injectMembers(BatchInventoryWarningActivity instance) {
    injectPresenter(instance, BatchInventoryWarningPresenterFactory.newPresenter());
  }

  public static void injectPresenter(BatchInventoryWarningActivity instance,
      BatchInventoryWarningPresenter presenter) {
    instance.presenter = presenter;
  }
}
