package com.cytatix.operator.biz.point.adjust;

import dagger.MembersInjector;

public final class PointAdjustMembersInjector implements MembersInjector<PointAdjustActivity> {

  /**
   * Assigns the field directly, so it cannot be private.
   */
  public static void injectPresenter(PointAdjustActivity instance,
      PointAdjustPresenter2 presenter) {
    instance.pointAdjustPresenter = presenter;
  }
}
