/*
 * Dagger member injector for PhoneLoginActivity. injectMembers pulls one PhoneLoginPresenter from
 * the provider on each call and writes it straight into the package-visible presenter field, so
 * that field cannot be private.
 */
package com.cytatix.operator.biz.login.phone;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
  private final Provider<PhoneLoginPresenter> presenterProvider;

  public PhoneLoginActivity_MembersInjector(Provider<PhoneLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PhoneLoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhoneLoginActivity instance, PhoneLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
