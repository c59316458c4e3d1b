/*
 * Copies a KpOperatorApiManager from its provider into the apiManager field of an
 * OrderProductDetailActivity. injectMembers calls the provider's get() each time it runs and hands
 * the result to the static setter.
 */
package com.cytatix.operator.biz.order.orderproduct;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderProductDetailActivityMembersInjector implements MembersInjector<OrderProductDetailActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public OrderProductDetailActivityMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(OrderProductDetailActivity instance) {
    injectPresenter(instance, apiManagerProvider.get());
  }

  /**
   * Writes the apiManager field directly and stores whatever value it is given, null included.
   */
  public static void injectPresenter(OrderProductDetailActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
