package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

public final class OfflineOrderListPresenterMembersInjector implements MembersInjector<OfflineOrderListPresenterImpl> {
  public static void injectAccountManager(OfflineOrderListPresenterImpl instance,
      OfflineCorpManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectOfflineOrderManager(OfflineOrderListPresenterImpl instance,
      OfflineOrderManager offlineOrderManager) {
    instance.offlineOrderManager = offlineOrderManager;
  }

  public static void injectSettingManager(OfflineOrderListPresenterImpl instance,
      StockFlagChecker settingManager) {
    instance.settingManager = settingManager;
  }
}
