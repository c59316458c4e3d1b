/*
 * Dagger members injector for PointDetailActivity: injectMembers asks the provider for a
 * PointDetailPresenterImpl and hands it to injectPresenter, which stores it in
 * pointDetailPresenter.
 */
package com.cytatix.operator.biz.point.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PointDetailMembersInjector implements MembersInjector<PointDetailActivity> {
  private final Provider<PointDetailPresenterImpl> presenterProvider;

  public PointDetailMembersInjector(Provider<PointDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PointDetailActivity instance) {
    // Calls get on every injection; the provider's binding decides whether the presenter is new or
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(PointDetailActivity instance,
      PointDetailPresenterImpl presenter) {
    instance.pointDetailPresenter = presenter;
  }
}
