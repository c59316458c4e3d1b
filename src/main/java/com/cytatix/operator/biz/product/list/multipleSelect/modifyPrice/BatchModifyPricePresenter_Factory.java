/*
 * Supplies BatchModifyPricePresenter instances through its no-argument constructor; the injected
 * fields are left for the members injector.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import javax.inject.Provider;

public final class BatchModifyPricePresenter_Factory implements Provider {
  @Override
  public BatchModifyPricePresenter get() {
    return newInstance();
  }

  public static BatchModifyPricePresenter newInstance() {
    return new BatchModifyPricePresenter();
  }
}
