/*
 * Fills the package-visible corpInfoManager field of StaffManagerListActivity. injectMembers asks
 * the provider for an instance on each call and passes it to the static injectCorpInfoManager,
 * which does the field write. The static method can also be called directly with a ready instance.
 */
package com.cytatix.operator.biz.staff.manager;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffManagerListActivityMembersInjector implements
    MembersInjector<StaffManagerListActivity> {
  private final Provider<CorporationManager> corpInfoManagerProvider;

  private StaffManagerListActivityMembersInjector(
      Provider<CorporationManager> corpInfoManagerProvider) {
    this.corpInfoManagerProvider = corpInfoManagerProvider;
  }

  public static MembersInjector<StaffManagerListActivity> create(
      Provider<CorporationManager> corpInfoManagerProvider) {
    return new StaffManagerListActivityMembersInjector(corpInfoManagerProvider);
  }

  @Override
  public void injectMembers(StaffManagerListActivity staffManagerListActivity) {
    // Provider.get is called at injection time, not when this injector is created.
    injectCorpInfoManager(staffManagerListActivity, corpInfoManagerProvider.get());
  }

  public static void injectCorpInfoManager(StaffManagerListActivity instance,
      CorporationManager corpInfoManager) {
    // A plain field write, possible because the field is package-private and this class shares its
    // package.
    instance.corpInfoManager = corpInfoManager;
  }
}
