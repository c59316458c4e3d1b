/*
 * Supplies presenters through the no-argument constructor, leaving the injected fields null until
 * a members injector fills them.
 */
package com.cytatix.operator.biz.product.add;

import javax.inject.Provider;

public final class AddProductPresenterFactory implements Provider<AddProductPresenter> {
  @Override
  public AddProductPresenter get() {
    return createPresenter();
  }

  public static AddProductPresenter createPresenter() {
    return new AddProductPresenter();
  }
}
