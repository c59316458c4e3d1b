/*
 * Assigns ShoppingCartFragment's injected fields. injectMembers takes one instance from each of
 * five providers and stores it through a static helper per field. Several helpers write to fields
 * whose names differ from their types, so check the fragment field, not the helper name, to see
 * where each dependency lands.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector implements MembersInjector<ShoppingCartFragment> {
  private final Provider<BulletinManager> bulletinManagerProvider;
  private final Provider<CorporationManager> corporationManagerProvider;
  /**
   * Despite its name, this provider supplies ManagerRegistry, and its value is stored in the
   * fragment's dataManager field.
   */
  private final Provider<ManagerRegistry> sessionManager2Provider;
  private final Provider<ShoppingCartPresenter> presenterProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public ShoppingCartFragment_MembersInjector(Provider<BulletinManager> bulletinManagerProvider, Provider<CorporationManager> corporationManagerProvider, Provider<ManagerRegistry> sessionManager2Provider, Provider<ShoppingCartPresenter> presenterProvider, Provider<SessionManager> sessionManagerProvider) {
    this.bulletinManagerProvider = bulletinManagerProvider;
    this.corporationManagerProvider = corporationManagerProvider;
    this.sessionManager2Provider = sessionManager2Provider;
    this.presenterProvider = presenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    // Fields are filled in the order the providers are listed, and each get() runs again on every
    // injectMembers call.
    injectBulletinManager(instance, bulletinManagerProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectSessionManager2(instance, sessionManager2Provider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectBulletinManager(ShoppingCartFragment instance, BulletinManager bulletinManager) {
    instance.bulletinManager = bulletinManager;
  }

  public static void injectCorporationManager(ShoppingCartFragment instance, CorporationManager corporationManager) {
    instance.staffManager = corporationManager;
  }

  public static void injectSessionManager2(ShoppingCartFragment instance, ManagerRegistry sessionManager2) {
    instance.dataManager = sessionManager2;
  }

  public static void injectPresenter(ShoppingCartFragment instance, ShoppingCartPresenter presenter) {
    // The presenter and the four managers are written straight into the fragment's fields, so
    // those fields cannot be private on ShoppingCartFragment.
    instance.injectedPresenter = presenter;
  }

  public static void injectSessionManager(ShoppingCartFragment instance, SessionManager sessionManager) {
    // The SessionManager instance goes into functionFlagManager, not into a field named after the
    // session manager.
    instance.functionFlagManager = sessionManager;
  }
}
