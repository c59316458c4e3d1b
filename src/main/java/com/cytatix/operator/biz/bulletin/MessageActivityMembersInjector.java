/*
 * Fills a MessageActivity from five providers given to the constructor. injectMembers asks each
 * provider for a value in the order corp data, presenter, session, bulletin, API manager, and
 * passes it to the matching static setter. The setters can also be called on their own with values
 * from elsewhere.
 */
package com.cytatix.operator.biz.bulletin;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MessageActivity's five injected fields. The static setters write the fields directly, so
 * they must stay non-private.
 */
public final class MessageActivityMembersInjector implements MembersInjector<MessageActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again; whether
   * that yields a new or a shared object depends on the provider.
   */
  private final Provider<CorporationManager> corpDataManagerProvider;
  private final Provider<BulletinPresenter> presenterProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<BulletinManager> bulletinManagerProvider;
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public MessageActivityMembersInjector(Provider<CorporationManager> corpDataManagerProvider,
      Provider<BulletinPresenter> presenterProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<BulletinManager> bulletinManagerProvider,
      Provider<KpOperatorApiManager> apiManagerProvider) {
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.presenterProvider = presenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.bulletinManagerProvider = bulletinManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // If a provider throws, the fields set before it keep their new values and the fields after it
    // keep their old ones.
    injectCorpDataManager(instance, corpDataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectBulletinManager(instance, bulletinManagerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectCorpDataManager(MessageActivity instance, CorporationManager corpDataManager) {
    // A plain assignment: it overwrites any earlier value and stores null as given.
    instance.corpDataManager = corpDataManager;
  }

  public static void injectPresenter(MessageActivity instance, BulletinPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionManager(MessageActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectBulletinManager(MessageActivity instance, BulletinManager bulletinManager) {
    instance.bulletinManager = bulletinManager;
  }

  public static void injectApiManager(MessageActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
