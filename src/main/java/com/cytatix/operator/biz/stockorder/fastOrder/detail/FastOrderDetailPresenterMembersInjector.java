/*
 * Fills a FastOrderDetailPresenter's two @Inject manager fields after construction. injectMembers
 * takes a CorporationManager and a StockManager from its providers and writes them through the
 * static setters, which can also be called on their own. Every presenter request method
 * dereferences one of these fields, so they must be set before any request method is called.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FastOrderDetailPresenterMembersInjector implements
        MembersInjector<FastOrderDetailPresenter> {
  private final Provider<CorporationManager> settingManagerProvider;
  private final Provider<StockManager> fastOrderManagerProvider;

  public FastOrderDetailPresenterMembersInjector(Provider<CorporationManager> settingManagerProvider, Provider<StockManager> fastOrderManagerProvider) {
    this.settingManagerProvider = settingManagerProvider;
    this.fastOrderManagerProvider = fastOrderManagerProvider;
  }

  @Override
  public void injectMembers(FastOrderDetailPresenter instance) {
    // The CorporationManager goes into settingManager and the StockManager into fastOrderManager.
    injectSettingManager(instance, settingManagerProvider.get());
    injectFastOrderManager(instance, fastOrderManagerProvider.get());
  }


    public static void injectSettingManager(
            FastOrderDetailPresenter instance, CorporationManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectFastOrderManager(
            FastOrderDetailPresenter instance, StockManager fastOrderManager) {
        instance.fastOrderManager = fastOrderManager;
    }
}
