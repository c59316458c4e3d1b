/*
 * Fills three OrderListFragment fields from providers: a CorporationManager into userManager, an
 * OrderListPresenter into orderListPresenter and a StockFlagChecker into permissionManager.
 * injectMembers takes one value from each provider per call, in that order. The static setters
 * assign the fields directly, so none of those fields can be private.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<CorporationManager> corporationManagerProvider;

  private final Provider<OrderListPresenter> orderListPresenterProvider;

  private final Provider<StockFlagChecker> helperProvider;

  public OrderListFragment_MembersInjector(Provider<CorporationManager> corporationManagerProvider,
      Provider<OrderListPresenter> orderListPresenterProvider, Provider<StockFlagChecker> helperProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.orderListPresenterProvider = orderListPresenterProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectPresenter(instance, orderListPresenterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectCorporationManager(OrderListFragment instance,
      CorporationManager corporationManager) {
    // The field name does not match the type: userManager holds the CorporationManager.
    instance.userManager = corporationManager;
  }

  public static void injectPresenter(OrderListFragment instance,
      OrderListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }

  public static void injectHelper(OrderListFragment instance, StockFlagChecker helper) {
    // permissionManager receives the StockFlagChecker.
    instance.permissionManager = helper;
  }
}
