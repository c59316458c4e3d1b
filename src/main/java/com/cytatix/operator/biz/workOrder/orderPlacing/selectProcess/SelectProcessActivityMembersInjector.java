/*
 * Fills SelectProcessActivity's two injected fields from providers. injectMembers takes one
 * CorporationManager and one SelectProcessPresenterImpl and assigns them, manager first and
 * presenter second.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectProcessActivityMembersInjector implements MembersInjector<SelectProcessActivity> {
  private final Provider<CorporationManager> corpDataManagerProvider;
  private final Provider<SelectProcessPresenterImpl> selectProcessPresenterImplProvider;

  public SelectProcessActivityMembersInjector(Provider<CorporationManager> corpDataManagerProvider, Provider<SelectProcessPresenterImpl> selectProcessPresenterImplProvider) {
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.selectProcessPresenterImplProvider = selectProcessPresenterImplProvider;
  }

  @Override
  public void injectMembers(SelectProcessActivity instance) {
    // Each get() runs once per injectMembers call; whether instances are shared depends on each
    // provider's binding.
    injectManager(instance, corpDataManagerProvider.get());
    injectPresenter(instance, selectProcessPresenterImplProvider.get());
  }

    public static void injectManager(SelectProcessActivity selectProcessActivity, CorporationManager corpDataManager) {
        selectProcessActivity.corporationManager = corpDataManager;
    }

    public static void injectPresenter(SelectProcessActivity selectProcessActivity, SelectProcessPresenterImpl selectProcessPresenterImpl) {
        // Stores the concrete SelectProcessPresenterImpl in the selectProcessPresenter field,
        // which must be reachable from this package.
        selectProcessActivity.selectProcessPresenter = selectProcessPresenterImpl;
    }
}
