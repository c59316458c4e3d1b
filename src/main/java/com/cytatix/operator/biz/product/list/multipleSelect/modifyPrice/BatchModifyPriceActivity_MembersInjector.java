/*
 * Injects a BatchModifyPriceActivity by assigning a newly constructed BatchModifyPricePresenter to
 * its presenter field; injectPresenter does that assignment and can be called on its own.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import dagger.MembersInjector;

public final class BatchModifyPriceActivity_MembersInjector implements MembersInjector<BatchModifyPriceActivity> {
  @Override
  public void injectMembers(BatchModifyPriceActivity instance) {
    injectPresenter(instance, new BatchModifyPricePresenter());
  }

  public static void injectPresenter(BatchModifyPriceActivity instance,
      BatchModifyPricePresenter presenter) {
    instance.presenter = presenter;
  }
}
