/*
 * Fills seven fields of a MoreSettingActivity, each from its own provider, including the presenter
 * in moreSettingPresenter. injectMembers pulls one value from each provider in a fixed order and
 * passes it to a static setter. Each setter writes one field directly, so callers can also set
 * fields one at a time. Several setter names do not match the field they write, so check the
 * method body before changing one.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SyncSchemaManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreSettingMembersInjector implements MembersInjector<MoreSettingActivity> {
  /**
   * The seven providers are kept in the same order as the constructor parameters and the calls in
   * injectMembers.
   */
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<ManagerRegistry> offlineManagerProvider;
  private final Provider<SyncSchemaManager> daoManagerProvider;
  private final Provider<DataManager> configManagerProvider;
  private final Provider<MoreSettingPresenter> presenterProvider;
  private final Provider<PrintManager> printManagerProvider;
  private final Provider<SessionManager> loginManagerProvider;

  public MoreSettingMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<ManagerRegistry> offlineManagerProvider, Provider<SyncSchemaManager> daoManagerProvider, Provider<DataManager> configManagerProvider, Provider<MoreSettingPresenter> presenterProvider, Provider<PrintManager> printManagerProvider, Provider<SessionManager> loginManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.daoManagerProvider = daoManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.presenterProvider = presenterProvider;
    this.printManagerProvider = printManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  /**
   * Fields are set one after another; if a provider throws, the fields before it are already
   * written and the ones after it are left as they were.
   */
  @Override
  public void injectMembers(MoreSettingActivity instance) {
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectVersionManager(instance, offlineManagerProvider.get());
    injectSessionManager(instance, daoManagerProvider.get());
    injectAccountManager(instance, configManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSettingManager(instance, printManagerProvider.get());
    injectStockManager(instance, loginManagerProvider.get());
  }

  public static void injectCorporationManager(MoreSettingActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  /**
   * Writes the ManagerRegistry into offlineManager.
   */
  public static void injectVersionManager(MoreSettingActivity instance,
      ManagerRegistry offlineManager) {
    instance.offlineManager = offlineManager;
  }

  /**
   * Writes the SyncSchemaManager into daoManager.
   */
  public static void injectSessionManager(MoreSettingActivity instance,
      SyncSchemaManager daoManager) {
    instance.daoManager = daoManager;
  }

  /**
   * Stores the DataManager in configManager.
   */
  public static void injectAccountManager(MoreSettingActivity instance,
      DataManager configManager) {
    instance.configManager = configManager;
  }

  /**
   * The presenter goes into moreSettingPresenter, and no null check is made here.
   */
  public static void injectPresenter(MoreSettingActivity instance,
      MoreSettingPresenter presenter) {
    instance.moreSettingPresenter = presenter;
  }

  /**
   * Stores the PrintManager in printManager.
   */
  public static void injectSettingManager(MoreSettingActivity instance, PrintManager printManager) {
    instance.printManager = printManager;
  }

  /**
   * Writes the SessionManager into loginManager.
   */
  public static void injectStockManager(MoreSettingActivity instance, SessionManager loginManager) {
    instance.loginManager = loginManager;
  }
}
