package com.cytatix.operator.biz.materialRequisition.order.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MaterialOrderDetailActivityMembersInjector implements MembersInjector<MaterialOrderDetailActivity> {
  private final Provider<MaterialOrderDetailPresenter2> detailPresenterProvider;

  public MaterialOrderDetailActivityMembersInjector(Provider<MaterialOrderDetailPresenter2> detailPresenterProvider) {
    this.detailPresenterProvider = detailPresenterProvider;
  }

  @Override
  public void injectMembers(MaterialOrderDetailActivity instance) {
    injectPresenter(instance, detailPresenterProvider.get());
  }

    /**
     * Takes the concrete MaterialOrderDetailPresenter2; detailPresenter must stay
     * package-visible.
     */
    public static void injectPresenter(MaterialOrderDetailActivity instance, MaterialOrderDetailPresenter2 detailPresenter) {
        instance.materialOrderDetailPresenter = detailPresenter;
    }
}
