/*
 * Provider for CopyProductPresenterImpl that calls newInstance, creating a new presenter on every
 * get().
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductPresenter_Factory implements Provider<CopyProductPresenterImpl> {
  public static CopyProductPresenterImpl newInstance() {
    return new CopyProductPresenterImpl();
  }

  @Override
  public CopyProductPresenterImpl get() {
    return newInstance();
  }
}
