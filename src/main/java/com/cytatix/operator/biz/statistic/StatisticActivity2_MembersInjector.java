/*
 * Fills the two injected fields of a StatisticActivity2, apiManager and userManager, from their
 * providers when injectMembers is called; the static helpers let either field be set on its own.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatisticActivity2_MembersInjector implements MembersInjector<StatisticActivity2> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;
  private final Provider<SessionManager> managerProvider;

  public StatisticActivity2_MembersInjector(Provider<KpOperatorApiManager> apiManagerProvider, Provider<SessionManager> managerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(StatisticActivity2 instance) {
    injectApiManager(instance, apiManagerProvider.get());
    // The provider named managerProvider supplies the SessionManager that is stored in the field
    // userManager, so the field name and the provider name differ.
    injectManager(instance, managerProvider.get());
  }

    public static void injectApiManager(StatisticActivity2 instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectManager(StatisticActivity2 instance, SessionManager manager) {
        instance.userManager = manager;
    }
}
