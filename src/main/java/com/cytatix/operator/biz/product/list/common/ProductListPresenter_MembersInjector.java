/*
 * Fills three fields of a ProductListPresenter from providers. injectMembers fetches one instance
 * per provider and writes it through a static setter, and each setter can also be used alone. The
 * field names differ from the setter names; for example, the PrintManager from
 * settingManagerProvider goes into printManager.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductListPresenter_MembersInjector implements MembersInjector<ProductListPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;
  private final Provider<PrintManager> settingManagerProvider;
  private final Provider<SessionManager> shopManagerProvider;

  public ProductListPresenter_MembersInjector(Provider<ManagerRegistry> dataManagerProvider, Provider<PrintManager> settingManagerProvider, Provider<SessionManager> shopManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.shopManagerProvider = shopManagerProvider;
  }

  @Override
  public void injectMembers(ProductListPresenter instance) {
    // Each call fetches from the providers again, so injecting twice may replace the fields with
    // other instances, depending on provider scope.
    injectDataManager(instance, dataManagerProvider.get());
    injectSettingManager(instance, settingManagerProvider.get());
    injectShopManager(instance, shopManagerProvider.get());
  }

  public static void injectDataManager(ProductListPresenter instance, ManagerRegistry dataManager) {
    instance.managerRegistry = dataManager;
  }

  public static void injectSettingManager(ProductListPresenter instance, PrintManager settingManager) {
    instance.printManager = settingManager;
  }

  public static void injectShopManager(ProductListPresenter instance, SessionManager shopManager) {
    instance.sessionManager = shopManager;
  }
}
