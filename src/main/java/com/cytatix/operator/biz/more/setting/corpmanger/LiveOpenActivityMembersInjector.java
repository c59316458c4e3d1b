package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

/**
 * Writes the presenter field directly, so LiveOpenActivity.presenter must not be private.
 */
public final class LiveOpenActivityMembersInjector implements MembersInjector<LiveOpenActivity> {

  public static void injectPresenter(LiveOpenActivity instance, LiveOpenPresenter presenter) {
    instance.presenter = presenter;
  }
}
