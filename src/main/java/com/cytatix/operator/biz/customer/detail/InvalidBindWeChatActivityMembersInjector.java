/*
 * Sets the corpManager and injectedPresenter fields of an InvalidBindWeChatActivity, taking one
 * value from each provider per injectMembers call.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvalidBindWeChatActivityMembersInjector implements MembersInjector<InvalidBindWeChatActivity> {
  private final Provider<CorporationManager> corpManagerProvider;

  private final Provider<InvalidBindWeChatPresenterImpl> presenterProvider;

  public InvalidBindWeChatActivityMembersInjector(Provider<CorporationManager> corpManagerProvider,
      Provider<InvalidBindWeChatPresenterImpl> presenterProvider) {
    this.corpManagerProvider = corpManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes injectedPresenter directly; this is the field createPresenter returns.
   */
  public static void injectPresenter(InvalidBindWeChatActivity instance,
      InvalidBindWeChatPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }

  public static void injectCorpManager(InvalidBindWeChatActivity instance, CorporationManager corpManager) {
    instance.corpManager = corpManager;
  }

  @Override
  public void injectMembers(InvalidBindWeChatActivity instance) {
    // corpManager is set before the presenter field, and each provider's get runs once per call.
    injectCorpManager(instance, corpManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
