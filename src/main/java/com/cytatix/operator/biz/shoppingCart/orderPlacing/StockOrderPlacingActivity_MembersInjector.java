package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters write the fields directly, so these fields must stay non-private in the activity.
 */
public final class StockOrderPlacingActivity_MembersInjector implements MembersInjector<StockOrderPlacingActivity> {
  public static void injectProductManager(StockOrderPlacingActivity instance,
      CorpDataManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectPresenter(StockOrderPlacingActivity instance,
      StockOrderPlacingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettings(StockOrderPlacingActivity instance,
      StockFlagChecker settings) {
    instance.settings = settings;
  }
}
