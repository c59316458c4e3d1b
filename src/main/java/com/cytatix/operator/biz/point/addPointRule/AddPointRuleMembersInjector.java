package com.cytatix.operator.biz.point.addPointRule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddPointRuleMembersInjector implements MembersInjector<AddPointRuleActivity> {
  private final Provider<AddPointRulePresenter2> presenterProvider;

  public AddPointRuleMembersInjector(Provider<AddPointRulePresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddPointRuleActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Assigns the field directly, so it cannot be private.
   */
  public static void injectPresenter(AddPointRuleActivity instance,
      AddPointRulePresenter2 presenter) {
    instance.addPointRulePresenter = presenter;
  }
}
