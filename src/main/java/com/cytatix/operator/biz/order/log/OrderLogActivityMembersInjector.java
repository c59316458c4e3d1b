/*
 * Sets the commonTabHelper field of OrderLogActivity to an AppConfig. injectMembers takes a value
 * from the provider on each call and passes it to the static injectHelper, which assigns it
 * directly.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLogActivityMembersInjector implements MembersInjector<OrderLogActivity> {
  private final Provider<AppConfig> helperProvider;

  public OrderLogActivityMembersInjector(Provider<AppConfig> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(OrderLogActivity instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(OrderLogActivity instance, AppConfig helper) {
    instance.commonTabHelper = helper;
  }
}
