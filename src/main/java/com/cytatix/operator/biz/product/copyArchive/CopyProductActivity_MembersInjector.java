/*
 * Implements Dagger's MembersInjector for CopyProductActivity: injectMembers takes a
 * CopyProductFilterPresenter from the provider, and injectPresenter assigns it straight to the
 * activity's presenter field, which therefore must stay visible within this package.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CopyProductActivity_MembersInjector implements MembersInjector<CopyProductActivity> {
  private final Provider<CopyProductFilterPresenter> presenterProvider;

  public CopyProductActivity_MembersInjector(Provider<CopyProductFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CopyProductActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(CopyProductActivity instance, CopyProductFilterPresenter presenter) {
      instance.presenter = presenter;
   }
}
