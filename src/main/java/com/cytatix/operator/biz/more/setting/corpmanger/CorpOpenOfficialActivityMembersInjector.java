package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

/**
 * Writes the presenter field directly, so CorpOpenOfficialActivity.presenter must not be private.
 */
public final class CorpOpenOfficialActivityMembersInjector implements MembersInjector<CorpOpenOfficialActivity> {

  public static void injectPresenter(CorpOpenOfficialActivity instance,
      CorpOpenOfficialPresenter presenter) {
    instance.presenter = presenter;
  }
}
