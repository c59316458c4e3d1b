/*
 * Copies an OrderManager from its provider into ExpressListPresenterImpl's package-private
 * expressManager field. Without this step the presenter's requests have no manager to call.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.manager.OrderManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExpressListPresenterMembersInjector implements MembersInjector<ExpressListPresenterImpl> {
  private final Provider<OrderManager> expressManagerProvider;

  public ExpressListPresenterMembersInjector(Provider<OrderManager> expressManagerProvider) {
    this.expressManagerProvider = expressManagerProvider;
  }

  @Override
  public void injectMembers(ExpressListPresenterImpl instance) {
    injectExpressManager(instance, expressManagerProvider.get());
  }

  public static void injectExpressManager(ExpressListPresenterImpl instance,
      OrderManager expressManager) {
    instance.expressManager = expressManager;
  }
}
