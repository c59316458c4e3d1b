/*
 * Supplies presenter instances through the no-argument constructor; it does not set their injected
 * fields.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import javax.inject.Provider;

public final class ComboProductQtyPresenterImpl_Factory implements Provider<ComboProductQtyPresenterImpl> {
  @Override
  public ComboProductQtyPresenterImpl get() {
    return newInstance();
  }

  public static ComboProductQtyPresenterImpl newInstance() {
    return new ComboProductQtyPresenterImpl();
  }
}
