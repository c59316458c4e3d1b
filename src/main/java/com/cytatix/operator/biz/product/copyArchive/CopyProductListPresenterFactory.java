package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductListPresenterFactory implements Provider {

  @Override
  public CopyProductListPresenter get() {
    return provideInstance();
  }

  public static CopyProductListPresenter provideInstance() {
    // Returns a new CopyProductListPresenter on each call, with pageNum 0 and dataManager unset
    // until its members injector runs.
    return new CopyProductListPresenter();
  }
}
