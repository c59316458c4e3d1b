/*
 * Copies a presenter and a StockFlagChecker from their providers into InputExpressActivity's
 * package-private fields, which is why neither field can be private. injectMembers sets the
 * presenter first and then the checker, calling each provider once. initViews reads the checker,
 * so both fields must be set before the views are built.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.utils.StockFlagChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InputExpressActivityMembersInjector implements MembersInjector<InputExpressActivity> {
  private final Provider<DeliveryExpressPresenter> presenterProvider;
  private final Provider<StockFlagChecker> permissionCheckerProvider;

  public InputExpressActivityMembersInjector(Provider<DeliveryExpressPresenter> presenterProvider,
      Provider<StockFlagChecker> permissionCheckerProvider) {
    this.presenterProvider = presenterProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public void injectMembers(InputExpressActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
  }

  public static void injectPresenter(InputExpressActivity instance,
      DeliveryExpressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionChecker(InputExpressActivity instance,
      StockFlagChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
