/*
 * Dagger members injector for SalePriceScaleActivity. injectMembers asks the provider for a
 * PriceScalePresenter and passes it to the static injectPresenter, which other code can also call
 * directly.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SalePriceScaleActivity.priceScalePresenter. The field is assigned directly, so it must
 * stay package-visible.
 */
public final class SalePriceScaleMembersInjector implements MembersInjector<SalePriceScaleActivity> {
  private final Provider<PriceScalePresenter> presenterProvider;

  public SalePriceScaleMembersInjector(Provider<PriceScalePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * The provider is asked on every call, so whether activities share one presenter depends on its
   * binding.
   */
  @Override
  public void injectMembers(SalePriceScaleActivity instance) {
    com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleMembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SalePriceScaleActivity activity, PriceScalePresenter presenter) {
    activity.priceScalePresenter = presenter;
  }
}
