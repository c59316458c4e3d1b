/*
 * Provider that builds a bare FactoryPresenter; member injection fills its productManager
 * separately.
 */
package com.cytatix.operator.biz.product.add.factory;

import javax.inject.Provider;

public final class FactoryPresenterFactory implements Provider {
  @Override
  public FactoryPresenter get() {
    return newInstance();
  }

  public static FactoryPresenter newInstance() {
    return new FactoryPresenter();
  }
}
