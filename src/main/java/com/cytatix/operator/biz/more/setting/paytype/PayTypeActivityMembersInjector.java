/*
 * Fills PayTypeActivity's two @Inject fields. injectMembers calls get on each provider every time
 * it runs, then assigns storeManager followed by payTypePresenter through the static setters.
 * Those setters can also be called directly with ready values.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayTypeActivityMembersInjector implements MembersInjector<PayTypeActivity> {
  @Override
  public void injectMembers(PayTypeActivity instance) {
    injectStoreManager(instance, storeManagerProvider.get());
    injectPresenter(instance, payTypePresenterProvider.get());
  }

  /**
   * Static factory; the constructor is private.
   */
  public static MembersInjector<PayTypeActivity> create(
      Provider<CorporationManager> storeManagerProvider,
      Provider<PayTypePresenter> payTypePresenterProvider) {
    return new PayTypeActivityMembersInjector(storeManagerProvider, payTypePresenterProvider);
  }

  public static void injectStoreManager(PayTypeActivity instance, CorporationManager storeManager) {
    instance.storeManager = storeManager;
  }

  /**
   * Writes the payTypePresenter field that createPresenter later returns.
   */
  public static void injectPresenter(PayTypeActivity instance, PayTypePresenter payTypePresenter) {
    instance.payTypePresenter = payTypePresenter;
  }

  /**
   * Providers are held instead of values, so each injectMembers call asks them again.
   */
  private final Provider<CorporationManager> storeManagerProvider;

  private final Provider<PayTypePresenter> payTypePresenterProvider;

  private PayTypeActivityMembersInjector(Provider<CorporationManager> storeManagerProvider,
      Provider<PayTypePresenter> payTypePresenterProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.payTypePresenterProvider = payTypePresenterProvider;
  }
}
