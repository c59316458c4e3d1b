/*
 * Dagger members injector for PointRuleListActivity: injectMembers asks the provider for a
 * presenter and hands it to injectPresenter, which writes it into the activity's
 * pointRuleListPresenter field.
 */
package com.cytatix.operator.biz.point;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PointRuleListMembersInjector implements MembersInjector<PointRuleListActivity> {
  private final Provider<PointRuleListPresenter> presenterProvider;

  public PointRuleListMembersInjector(Provider<PointRuleListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PointRuleListActivity instance) {
    // Calls get on every injection; the provider's binding decides whether that instance is new or
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(PointRuleListActivity instance,
      PointRuleListPresenter presenter) {
    instance.pointRuleListPresenter = presenter;
  }
}
