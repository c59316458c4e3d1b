/*
 * Builds a new CopyProductFilterPresenter on each call with dataManager still null.
 * CopyProductFilterPresenterMembersInjector must fill it before use.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductFilterPresenterFactory implements Provider {

  @Override
  public CopyProductFilterPresenter get() {
    return provideInstance();
  }

  public static CopyProductFilterPresenter provideInstance() {
    return new CopyProductFilterPresenter();
  }
}
