/*
 * Every get and provideInstance call returns a brand-new CopyProductDetailPresenterImpl. Nothing
 * is cached or injected here.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductDetailPresenterFactory implements Provider {

  @Override
  public CopyProductDetailPresenterImpl get() {
    return provideInstance();
  }

  public static CopyProductDetailPresenterImpl provideInstance() {
    return new CopyProductDetailPresenterImpl();
  }
}
