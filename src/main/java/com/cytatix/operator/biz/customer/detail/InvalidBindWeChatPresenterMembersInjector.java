/*
 * Fills the corpManager field of an InvalidBindWeChatPresenterImpl, which
 * InvalidBindWeChatPresenterFactory leaves unset. The static method assigns it directly, and
 * injectMembers asks the provider once per call.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvalidBindWeChatPresenterMembersInjector implements MembersInjector<InvalidBindWeChatPresenterImpl> {
  private final Provider<CorporationManager> corpManagerProvider;

  public InvalidBindWeChatPresenterMembersInjector(Provider<CorporationManager> corpManagerProvider) {
    this.corpManagerProvider = corpManagerProvider;
  }

  public static void injectCorpManager(InvalidBindWeChatPresenterImpl instance, CorporationManager corpManager) {
    instance.corpManager = corpManager;
  }

  @Override
  public void injectMembers(InvalidBindWeChatPresenterImpl instance) {
    injectCorpManager(instance, corpManagerProvider.get());
  }
}
