package com.cytatix.operator.biz.offline.load;

import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.MembersInjector;

public final class OfflineDataLoadingActivityMembersInjector implements MembersInjector<OfflineDataLoadingActivity> {
  /**
   * Writes the field directly, so offlineDataManager must stay non-private.
   */
  public static void injectOfflineDataManager(OfflineDataLoadingActivity instance,
      OfflineManager offlineDataManager) {
    instance.offlineDataManager = offlineDataManager;
  }
}
