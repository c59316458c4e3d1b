package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.manager.offline.OfflineSaleManager;

import dagger.MembersInjector;

public final class OfflineCustomerListFragmentMembersInjector implements MembersInjector<OfflineCustomerListFragment> {
  public static void injectCustomerListPresenter(OfflineCustomerListFragment instance,
      OfflineCustomerListPresenter customerListPresenter) {
    instance.customerListPresenter = customerListPresenter;
  }

  public static void injectOfflineSaleManager(OfflineCustomerListFragment instance,
      OfflineSaleManager offlineSaleManager) {
    instance.offlineSaleManager = offlineSaleManager;
  }
}
