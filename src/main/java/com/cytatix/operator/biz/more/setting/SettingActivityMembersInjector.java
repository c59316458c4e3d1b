/*
 * Fills SettingActivity's apiManager and corporationManager fields from two providers.
 * injectMembers takes one instance from each provider and passes it to the matching public static
 * setter, so the same assignment can also be made without a provider.
 */
package com.cytatix.operator.biz.more.setting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;
  private final Provider<CorporationManager> managerProvider;

  public SettingActivityMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider, Provider<CorporationManager> managerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
    injectManager(instance, managerProvider.get());
  }


    public static void injectApiManager(SettingActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectManager(SettingActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }
}
