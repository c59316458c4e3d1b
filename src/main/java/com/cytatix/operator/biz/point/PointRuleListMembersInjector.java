package com.cytatix.operator.biz.point;

import dagger.MembersInjector;

public final class PointRuleListMembersInjector implements MembersInjector<PointRuleListActivity> {

  /**
   * Assigns the field directly, so it cannot be private.
   */
  public static void injectPresenter(PointRuleListActivity instance,
      PointRuleListPresenter presenter) {
    instance.pointRuleListPresenter = presenter;
  }
}
