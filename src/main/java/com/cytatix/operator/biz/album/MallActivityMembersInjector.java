package com.cytatix.operator.biz.album;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MallActivity's apiManager, which gives the mall URL of the session.
 */
public final class MallActivityMembersInjector implements MembersInjector<MallActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public MallActivityMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(MallActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectApiManager(MallActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
