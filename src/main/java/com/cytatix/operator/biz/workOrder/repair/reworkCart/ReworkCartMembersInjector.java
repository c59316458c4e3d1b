/*
 * Dagger members injector for ReworkCartFragment. It pulls one ReworkCartPresenterImpl from its
 * provider per call and assigns it to the fragment's reworkCartPresenter field.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReworkCartMembersInjector implements MembersInjector<com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment> {
  private final Provider<com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenterImpl> reworkCartPresenterImplProvider;

  public ReworkCartMembersInjector(Provider<com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenterImpl> reworkCartPresenterImplProvider) {
    this.reworkCartPresenterImplProvider = reworkCartPresenterImplProvider;
  }

  @Override
  public void injectMembers(com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment instance) {
    // A new get() per injection; sharing depends on the provider's binding.
    injectReworkCartPresenter(instance, reworkCartPresenterImplProvider.get());
  }

    /**
     * Static, so a component can set the field without building this injector. The field must be
     * visible from this package.
     */
    public static void injectReworkCartPresenter(com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment reworkCartFragment, com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenterImpl reworkCartPresenterImpl) {
        reworkCartFragment.reworkCartPresenter = reworkCartPresenterImpl;
    }
}
