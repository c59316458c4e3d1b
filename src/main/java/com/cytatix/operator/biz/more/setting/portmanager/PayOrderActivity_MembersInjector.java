/*
 * Fills PayOrderActivity's injected fields from two providers: injectMembers takes one value from
 * each provider and writes it through the static helpers, which can also be called on their own.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayOrderActivity_MembersInjector implements MembersInjector<PayOrderActivity> {
  private final Provider<com.cytatix.operator.base.SessionEventHandler> routerProvider;
  private final Provider<PayOrderPresenter> presenterProvider;

  public PayOrderActivity_MembersInjector(Provider<com.cytatix.operator.base.SessionEventHandler> routerProvider, Provider<PayOrderPresenter> presenterProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayOrderActivity instance) {
    // Router is set before presenter; each call asks the providers anew, so whether instances are
    // shared depends on the providers' scope.
    injectRouter(instance, routerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectRouter(PayOrderActivity instance, com.cytatix.operator.base.SessionEventHandler router) {
        // The SessionEventHandler is stored in the activity's shopAuthChecker field, not in a
        // field named router.
        instance.shopAuthChecker = router;
    }

    public static void injectPresenter(PayOrderActivity instance, PayOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
