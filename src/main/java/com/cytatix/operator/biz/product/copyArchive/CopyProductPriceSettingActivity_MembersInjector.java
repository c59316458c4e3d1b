package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CopyProductPriceSettingActivity_MembersInjector implements MembersInjector<CopyProductPriceSettingActivity> {
  private final Provider<CopyProductPresenterImpl> presenter120Provider;
  private final Provider<CorporationManager> shopManagerProvider;

  public CopyProductPriceSettingActivity_MembersInjector(Provider<CopyProductPresenterImpl> presenter120Provider, Provider<CorporationManager> shopManagerProvider) {
    this.presenter120Provider = presenter120Provider;
    this.shopManagerProvider = shopManagerProvider;
  }

  @Override
  public void injectMembers(CopyProductPriceSettingActivity instance) {
    injectPresenter(instance, presenter120Provider.get());
    injectSettingManager(instance, shopManagerProvider.get());
  }

    /**
     * Assigns presenter120 directly, so the field must stay package-visible.
     */
    public static void injectPresenter(CopyProductPriceSettingActivity instance, CopyProductPresenterImpl presenter120) {
      instance.presenter120 = presenter120;
   }

    /**
     * The CorporationManager is stored in the field named shopManager.
     */
    public static void injectSettingManager(CopyProductPriceSettingActivity instance, CorporationManager shopManager) {
      instance.shopManager = shopManager;
   }

}
