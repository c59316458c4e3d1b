/*
 * Fills the presenter's two injected fields, the manager registry and the session manager, by
 * calling each provider once per injectMembers call. The static setters assign a single field
 * without needing an injector instance.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockCommonPresenterMembersInjector implements MembersInjector<StockCommonPresenter> {

  /**
   * Held rather than resolved up front, so each injection receives whatever the provider returns
   * at that moment.
   */
  private final Provider<ManagerRegistry> sessionManager2Provider;
  private final Provider<SessionManager> sessionManagerProvider;

  public StockCommonPresenterMembersInjector(Provider<ManagerRegistry> sessionManager2Provider,
                                             Provider<SessionManager> sessionManagerProvider) {
    this.sessionManager2Provider = sessionManager2Provider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(StockCommonPresenter stockCommonPresenter) {
    StockCommonPresenterMembersInjector.injectSessionManager2(stockCommonPresenter, sessionManager2Provider.get());
    StockCommonPresenterMembersInjector.injectSessionManager(stockCommonPresenter, sessionManagerProvider.get());
  }

  public static void injectSessionManager2(StockCommonPresenter instance, ManagerRegistry sessionManager2) {
    instance.sessionManager2 = sessionManager2;
  }

  public static void injectSessionManager(StockCommonPresenter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
