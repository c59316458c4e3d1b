package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * The method names do not match the fields they set. For example, injectScaleManager fills
 * featureChecker and injectShopManager fills userManager, so choose by the target field.
 */
public final class ProductListFragment2_MembersInjector implements MembersInjector<ProductListFragment2> {
  public static void injectUserManager(ProductListFragment2 instance, CorporationManager userManager) {
    instance.licenseManager = userManager;
  }

  public static void injectSystemManager(ProductListFragment2 instance, SessionManager2 systemManager) {
    instance.dataManager = systemManager;
  }

  public static void injectPresenter(ProductListFragment2 instance, ProductListPresenter presenter) {
    instance.presenter = presenter;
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
