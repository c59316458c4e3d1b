package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOffActivityMembersInjector implements MembersInjector<LogOffActivity> {

  public static void injectPresenter(LogOffActivity instance, LogOffPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountManagerProvider(LogOffActivity instance, Provider<SessionManager> accountManagerProvider) {
    instance.accountManagerProvider = accountManagerProvider;
  }
}
