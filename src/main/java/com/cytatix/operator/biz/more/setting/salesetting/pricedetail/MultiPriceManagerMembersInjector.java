/*
 * Dagger members injector that sets MultiPriceManagerActivity.multiPriceManagerPresenter to a
 * MultiPriceManagerPresenterImpl from the provider. The static injectPresenter assigns the field
 * directly, so the field must stay visible in this package. Each injectMembers call asks the
 * provider again.
 */
package com.cytatix.operator.biz.more.setting.salesetting.pricedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiPriceManagerMembersInjector implements MembersInjector<MultiPriceManagerActivity> {
  private final Provider<MultiPriceManagerPresenterImpl> presenterProvider;

  public MultiPriceManagerMembersInjector(Provider<MultiPriceManagerPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MultiPriceManagerActivity instance) {
    com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerMembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MultiPriceManagerActivity activity, MultiPriceManagerPresenterImpl presenter) {
    activity.multiPriceManagerPresenter = presenter;
  }
}
