/*
 * Returns a fresh CopyProductSettingPresenter on every call with dataManager still null.
 * CopyProductSettingPresenterMembersInjector must set it before use.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductSettingPresenterFactory implements Provider {

  @Override
  public CopyProductSettingPresenter get() {
    return provideInstance();
  }

  public static CopyProductSettingPresenter provideInstance() {
    return new CopyProductSettingPresenter();
  }
}
