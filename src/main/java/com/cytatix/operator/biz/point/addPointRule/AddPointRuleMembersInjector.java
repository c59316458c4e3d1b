/*
 * Dagger members injector for AddPointRuleActivity: injectMembers asks the provider for an
 * AddPointRulePresenterImpl and hands it to injectPresenter, which stores it in
 * addPointRulePresenter.
 */
package com.cytatix.operator.biz.point.addPointRule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddPointRuleMembersInjector implements MembersInjector<AddPointRuleActivity> {
  private final Provider<AddPointRulePresenterImpl> presenterProvider;

  public AddPointRuleMembersInjector(Provider<AddPointRulePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddPointRuleActivity instance) {
    // Calls get on every injection; the provider's binding decides whether the presenter is new or
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(AddPointRuleActivity instance,
      AddPointRulePresenterImpl presenter) {
    instance.addPointRulePresenter = presenter;
  }
}
