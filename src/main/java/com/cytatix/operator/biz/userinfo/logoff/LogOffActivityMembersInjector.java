/*
 * Fills LogOffActivity's two injected fields. The presenter is resolved right away, while the
 * SessionManager provider itself is stored, so the manager is requested only when the activity
 * calls get(). The static setters let each field be assigned on its own.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOffActivityMembersInjector implements MembersInjector<LogOffActivity> {
  private final Provider<LogOffPresenterImpl> presenterProvider;
  private final Provider<SessionManager> accountManagerProviderProvider;

  public LogOffActivityMembersInjector(Provider<LogOffPresenterImpl> presenterProvider, Provider<SessionManager> accountManagerProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.accountManagerProviderProvider = accountManagerProviderProvider;
  }

  @Override
  public void injectMembers(LogOffActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // Stores the provider, not a resolved SessionManager.
    injectAccountManagerProvider(instance, accountManagerProviderProvider);
  }


  public static void injectPresenter(LogOffActivity instance, LogOffPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountManagerProvider(LogOffActivity instance, Provider<SessionManager> accountManagerProvider) {
    instance.accountManagerProvider = accountManagerProvider;
  }
}
