package com.cytatix.operator.biz.supplier;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class SupplierListFragment_MembersInjector implements MembersInjector<SupplierListFragment> {
  /**
   * Assigns the field directly, so configManager and presenter must stay visible within this
   * package.
   */
  public static void injectListManager(SupplierListFragment instance, CorporationManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectDataManager(SupplierListFragment instance, SupplierListPresenter presenter) {
    instance.presenter = presenter;
  }
}
