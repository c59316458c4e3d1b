package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.CorpDataManager;

import dagger.MembersInjector;

/**
 * Static setters that assign the manager and presenter fields directly; nothing checks the
 * argument, so passing null clears the field.
 */
public final class WarehousingActivityMembersInjector implements MembersInjector<StockOrderWarehousingActivity> {
  /**
   * <ul>
   * <li>{@link StockOrderWarehousingActivity#manager}
   * </ul>
   */
  public static void injectManager(StockOrderWarehousingActivity instance, CorpDataManager manager) {
    instance.manager = manager;
  }

  /**
   * <ul>
   * <li>{@link StockOrderWarehousingActivity#presenter}
   * </ul>
   */
  public static void injectPresenter(StockOrderWarehousingActivity instance,
      WarehousingPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
