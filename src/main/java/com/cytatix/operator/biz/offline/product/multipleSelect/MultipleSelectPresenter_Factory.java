/*
 * Supplies MultipleSelectPresenter instances; nothing is cached, so each get() returns a new
 * presenter.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import javax.inject.Provider;

public final class MultipleSelectPresenter_Factory implements Provider {
  @Override
  public MultipleSelectPresenter get() {
    return newInstance();
  }

  public static MultipleSelectPresenter newInstance() {
    return new MultipleSelectPresenter();
  }
}
