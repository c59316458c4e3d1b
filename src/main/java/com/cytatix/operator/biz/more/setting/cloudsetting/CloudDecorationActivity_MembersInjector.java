package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CloudDecorationActivity's apiManager.
 */
public final class CloudDecorationActivity_MembersInjector implements MembersInjector<CloudDecorationActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public CloudDecorationActivity_MembersInjector(Provider<KpOperatorApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(CloudDecorationActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectApiManager(CloudDecorationActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
