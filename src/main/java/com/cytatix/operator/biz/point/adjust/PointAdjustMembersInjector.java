/*
 * Dagger members injector for PointAdjustActivity: injectMembers asks the provider for a
 * PointAdjustPresenterImpl and hands it to injectPresenter, which stores it in
 * pointAdjustPresenter.
 */
package com.cytatix.operator.biz.point.adjust;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PointAdjustMembersInjector implements MembersInjector<PointAdjustActivity> {
  private final Provider<PointAdjustPresenterImpl> presenterProvider;

  public PointAdjustMembersInjector(Provider<PointAdjustPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PointAdjustActivity instance) {
    // Calls get on every injection; the provider's binding decides whether the presenter is new or
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(PointAdjustActivity instance,
      PointAdjustPresenterImpl presenter) {
    instance.pointAdjustPresenter = presenter;
  }
}
