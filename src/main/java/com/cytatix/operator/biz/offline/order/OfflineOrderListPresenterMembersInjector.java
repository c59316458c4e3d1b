/*
 * Injects the presenter's three manager fields from providers after construction, so the
 * constructor's EventBus registration happens before these fields are set.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineOrderListPresenterMembersInjector implements MembersInjector<OfflineOrderListPresenterImpl> {
  private final Provider<OfflineCorpManager> accountManagerProvider;
  private final Provider<OfflineOrderManager> offlineOrderManagerProvider;
  private final Provider<StockFlagChecker> settingManagerProvider;

  /**
   * Each provider is kept and called on every injection, so instance sharing depends on the
   * providers' scope.
   */
  public OfflineOrderListPresenterMembersInjector(Provider<OfflineCorpManager> accountManagerProvider, Provider<OfflineOrderManager> offlineOrderManagerProvider, Provider<StockFlagChecker> settingManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.offlineOrderManagerProvider = offlineOrderManagerProvider;
    this.settingManagerProvider = settingManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderListPresenterImpl instance) {
    // getStatusTabs needs accountManager and settingManager, and loadOrders needs
    // offlineOrderManager, so all three must be written before the presenter is used.
    injectAccountManager(instance, accountManagerProvider.get());
    injectOfflineOrderManager(instance, offlineOrderManagerProvider.get());
    injectSettingManager(instance, settingManagerProvider.get());
  }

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
