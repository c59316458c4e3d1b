package com.cytatix.operator.biz.point.detail;

import dagger.MembersInjector;

public final class PointDetailMembersInjector implements MembersInjector<PointDetailActivity> {

  /**
   * Assigns the field directly, so it cannot be private.
   */
  public static void injectPresenter(PointDetailActivity instance,
      PointDetailPresenter2 presenter) {
    instance.pointDetailPresenter = presenter;
  }
}
