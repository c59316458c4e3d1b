package com.cytatix.operator.biz.more.vip;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

/**
 * Assigns the package-private apiManager field directly, so that field must stay non-private.
 */
public final class VipWebViewActivityMembersInjector implements MembersInjector<VipWebViewActivity> {
  public static void injectApiManager(VipWebViewActivity instance,
      KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
