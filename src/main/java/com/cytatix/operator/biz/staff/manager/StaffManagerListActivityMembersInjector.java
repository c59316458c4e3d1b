package com.cytatix.operator.biz.staff.manager;

import com.cytatix.operator.manager.CorpDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffManagerListActivityMembersInjector implements
    MembersInjector<StaffManagerListActivity> {
  private final Provider<CorpDataManager> corpInfoManagerProvider;

  private StaffManagerListActivityMembersInjector(
      Provider<CorpDataManager> corpInfoManagerProvider) {
    this.corpInfoManagerProvider = corpInfoManagerProvider;
  }

  public static MembersInjector<StaffManagerListActivity> create(
      Provider<CorpDataManager> corpInfoManagerProvider) {
    return new StaffManagerListActivityMembersInjector(corpInfoManagerProvider);
  }

  @Override
  public void injectMembers(StaffManagerListActivity staffManagerListActivity) {
    // Provider.get runs on every injection; whether it returns a shared instance depends on how
    // the binding is scoped.
    injectCorpInfoManager(staffManagerListActivity, corpInfoManagerProvider.get());
  }

  public static void injectCorpInfoManager(StaffManagerListActivity instance,
      CorpDataManager corpInfoManager) {
    instance.corpInfoManager = corpInfoManager;
  }
}
