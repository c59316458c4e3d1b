/*
 * Implements Dagger's MembersInjector for CopyProductDetailActivity, moving a
 * CopyProductDetailPresenterImpl from its provider into the activity's presenter field by direct
 * assignment.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CopyProductDetailActivity_MembersInjector implements MembersInjector<CopyProductDetailActivity> {
  private final Provider<CopyProductDetailPresenterImpl> presenterProvider;

  public CopyProductDetailActivity_MembersInjector(Provider<CopyProductDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CopyProductDetailActivity instance) {
    // get() is called on every injectMembers call, so whether activities share a presenter is up
    // to the provider.
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(CopyProductDetailActivity instance, CopyProductDetailPresenterImpl presenter) {
      instance.presenter = presenter;
   }
}
