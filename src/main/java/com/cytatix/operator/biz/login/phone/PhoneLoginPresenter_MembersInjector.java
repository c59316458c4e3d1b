package com.cytatix.operator.biz.login.phone;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public final class PhoneLoginPresenter_MembersInjector implements MembersInjector<PhoneLoginPresenter> {
  /**
   * Writes the package-private field directly, so loginManager must stay non-private.
   */
  public static void injectLoginManager(PhoneLoginPresenter instance, SessionManager loginManager) {
    instance.loginManager = loginManager;
  }
}
