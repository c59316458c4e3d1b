/*
 * Supplies a MaterialOrderFragment with a MaterialOrderListPresenter, taken from the provider each
 * time injectMembers runs and written straight into its materialOrderPresenter field.
 */
package com.cytatix.operator.biz.materialRequisition.order;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MaterialOrderFragmentMembersInjector implements MembersInjector<MaterialOrderFragment> {
  private final Provider<MaterialOrderListPresenter> orderListPresenterProvider;

  public MaterialOrderFragmentMembersInjector(Provider<MaterialOrderListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  @Override
  public void injectMembers(MaterialOrderFragment instance) {
    injectPresenter(instance, orderListPresenterProvider.get());
  }

    public static void injectPresenter(MaterialOrderFragment instance, MaterialOrderListPresenter orderListPresenter) {
        instance.materialOrderPresenter = orderListPresenter;
    }
}
