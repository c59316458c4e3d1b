/*
 * Fills the two provider fields of an existing BulletinManager. injectMembers sets the API
 * registry provider and then the session provider, using static setters that callers can also use
 * one at a time.
 */
package com.cytatix.operator.common.notice;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinManagerMembersInjector implements MembersInjector<BulletinManager> {

  private final Provider<ManagerRegistry> apiProvider;
  private final Provider<SessionManager> sessionProvider;

  public BulletinManagerMembersInjector(
      Provider<ManagerRegistry> apiProvider,
      Provider<SessionManager> sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Must run before any manager method that calls either provider, because both fields stay null
   * until set here.
   */
  @Override
  public void injectMembers(BulletinManager instance) {
    injectApiProvider(instance, apiProvider);
    injectSessionProvider(instance, sessionProvider);
  }

  public static void injectApiProvider(BulletinManager instance,
      Provider<ManagerRegistry> apiProvider) {
    instance.apiProvider = apiProvider;
  }

  public static void injectSessionProvider(BulletinManager instance,
      Provider<SessionManager> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
