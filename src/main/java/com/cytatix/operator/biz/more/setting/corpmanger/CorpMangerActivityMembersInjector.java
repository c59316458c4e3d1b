package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * The static setters write fields directly, so serviceManager, configManager and appUtils in
 * CorpMangerActivity must not be private.
 */
public final class CorpMangerActivityMembersInjector implements MembersInjector<CorpMangerActivity> {

  /**
   * Each setter overwrites the field unconditionally. A null argument leaves the field null.
   */
  public static void injectServiceManager(CorpMangerActivity instance,
      CorpDataManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectConfigManager(CorpMangerActivity instance,
      SessionManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAppUtils(CorpMangerActivity instance,
      StockFlagChecker appUtils) {
    instance.appUtils = appUtils;
  }
}
