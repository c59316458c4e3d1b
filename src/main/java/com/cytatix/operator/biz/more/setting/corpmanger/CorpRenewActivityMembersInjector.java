package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

/**
 * Writes the presenter field directly, so CorpRenewActivity.presenter must not be private.
 */
public final class CorpRenewActivityMembersInjector implements MembersInjector<CorpRenewActivity> {

  public static void injectPresenter(CorpRenewActivity instance, CorpRenewPresenter presenter) {
    instance.presenter = presenter;
  }
}
