/*
 * Gives a MaterialOrderDetailActivity its presenter by calling the provider and writing the result
 * into materialOrderDetailPresenter. The concrete MaterialOrderDetailPresenterImpl type is used
 * here, not the MaterialOrderDetailPresenter interface.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MaterialOrderDetailActivityMembersInjector implements MembersInjector<MaterialOrderDetailActivity> {
  private final Provider<MaterialOrderDetailPresenterImpl> detailPresenterProvider;

  public MaterialOrderDetailActivityMembersInjector(Provider<MaterialOrderDetailPresenterImpl> detailPresenterProvider) {
    this.detailPresenterProvider = detailPresenterProvider;
  }

  @Override
  public void injectMembers(MaterialOrderDetailActivity instance) {
    injectPresenter(instance, detailPresenterProvider.get());
  }

    public static void injectPresenter(MaterialOrderDetailActivity instance, MaterialOrderDetailPresenterImpl detailPresenter) {
        instance.materialOrderDetailPresenter = detailPresenter;
    }
}
