package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineSaleManager;

import dagger.MembersInjector;

public final class OfflineCustomerListPresenterMembersInjector implements MembersInjector<OfflineCustomerListPresenter> {
  public static void injectCustomerSearchRepository(OfflineCustomerListPresenter instance,
      OfflineCorpManager customerSearchRepository) {
    instance.customerSearchRepository = customerSearchRepository;
  }

  public static void injectOfflineSaleManager(OfflineCustomerListPresenter instance,
      OfflineSaleManager offlineSaleManager) {
    instance.offlineSaleManager = offlineSaleManager;
  }
}
