/*
 * Fills a SplashActivity's apiManager, schemaManager and sessionProvider fields during injection.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  private final Provider<SyncSchemaManager> initializerProvider;

  private final Provider<SessionManager> sessionProvider;

  public SplashActivityMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider,
      Provider<SyncSchemaManager> initializerProvider,
      Provider<SessionManager> sessionProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.initializerProvider = initializerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The API and schema managers are resolved once here. The session dependency is handed over as
    // the Provider itself, so a SessionManager is fetched only when the activity calls get.
    injectApiManager(instance, apiManagerProvider.get());
    injectSplashHelper(instance, initializerProvider.get());
    injectDataManagerProvider(instance, sessionProvider);
  }

  public static void injectApiManager(SplashActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectSplashHelper(SplashActivity instance, SyncSchemaManager splashHelper) {
    instance.schemaManager = splashHelper;
  }

  /**
   * Stores the Provider rather than an instance; any get call on it is made later by the activity.
   */
  public static void injectDataManagerProvider(SplashActivity instance,
                                               Provider<SessionManager> dataManagerProvider) {
    instance.sessionProvider = dataManagerProvider;
  }
}
