package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters for the activity's four injected fields. Each setter overwrites its field with no
 * null check.
 */
public final class OrderPlacingActivity_MembersInjector implements MembersInjector<OrderPlacingActivity> {
  public static void injectCorpManager(OrderPlacingActivity instance, CorpDataManager corpManager) {
    instance.corpManager = corpManager;
  }

  public static void injectOrderManager(OrderPlacingActivity instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectPresenter(OrderPlacingActivity instance, OrderPlacingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureManager(OrderPlacingActivity instance,
      StockFlagChecker featureManager) {
    instance.featureManager = featureManager;
  }
}
