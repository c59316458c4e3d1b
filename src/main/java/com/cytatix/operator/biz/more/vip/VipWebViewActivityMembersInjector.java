/*
 * Injects a VipWebViewActivity's apiManager from a KpOperatorApiManager provider. injectMembers
 * calls get() once per injection and passes the result to the static setter, which writes the
 * field directly.
 */
package com.cytatix.operator.biz.more.vip;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VipWebViewActivityMembersInjector implements MembersInjector<VipWebViewActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public VipWebViewActivityMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(VipWebViewActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectApiManager(VipWebViewActivity instance,
      KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
