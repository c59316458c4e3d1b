package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CloudCustomActivity's three injected fields.
 */
public final class CloudCustomMembersInjector implements MembersInjector<CloudCustomActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;
  private final Provider<CorporationManager> corpDataManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public CloudCustomMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider,
      Provider<CorporationManager> corpDataManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(CloudCustomActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
    injectCorpDataManager(instance, corpDataManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectApiManager(CloudCustomActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectCorpDataManager(CloudCustomActivity instance, CorporationManager corpDataManager) {
    instance.corpDataManager = corpDataManager;
  }

  public static void injectSessionManager(CloudCustomActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
