package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write the fields directly, so those fields must stay non-private within this
 * package.
 */
public final class SelectProcessActivityMembersInjector implements MembersInjector<SelectProcessActivity> {
  private final Provider<CorporationManager> corpDataManagerProvider;
  private final Provider<SelectProcessPresenter2> selectProcessPresenter2Provider;

  public SelectProcessActivityMembersInjector(Provider<CorporationManager> corpDataManagerProvider, Provider<SelectProcessPresenter2> selectProcessPresenter2Provider) {
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.selectProcessPresenter2Provider = selectProcessPresenter2Provider;
  }

  @Override
  public void injectMembers(SelectProcessActivity instance) {
    injectManager(instance, corpDataManagerProvider.get());
    injectPresenter(instance, selectProcessPresenter2Provider.get());
  }

    public static void injectManager(SelectProcessActivity selectProcessActivity, CorporationManager corpDataManager) {
        selectProcessActivity.corporationManager = corpDataManager;
    }

    public static void injectPresenter(SelectProcessActivity selectProcessActivity, SelectProcessPresenter2 selectProcessPresenter2) {
        selectProcessActivity.selectProcessPresenter = selectProcessPresenter2;
    }
}
