/*
 * Sets OfflineDataLoadingActivity's offlineDataManager from a provider; the field is
 * package-private so this static setter in the same package can write it.
 */
package com.cytatix.operator.biz.offline.load;

import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineDataLoadingActivityMembersInjector implements MembersInjector<OfflineDataLoadingActivity> {
  private final Provider<OfflineManager> offlineDataManagerProvider;

  public OfflineDataLoadingActivityMembersInjector(Provider<OfflineManager> offlineDataManagerProvider) {
    this.offlineDataManagerProvider = offlineDataManagerProvider;
  }

  @Override
  public void injectMembers(OfflineDataLoadingActivity instance) {
    // Calls get() on every injection, so which manager instance arrives depends on the provider's
    // scope.
    injectOfflineDataManager(instance, offlineDataManagerProvider.get());
  }

  public static void injectOfflineDataManager(OfflineDataLoadingActivity instance,
      OfflineManager offlineDataManager) {
    instance.offlineDataManager = offlineDataManager;
  }
}
