/*
 * Supplies presenters by calling the no-argument constructor; each get returns a new instance with
 * no members injected yet.
 */
package com.cytatix.operator.biz.product.add.specification;

import javax.inject.Provider;

public final class SpecSetPresenter_Factory implements Provider<SpecSetPresenter> {
  @Override
  public SpecSetPresenter get() {
    return newInstance();
  }

  public static SpecSetPresenter newInstance() {
    return new SpecSetPresenter();
  }
}
