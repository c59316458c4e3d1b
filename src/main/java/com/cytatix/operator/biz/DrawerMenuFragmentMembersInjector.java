/*
 * A Dagger members injector that fills six dependency fields of a DrawerMenuFragment from six
 * providers. Each injectMembers call asks every provider for one value, always in the same order.
 * It hands each value to a static helper that assigns one field directly. The static helpers can
 * also be called on their own to set a single field. Whether a provider returns a shared object or
 * a new one depends on how its binding is scoped, not on this class.
 */
package com.cytatix.operator.biz;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DrawerMenuFragmentMembersInjector implements MembersInjector<DrawerMenuFragment> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;
  private final Provider<BulletinManager> bulletinManagerProvider;
  private final Provider<CorporationManager> corpEventManagerProvider;
  private final Provider<ManagerRegistry> corpManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<AppConfig> functionPermissionCheckerProvider;

  /**
   * The providers are stored as given and not called until injectMembers, so building the injector
   * resolves no dependency.
   */
  public DrawerMenuFragmentMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider, Provider<BulletinManager> bulletinManagerProvider, Provider<CorporationManager> corpEventManagerProvider, Provider<ManagerRegistry> corpManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppConfig> functionPermissionCheckerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.bulletinManagerProvider = bulletinManagerProvider;
    this.corpEventManagerProvider = corpEventManagerProvider;
    this.corpManagerProvider = corpManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.functionPermissionCheckerProvider = functionPermissionCheckerProvider;
  }

  @Override
  public void injectMembers(DrawerMenuFragment instance) {
    // Helper names do not follow the fields they fill: injectSessionManager writes
    // corpEventManager, injectStockManager writes corpManager, injectAccountManager writes
    // sessionManager and injectSettings writes functionPermissionChecker.
    injectApiManager(instance, apiManagerProvider.get());
    injectBulletinManager(instance, bulletinManagerProvider.get());
    injectSessionManager(instance, corpEventManagerProvider.get());
    injectStockManager(instance, corpManagerProvider.get());
    injectAccountManager(instance, sessionManagerProvider.get());
    injectSettings(instance, functionPermissionCheckerProvider.get());
  }

  /**
   * The helpers write DrawerMenuFragment fields directly, which works only because those fields
   * are non-private and the fragment sits in this same package.
   */
  public static void injectApiManager(DrawerMenuFragment instance,
      KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectBulletinManager(DrawerMenuFragment instance,
      BulletinManager bulletinManager) {
    instance.bulletinManager = bulletinManager;
  }

  public static void injectSessionManager(DrawerMenuFragment instance,
      CorporationManager corpEventManager) {
    instance.corpEventManager = corpEventManager;
  }

  public static void injectStockManager(DrawerMenuFragment instance, ManagerRegistry corpManager) {
    instance.corpManager = corpManager;
  }

  public static void injectAccountManager(DrawerMenuFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSettings(DrawerMenuFragment instance,
      AppConfig functionPermissionChecker) {
    instance.functionPermissionChecker = functionPermissionChecker;
  }
}
