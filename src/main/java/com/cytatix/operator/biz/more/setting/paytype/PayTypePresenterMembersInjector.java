/*
 * Sets PayTypePresenter's storeManager from a provider, calling get on every injectMembers call.
 * The static injectStoreManager assigns a given instance directly.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayTypePresenterMembersInjector implements MembersInjector<PayTypePresenter> {
  @Override
  public void injectMembers(PayTypePresenter instance) {
    injectStoreManager(instance, storeManagerProvider.get());
  }

  /**
   * Static factory; the constructor is private.
   */
  public static MembersInjector<PayTypePresenter> create(
      Provider<CorporationManager> storeManagerProvider) {
    return new PayTypePresenterMembersInjector(storeManagerProvider);
  }

  public static void injectStoreManager(PayTypePresenter instance, CorporationManager storeManager) {
    instance.storeManager = storeManager;
  }

  private final Provider<CorporationManager> storeManagerProvider;

  private PayTypePresenterMembersInjector(Provider<CorporationManager> storeManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
  }
}
