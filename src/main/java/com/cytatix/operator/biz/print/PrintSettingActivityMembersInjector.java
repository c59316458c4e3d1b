/*
 * Fills four fields of a PrintSettingActivity from providers passed to the constructor.
 * injectMembers asks each provider once per call and writes the fields in a fixed order:
 * corporationManager, printManager, configManager, accessController. Each static helper writes one
 * field and can be called alone with a ready value.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PrintSettingActivityMembersInjector implements MembersInjector<PrintSettingActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<PrintManager> printManagerProvider;
  /**
   * Provides a SessionManager, which is stored in the configManager field.
   */
  private final Provider<SessionManager> configManagerProvider;
  /**
   * Provides an AppConfig, which is stored in the accessController field.
   */
  private final Provider<AppConfig> accessControllerProvider;

  public PrintSettingActivityMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<PrintManager> printManagerProvider, Provider<SessionManager> configManagerProvider, Provider<AppConfig> accessControllerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.printManagerProvider = printManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.accessControllerProvider = accessControllerProvider;
  }

  @Override
  public void injectMembers(PrintSettingActivity instance) {
    injectPrintConfig(instance, corporationManagerProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
    injectPrintTemplateManager(instance, configManagerProvider.get());
    injectPrintDeviceManager(instance, accessControllerProvider.get());
  }

    /**
     * Writes corporationManager with the given CorporationManager.
     */
    public static void injectPrintConfig(PrintSettingActivity instance, CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectPrintManager(PrintSettingActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }

    /**
     * Writes configManager with the given SessionManager.
     */
    public static void injectPrintTemplateManager(PrintSettingActivity instance, SessionManager configManager) {
        instance.configManager = configManager;
    }

    /**
     * Writes accessController with the given AppConfig.
     */
    public static void injectPrintDeviceManager(PrintSettingActivity instance, AppConfig accessController) {
        instance.accessController = accessController;
    }
}
