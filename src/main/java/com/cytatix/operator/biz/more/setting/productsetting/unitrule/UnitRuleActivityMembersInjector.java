/*
 * Dagger members injector that sets UnitRuleActivity.unitRulePresenter to a UnitRulePresenterImpl
 * taken from the provider. The static injectPresenter assigns that field directly, so the field
 * must stay reachable from this package.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitRuleActivityMembersInjector implements MembersInjector<UnitRuleActivity> {
  private final Provider<UnitRulePresenterImpl> presenterProvider;

  public UnitRuleActivityMembersInjector(Provider<UnitRulePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnitRuleActivity instance) {
    com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnitRuleActivity activity, UnitRulePresenterImpl presenter) {
    activity.unitRulePresenter = presenter;
  }
}
