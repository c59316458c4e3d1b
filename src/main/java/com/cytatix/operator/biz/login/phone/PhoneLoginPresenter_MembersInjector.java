/*
 * Fills the package-visible loginManager field of PhoneLoginPresenter from the provider.
 * injectMembers fetches one SessionManager per call. injectLoginManager is static, so a caller can
 * also pass an instance and a manager directly.
 */
package com.cytatix.operator.biz.login.phone;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneLoginPresenter_MembersInjector implements MembersInjector<PhoneLoginPresenter> {
  private final Provider<SessionManager> loginManagerProvider;

  public PhoneLoginPresenter_MembersInjector(Provider<SessionManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(PhoneLoginPresenter instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  public static void injectLoginManager(PhoneLoginPresenter instance, SessionManager loginManager) {
    instance.loginManager = loginManager;
  }
}
