/*
 * Builds CorpServicePresenter instances for injection: get takes a CorporationManager from the
 * provider on each call, and the static createPresenter lets callers build one directly from a
 * manager.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class CorpServicePresenterFactory implements Provider<CorpServicePresenter> {
  private final Provider<CorporationManager> managerProvider;

  public CorpServicePresenterFactory(Provider<CorporationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CorpServicePresenter get() {
    return createPresenter(managerProvider.get());
  }

  public static CorpServicePresenter createPresenter(CorporationManager manager) {
    return new CorpServicePresenter(manager);
  }
}
