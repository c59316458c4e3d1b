/*
 * Fills the four injected fields of a MessageDetailActivity from providers. The constructor stores
 * one provider per field, and injectMembers asks each one for a value and assigns it through a
 * static helper: API manager, then bulletin manager, then settings, then presenter. The static
 * helpers write the package-visible fields directly, so each can also be called on its own to set
 * a single dependency.
 */
package com.cytatix.operator.biz.bulletin.detail;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageDetailMembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;
  private final Provider<BulletinManager> bulletinManagerProvider;
  private final Provider<CorporationManager> shopSettingsProvider;
  private final Provider<MessageDetailPresenter> presenterProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public MessageDetailMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider, Provider<BulletinManager> bulletinManagerProvider, Provider<CorporationManager> shopSettingsProvider, Provider<MessageDetailPresenter> presenterProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.bulletinManagerProvider = bulletinManagerProvider;
    this.shopSettingsProvider = shopSettingsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
    injectBulletinManager(instance, bulletinManagerProvider.get());
    injectShopSettings(instance, shopSettingsProvider.get());
    // The presenter is taken from its provider at each injection; whether that gives a new
    // instance depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectApiManager(MessageDetailActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectBulletinManager(MessageDetailActivity instance,
            BulletinManager bulletinManager) {
        instance.bulletinManager = bulletinManager;
    }

    public static void injectShopSettings(MessageDetailActivity instance,
            CorporationManager shopSettings) {
        instance.shopSettings = shopSettings;
    }

    public static void injectPresenter(MessageDetailActivity instance,
            MessageDetailPresenter presenter) {
        instance.messageDetailPresenter = presenter;
    }
}
