/*
 * Dagger members injector that writes a CorporationManager, a SessionManager and a
 * StockFlagChecker into fields of a CorpMangerActivity. injectMembers draws one value from each
 * provider, in that order, and passes it to the matching static setter. Each setter can also be
 * called on its own.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CorpMangerActivityMembersInjector implements MembersInjector<CorpMangerActivity> {
  private final Provider<CorporationManager> serviceManagerProvider;
  private final Provider<SessionManager> configManagerProvider;
  private final Provider<StockFlagChecker> appUtilsProvider;

  public CorpMangerActivityMembersInjector(Provider<CorporationManager> serviceManagerProvider, Provider<SessionManager> configManagerProvider, Provider<StockFlagChecker> appUtilsProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  @Override
  public void injectMembers(CorpMangerActivity instance) {
    injectServiceManager(instance, serviceManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
  }


  /**
   * The activity's field names differ from the parameter names, so a rename on either side must
   * keep this mapping: serviceManager goes to corpManager, configManager to cloudManager and
   * appUtils to staffPermission.
   */
  public static void injectServiceManager(CorpMangerActivity instance,
      CorporationManager serviceManager) {
    instance.corpManager = serviceManager;
  }

  public static void injectConfigManager(CorpMangerActivity instance,
      SessionManager configManager) {
    instance.cloudManager = configManager;
  }

  public static void injectAppUtils(CorpMangerActivity instance,
      StockFlagChecker appUtils) {
    instance.staffPermission = appUtils;
  }
}
