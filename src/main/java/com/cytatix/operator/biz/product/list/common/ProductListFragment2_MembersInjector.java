/*
 * Sets six dependencies on a ProductListFragment2. injectMembers takes one instance from each
 * provider in a fixed order and passes it to a static setter that writes one fragment field. The
 * static setters can also be called on their own. Setter and provider names often differ from the
 * fields they fill; for example, injectShopManager stores a SessionManager in userManager.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductListFragment2_MembersInjector implements MembersInjector<ProductListFragment2> {
  private final Provider<CorporationManager> userManagerProvider;
  private final Provider<ManagerRegistry> systemManagerProvider;
  private final Provider<ProductListPresenter> presenterProvider;
  private final Provider<PrintManager> settingManagerProvider;
  private final Provider<SessionManager> shopManagerProvider;
  private final Provider<StockFlagChecker> featureCheckerProvider;

  public ProductListFragment2_MembersInjector(Provider<CorporationManager> userManagerProvider, Provider<ManagerRegistry> systemManagerProvider, Provider<ProductListPresenter> presenterProvider, Provider<PrintManager> settingManagerProvider, Provider<SessionManager> shopManagerProvider, Provider<StockFlagChecker> featureCheckerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.systemManagerProvider = systemManagerProvider;
    this.presenterProvider = presenterProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.shopManagerProvider = shopManagerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
  }

  @Override
  public void injectMembers(ProductListFragment2 instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectSystemManager(instance, systemManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSettingManager(instance, settingManagerProvider.get());
    injectShopManager(instance, shopManagerProvider.get());
    // The StockFlagChecker from featureCheckerProvider is stored through injectScaleManager.
    injectScaleManager(instance, featureCheckerProvider.get());
  }

  public static void injectUserManager(ProductListFragment2 instance, CorporationManager userManager) {
    // The CorporationManager from userManagerProvider ends up in licenseManager.
    instance.licenseManager = userManager;
  }

  public static void injectSystemManager(ProductListFragment2 instance, ManagerRegistry systemManager) {
    instance.dataManager = systemManager;
  }

  public static void injectPresenter(ProductListFragment2 instance, ProductListPresenter presenter) {
    instance.listPresenter = presenter;
  }

  public static void injectSettingManager(ProductListFragment2 instance,
                                          PrintManager settingManager) {
    instance.productConfigManager = settingManager;
  }

  public static void injectShopManager(ProductListFragment2 instance, SessionManager shopManager) {
    instance.userManager = shopManager;
  }

  public static void injectScaleManager(ProductListFragment2 instance, StockFlagChecker featureChecker) {
    instance.featureChecker = featureChecker;
  }
}
