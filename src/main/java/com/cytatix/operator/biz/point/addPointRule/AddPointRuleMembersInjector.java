package com.cytatix.operator.biz.point.addPointRule;

import dagger.MembersInjector;

public final class AddPointRuleMembersInjector implements MembersInjector<AddPointRuleActivity> {

  /**
   * Assigns the field directly, so it cannot be private.
   */
  public static void injectPresenter(AddPointRuleActivity instance,
      AddPointRulePresenter2 presenter) {
    instance.addPointRulePresenter = presenter;
  }
}
