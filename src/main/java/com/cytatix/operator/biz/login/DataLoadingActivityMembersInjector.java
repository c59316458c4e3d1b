/*
 * Sets four fields on a DataLoadingActivity. Each provider is called once per injectMembers call,
 * so the activity holds the resolved instances, not the providers. Go by the bodies of the static
 * helpers: injectLoadingHelper writes the ManagerRegistry to dataManager, and injectDataManager
 * writes the SessionManager to sessionManager.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataLoadingActivityMembersInjector implements MembersInjector<DataLoadingActivity> {
  private final Provider<BulletinManager> bulletinManagerProvider;
  private final Provider<ManagerRegistry> dataManagerProvider;
  private final Provider<ScreenShotManager> screenShotHelperProvider;
  private final Provider<SessionManager> sessionManagerProvider;


  public DataLoadingActivityMembersInjector(Provider<BulletinManager> bulletinManagerProvider, Provider<ManagerRegistry> dataManagerProvider, Provider<ScreenShotManager> screenShotHelperProvider, Provider<SessionManager> sessionManagerProvider) {
    this.bulletinManagerProvider = bulletinManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.screenShotHelperProvider = screenShotHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(DataLoadingActivity instance) {
    // Fields are filled in a fixed order: bulletin, then registry, screenshot and session; every
    // get runs at injection time.
    injectBulletinManager(instance, bulletinManagerProvider.get());
    injectLoadingHelper(instance, dataManagerProvider.get());
    injectScreenShotHelper(instance, screenShotHelperProvider.get());
    injectDataManager(instance, sessionManagerProvider.get());
  }

  public static void injectBulletinManager(DataLoadingActivity instance, BulletinManager bulletinManager) {
    instance.bulletinManager = bulletinManager;
  }

  /**
   * Writes the ManagerRegistry into the activity's dataManager field.
   */
  public static void injectLoadingHelper(DataLoadingActivity instance, ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectScreenShotHelper(DataLoadingActivity instance, ScreenShotManager screenShotHelper) {
    instance.screenShotHelper = screenShotHelper;
  }

  /**
   * Writes the SessionManager into sessionManager, despite the parameter name.
   */
  public static void injectDataManager(DataLoadingActivity instance, SessionManager dataManager) {
    instance.sessionManager = dataManager;
  }
}
