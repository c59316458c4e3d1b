/*
 * Provider for BrandPresenter that builds a new instance on every call;
 * BrandActivityMembersInjector uses newInstance too.
 */
package com.cytatix.operator.biz.product.add.brand;

import javax.inject.Provider;

public final class BrandPresenterFactory implements Provider {
  @Override
  public BrandPresenter get() {
    return newInstance();
  }

  public static BrandPresenter newInstance() {
    return new BrandPresenter();
  }
}
