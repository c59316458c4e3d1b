package com.cytatix.operator.biz.login.phone;

import dagger.MembersInjector;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
  /**
   * Writes the package-private presenter field directly, so that field must not become private.
   */
  public static void injectPresenter(PhoneLoginActivity instance, PhoneLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
