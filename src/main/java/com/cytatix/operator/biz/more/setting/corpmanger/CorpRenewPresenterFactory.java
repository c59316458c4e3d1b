/*
 * Provides CorpRenewPresenter instances. get() takes a CorporationManager from the wrapped
 * provider and passes it to newInstance, which calls the presenter's constructor directly.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class CorpRenewPresenterFactory implements Provider {
  private final Provider<CorporationManager> managerProvider;

  public CorpRenewPresenterFactory(Provider<CorporationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CorpRenewPresenter get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Also usable without a provider when a manager is already at hand.
   */
  public static CorpRenewPresenter newInstance(CorporationManager orderManager) {
    return new CorpRenewPresenter(orderManager);
  }
}
