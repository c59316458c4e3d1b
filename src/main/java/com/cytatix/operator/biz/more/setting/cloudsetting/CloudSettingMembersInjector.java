package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CloudSettingActivity's four injected fields. The static setters write the fields
 * directly, so shopApi, userSession, configManager and permissionChecker must stay non-private.
 */
public final class CloudSettingMembersInjector implements MembersInjector<CloudSettingActivity> {
  private final Provider<CorporationManager> corpDataManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<PrintManager> printManagerProvider;
  private final Provider<StockFlagChecker> stockFlagCheckerProvider;

  public CloudSettingMembersInjector(Provider<CorporationManager> corpDataManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<PrintManager> printManagerProvider,
      Provider<StockFlagChecker> stockFlagCheckerProvider) {
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.printManagerProvider = printManagerProvider;
    this.stockFlagCheckerProvider = stockFlagCheckerProvider;
  }

  @Override
  public void injectMembers(CloudSettingActivity instance) {
    injectCorpDataManager(instance, corpDataManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
    injectStockFlagChecker(instance, stockFlagCheckerProvider.get());
  }

  public static void injectCorpDataManager(CloudSettingActivity instance, CorporationManager shopApi) {
    instance.shopApi = shopApi;
  }

  public static void injectSessionManager(CloudSettingActivity instance, SessionManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectPrintManager(CloudSettingActivity instance, PrintManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectStockFlagChecker(CloudSettingActivity instance,
      StockFlagChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
